/*
 * Concrete DrawableResource for any drawable, estimating four bytes per pixel and doing nothing on
 * recycle.
 */
package image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DefaultDrawableResource extends DrawableResource {

  public DefaultDrawableResource(Drawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public void recycle() {
  }

  @Override
  public int getSize() {
    int width = drawable.getIntrinsicWidth();
    // Drawables without an intrinsic size report -1, so a width of -1 and a height of 20 gives
    // -80, which is clamped to 1.
    return Math.max(1, width * drawable.getIntrinsicHeight() * 4);
  }
}
