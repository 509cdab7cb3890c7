/*
 * Glide decoder for animated WebP and AVIF images that works on a ByteBuffer for kind 0 and on an
 * InputStream for any other kind. handles checks the image header with the parser list in
 * parsers.first. decode builds a platform ImageDecoder source and passes it to
 * CallbackHolder.decodeAnimated.
 */
package image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import app.callback.CallbackHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

public final class AnimatedDecoder implements ResourceDecoder {

  public final int kind;
  public final CallbackHolder parsers;

  public AnimatedDecoder(CallbackHolder parsers, int kind) {
    this.kind = kind;
    this.parsers = parsers;
  }

  @Override
  public final Resource decode(Object object, int width, int height, Options options) throws IOException {
    switch (kind) {
      case 0:
        return CallbackHolder.decodeAnimated(
                ImageDecoder.createSource((ByteBuffer) object), width, height, options);
      default:
        // The whole stream is read into a ByteBuffer first, because the source is built from a
        // buffer here.
        return CallbackHolder.decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) object)), width, height, options);
    }
  }

  @Override
  public final boolean handles(Object object, Options options) throws IOException {
    switch (kind) {
      case 0:
        ByteBuffer byteBuffer = (ByteBuffer) object;
        // parsers.first must hold Glide's header parser list; the stream branch also needs an
        // ArrayPool in parsers.second.
        ImageType imageType = ImageHeaderParserUtils.getType((List) parsers.first, byteBuffer);
        // Animated AVIF is accepted only on API 31 and later; on older devices this returns false,
        // so Glide tries its other decoders.
        return imageType == ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= 31
                && imageType == ImageType.ANIMATED_AVIF);
      default:
        InputStream inputStream = (InputStream) object;
        ArrayPool pool = (ArrayPool) parsers.second;
        ImageType streamImageType = ImageHeaderParserUtils.getType((List) parsers.first, inputStream, pool);
        return streamImageType == ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= 31 && streamImageType == ImageType.ANIMATED_AVIF);

    }
  }
}
