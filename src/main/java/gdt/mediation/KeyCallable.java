/*
 * Wraps the interstitial holder's getKey in a Callable so the key can be fetched wherever a
 * Callable is accepted; call returns the String unchanged.
 */
package gdt.mediation;

import java.util.concurrent.Callable;

public final class KeyCallable implements Callable {

       public final InterstitialHolder holder;

       public KeyCallable(InterstitialHolder holder) {
           this.holder = holder;
       }

       public String resolveKey() {
           return this.holder.getKey();
       }

       public Object call() {
           return this.resolveKey();
       }
   }
