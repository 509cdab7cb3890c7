/*
 * Passes a Drawable that is already decoded straight through to Glide by wrapping it in a
 * DefaultDrawableResource.
 */
package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * 图片解码
 */
public class DrawableDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(Object object, int width, int height, Options options) {
        Drawable drawable = (Drawable) object;
        // A null input yields null instead of reaching DrawableResource, which rejects null;
        // handles accepts every input.
        return drawable != null ? new DefaultDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Object object, Options options) {
        return true;
    }
}
