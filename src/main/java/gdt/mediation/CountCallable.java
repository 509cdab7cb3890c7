/*
 * Wraps the holder's getCount in a Callable so the count can be fetched wherever a Callable is
 * accepted, returned boxed as an Integer.
 */
package gdt.mediation;

import java.util.concurrent.Callable;

public final class CountCallable implements Callable {
    
   public final UnifiedAdHolder holder;

   public CountCallable(UnifiedAdHolder holder) {
      this.holder = holder;
   }

   public Integer resolveCount() {
      return this.holder.getCount();
   }

   public Object call() {
      return this.resolveCount();
   }
}
