package ads.splash;

public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashView2 owner;

    public SplashRunnable(SplashView2 splashView, int i) {
        this.kind = i;
        owner = splashView;
    }

    @Override
    public final void run() {
    // Every branch, including the default, sends delayedCode. The value of kind never changes the
    // outcome.
    switch (kind) {
      case 0:
        SplashView2 splashView = owner;
        splashView.notifyCallback(splashView.delayedCode);
        return;
      case 1:
        SplashView2 splashView2 = owner;
        splashView2.notifyCallback(splashView2.delayedCode);
        return;
        case 3:
            SplashView2 splashView4 = owner;
            splashView4.notifyCallback(splashView4.delayedCode);
            return;
      case 2:
        SplashView2 splashView3 = owner;
        splashView3.notifyCallback(splashView3.delayedCode);
        return;
      default:
        SplashView2 splashView5 = owner;
        splashView5.notifyCallback(splashView5.delayedCode);
    }

    }
}
