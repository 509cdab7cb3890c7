/*
 * Runnable that, when run, passes the owner's delayedCode to its notifyCallback.
 */
package ads.splash;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashAdView owner;

    public SplashRunnable(SplashAdView splashView, int kind) {
        this.kind = kind;
        owner = splashView;
    }

    @Override
    public final void run() {
    // Every kind, unknown ones included, takes the same path, so the kind given at construction
    // does not change the result.
    switch (kind) {
      case 0:
        owner.notifyCallback(owner.delayedCode);
        return;
      case 1:
        owner.notifyCallback(owner.delayedCode);
        return;
        case 3:
            owner.notifyCallback(owner.delayedCode);
            return;
      case 2:
        owner.notifyCallback(owner.delayedCode);
        return;
      default:
        owner.notifyCallback(owner.delayedCode);
    }

    }
}
