/*
 * One star made of two images whose drawable levels, from 0 to 10000, set how much of each one
 * shows. setEmpty and setFilled swap which image is at full level, and both images must be
 * assigned before either call.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RatingStar extends RelativeLayout {
    public ImageView foregroundImage;
    public ImageView backgroundImage;
    public int starLevel;
    public int starSize;

    public RatingStar(Context context) {
        super(context);
    }

    public void setEmpty() {
        this.foregroundImage.setImageLevel(0);
        this.backgroundImage.setImageLevel(10000);
    }

    public void setFilled() {
        this.foregroundImage.setImageLevel(10000);
        this.backgroundImage.setImageLevel(0);
    }
}
