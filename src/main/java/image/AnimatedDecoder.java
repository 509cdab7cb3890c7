package image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import app.callback.CallbackHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.StreamUtils;

import decode.DecodeOptions;
import decode.ImageHeaderParserUtils;
import decode.ResourceDecoder;

import engine.Resource;

import pool.ArrayPool;

/**
 * kind 0 takes a ByteBuffer and any other kind takes an InputStream. The object passed in must
 * match, or the cast fails.
 */
public final class AnimatedDecoder implements ResourceDecoder {

  public final int kind;
  public final CallbackHolder parsers;

  public AnimatedDecoder(CallbackHolder parsers, int i) {
    kind = i;
    this.parsers = parsers;
  }

  @Override
  public final Resource decode(Object object, int width, int height, DecodeOptions options) throws IOException {
    switch (kind) {
      case 0:
        return CallbackHolder.decodeAnimated(
                ImageDecoder.createSource((ByteBuffer) object), width, height, options);
      default:
        // The whole stream is read into a ByteBuffer first, because the image source is built from
        // a buffer.
        return CallbackHolder.decodeAnimated(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) object)), width, height, options);
    }
  }

  @Override
  public final boolean handles(Object object, DecodeOptions options) throws IOException {
    switch (kind) {
      case 0:
        ByteBuffer byteBuffer = (ByteBuffer) object;
        ImageHeaderParser$ImageType imageTypeU = ImageHeaderParserUtils.getType((List) parsers.locks, byteBuffer);
        // Animated WebP is accepted on every level, and animated AVIF only from API 31. Static
        // images return false so another decoder can take them.
        return imageTypeU == ImageHeaderParser$ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= 31
                && imageTypeU == ImageHeaderParser$ImageType.ANIMATED_AVIF);
      default:
        InputStream inputStream = (InputStream) object;
        CallbackHolder parsers = this.parsers;
        ArrayPool pool = (ArrayPool) parsers.pool;
        ImageHeaderParser$ImageType imageTypeV = ImageHeaderParserUtils.getType((List) parsers.locks, inputStream, pool);
        // Same acceptance rule as the ByteBuffer branch. Keep the two in step.
        return imageTypeV == ImageHeaderParser$ImageType.ANIMATED_WEBP
                || (Build.VERSION.SDK_INT >= 31 && imageTypeV == ImageHeaderParser$ImageType.ANIMATED_AVIF);

    }
  }
}
