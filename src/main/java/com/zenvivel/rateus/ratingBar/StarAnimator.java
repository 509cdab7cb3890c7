/*
 * Runnable that fills one star of a ScaleRatingBar. The star whose index equals the rounded-up
 * rating gets a partial fill and every lower star a full fill. The star whose index equals a
 * whole-number rating also gets the rating up and down animations.
 */
package com.zenvivel.rateus.ratingBar;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvivel.rateus.R;

public final class StarAnimator implements Runnable {
    public final int starIndex;
    public final double targetRating;
    public final RatingStar star;
    public final float rating;
    public final ScaleRatingBar ratingBar;

    public StarAnimator(ScaleRatingBar ratingBar, int starIndex, double targetRating, RatingStar star, float rating) {
        this.ratingBar = ratingBar;
        this.starIndex = starIndex;
        this.targetRating = targetRating;
        this.star = star;
        this.rating = rating;
    }

    @Override
    public void run() {
        if (this.starIndex == this.targetRating) {
            // The fractional part is scaled to drawable levels: 2.5 gives 0.5, so the foreground
            // gets 5000 and the background 5000. A whole rating such as 3.0 gives 0, which is
            // turned into a full 10000.
            int fillLevel = (int) ((this.rating % 1.0f) * 10000.0f);
            if (fillLevel == 0) {
                fillLevel = 10000;
            }
            this.star.foregroundImage.setImageLevel(fillLevel);
            this.star.backgroundImage.setImageLevel(10000 - fillLevel);
        } else {
            this.star.setFilled();
        }
        if (this.starIndex == this.rating) {
            Animation animation = AnimationUtils.loadAnimation(this.ratingBar.getContext(), R.anim.starpreview_rating_up);
            Animation animation2 = AnimationUtils.loadAnimation(this.ratingBar.getContext(), R.anim.starpreview_rating_down);
            star.startAnimation(animation);
            star.startAnimation(animation2);
        }
    }
}
