/*
 * Rating bar that, on setRating, empties every star whose tag is above the rounded-up rating. For
 * each remaining star it schedules a StarAnimator to run about 15 ms later, posted with the bar's
 * token.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ScaleRatingBar extends AnimationRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    @Override
    public final void setRating(float rating) {
        StarAnimator previousAnimator = this.pendingAnimator;
        String token = this.token;
        // Animators that are still queued are cancelled by token, so after a quick second call the
        // old fills do not land after the new ones.
        if (previousAnimator != null) {
            this.handler.removeCallbacksAndMessages(token);
        }
        for (RatingStar star : (ArrayList<RatingStar>) this.stars) {
            int pos = (Integer) star.getTag();
            double ceil = Math.ceil(rating);
            // Example: a rating of 2.5 gives a ceiling of 3.0, so the star tagged 4 is emptied at
            // once while the stars tagged up to 3 are queued. Each star's tag must be an Integer.
            if (pos > ceil) {
                star.setEmpty();
                continue;
            }
            StarAnimator animator = this.pendingAnimator = new StarAnimator(this, pos, ceil, star, rating);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            long uptime = SystemClock.uptimeMillis() + 15L;
            this.handler.postAtTime(animator, token, uptime);
        }
    }

    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
