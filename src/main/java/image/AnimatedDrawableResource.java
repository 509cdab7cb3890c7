/*
 * Wraps an AnimatedImageDrawable as a Glide resource, reporting its memory size and stopping the
 * animation when Glide recycles it.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class AnimatedDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public int getSize() {
        int width = drawable.getIntrinsicWidth();
        // Estimates two ARGB_8888 frames: a 100 by 50 image gives 100 × 50 × 4 bytes × 2 = 40000.
        return width * drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
    }

    @Override
    public void recycle() {
        // Stopping playback and clearing the callbacks releases the listeners attached to the
        // drawable.
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
        return drawable;
    }
}
