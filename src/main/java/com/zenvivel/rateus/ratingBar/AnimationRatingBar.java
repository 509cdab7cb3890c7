/*
 * Base rating bar that gives each instance its own random token string, a Handler bound to the
 * looper of the thread that constructs it, and a slot for the last scheduled StarAnimator.
 * Subclasses use these to post star updates and to cancel only their own.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.UUID;

public class AnimationRatingBar extends BaseRatingBar {
    public final String token = UUID.randomUUID().toString();
    public Handler handler = new Handler();
    public StarAnimator pendingAnimator;

    public AnimationRatingBar(Context context) {
        super(context);
    }

    public AnimationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
