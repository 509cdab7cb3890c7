/*
 * Wraps the express holder's getToken in a Callable; call returns the token String as the holder
 * gives it at call time.
 */
package gdt.mediation;

import java.util.concurrent.Callable;

public final class TokenCallable implements Callable {
    
    public final ExpressAdHolder holder;

    public TokenCallable(ExpressAdHolder holder) {
        this.holder = holder;
    }

    public String resolveToken() {
        return this.holder.getToken();
    }

    public Object call() {
        return resolveToken();
    }
}
