/*
 * Base Glide resource around a non-null Drawable that prepares bitmaps for drawing and hands out
 * fresh copies; subclasses supply the class, size and recycle behaviour.
 */
package image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {

  public final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    Preconditions.checkNotNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  @Override
  public void initialize() {
    Drawable drawable = this.drawable;
    // prepareToDraw lets the bitmap be uploaded before it is drawn; for a GifDrawable only the
    // first frame is prepared, and other drawable types are left alone.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @NonNull
  @Override
  public final Drawable get() {
    Drawable drawable = this.drawable;
    Drawable.ConstantState constantState = drawable.getConstantState();

    // Without a constant state every caller gets and shares this same instance; otherwise each
    // call gets a new drawable.
    if (constantState == null) {
      return drawable;
    } else {
      return constantState.newDrawable();
    }
  }

  @NonNull
  @Override
  public abstract Class<?> getResourceClass();

  @Override
  public abstract void recycle();

  @Override
  public abstract int getSize();
}
