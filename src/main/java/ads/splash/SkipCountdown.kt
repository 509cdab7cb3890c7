/*
 * Re-posts itself every second on adView.handler, ticking the skip button down until it completes.
 */
package ads.splash

class SkipCountdown(/*开屏广告视图*/private val adView: SplashAdView) : Runnable {

    override fun run() {
        var countDown = adView.countDown
        // Starting from 3, it shows 2, then 1, then completes.
        if (1 == countDown) {
            adView.notifyCallback(adView.successCode)
            return
        }
        countDown--
        adView.countDown = countDown
        adView.skipButton.text = String.format("跳过 %d", countDown)
        adView.handler.postDelayed(this, 1000)
    }

}
