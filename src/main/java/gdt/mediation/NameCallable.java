/*
 * Wraps the bidding holder's getName in a Callable; call simply returns the String that
 * resolveName reads from the holder.
 */
package gdt.mediation;

import java.util.concurrent.Callable;

public final class NameCallable implements Callable {
   
   public final BiddingAdHolder holder;

   public NameCallable(BiddingAdHolder holder) {
      this.holder = holder;
   }

   public String resolveName() {
      return this.holder.getName();
   }

   public Object call() {
      return this.resolveName();
   }
}
