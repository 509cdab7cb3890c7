/*
 * Builds a row of star views in the constructor and keeps their fill in step with a float rating.
 * setRating can draw any rating, fractions included. Touch only sets whole stars from 1 to
 * numStars, and it is the only path that calls the listener. Each star stacks two clipped images:
 * the filled part grows from the left while the empty part shrinks from the right. The rating is
 * stored in the saved instance state and redrawn on restore.
 */
package com.zenvivel.rateus.ratingBar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zenvivel.rateus.R;

import java.util.ArrayList;

/**
 * A row of stars, tagged 1 to numStars, that the user rates by touch in whole stars. Each star
 * draws its filled part over its empty part by image level (0 to 10000).
 */
public class BaseRatingBar extends LinearLayout {
    public interface BaseOnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public ArrayList<RatingStar> stars = new ArrayList<>();
    protected int numStars = 5;
    private float rating;
    private BaseOnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        // 36 dp in pixels, truncated: at density 2.625 this is 94.5, so 94.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int position = 1; position <= numStars; position++) {
            RatingStar star = new RatingStar(context);
            // The tag is the 1-based position that setRating compares with the rating.
            star.setTag(position);
            star.starSize = size;
            // The empty image clips toward the end and the filled one toward the start. At level L
            // the filled image shows the left L/10000 of the star and the empty image shows the
            // rest.
            star.backgroundImage = starImage(context, R.drawable.ic_star_empty, Gravity.END);
            star.foregroundImage = starImage(context, R.drawable.ic_star_filled, Gravity.START);
            star.addView(star.backgroundImage, new RelativeLayout.LayoutParams(size, size));
            star.addView(star.foregroundImage, new RelativeLayout.LayoutParams(size, size));
            star.setEmpty();
            stars.add(star);
            addView(star);
        }
    }

    private static ImageView starImage(Context context, int drawable, int gravity) {
        ImageView image = new ImageView(context);
        image.setImageDrawable(new ClipDrawable(ContextCompat.getDrawable(context, drawable), gravity, ClipDrawable.HORIZONTAL));
        return image;
    }

    /** Fills the stars up to rating, the last one partly. */
    public void setRating(float rating) {
        this.rating = rating;
        for (RatingStar star : stars) {
            int position = (Integer) star.getTag();
            // For a rating of 2.5, stars 1 and 2 pass this test and star 3 takes the partial
            // branch at level 5000 for both images; stars 4 and 5 are empty. A whole rating such
            // as 3 never reaches the partial branch.
            if (position <= rating) {
                star.setFilled();
            } else if (position - 1 < rating) {
                int level = (int) ((rating % 1f) * 10000f);
                star.foregroundImage.setImageLevel(level);
                star.backgroundImage.setImageLevel(10000 - level);
            } else {
                star.setEmpty();
            }
        }
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(BaseOnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Maps the touch to a star. On a 500 px wide bar, x = 230 gives 230 / 500 * 5 = 2.3,
            // rounded up to 3. The next step clamps x at 0 to star 1 and positions past the end to
            // numStars.
            float touched = (float) Math.ceil(event.getX() / getWidth() * numStars);
            float newRating = Math.max(1f, Math.min(numStars, touched));
            // Only a change redraws the stars and calls the listener, so dragging within one star
            // does not repeat the callback.
            if (newRating != rating) {
                rating = newRating;
                setRating(newRating);
                if (listener != null) listener.onRatingChange(this, newRating, true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
            // Consuming the down event is what lets the later move and up events arrive.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.rating = rating;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        // Redraws the stars from the saved rating without calling the listener.
        setRating(((SavedState) state).getRating());
    }
}
