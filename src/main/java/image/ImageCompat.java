/*
 * Static one-line wrappers around platform calls for text line height, bottom bar shadow colours,
 * minimum music volume, and ImageDecoder and AnimatedImageDrawable settings.
 */
package image;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * 系统 API 的兼容调用
 */
public abstract class ImageCompat {

    /**
     * Sets a 10 px line height; TextView.setLineHeight, like the other platform calls in this
     * class, exists only from API 28.
     */
    public static void applyFixedLineHeight(TextView textView) {
        textView.setLineHeight(10);
    }

    /**
     * A transparent colour removes the ambient outline shadow; clearSpotShadow does the same for
     * the spot shadow.
     */
    public static void clearAmbientShadow(BottomAppBar bab) {
        bab.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearSpotShadow(BottomAppBar bab) {
        bab.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    /**
     * 最小音量
     */
    public static int getMinStreamVolume(AudioManager am) {
        return am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);

    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        // Software cannot read or change the pixels of hardware bitmaps; setSoftwareAllocator
        // forces ordinary memory instead.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }

    public static void setNoRepeat(AnimatedImageDrawable drawable) {
        // A repeat count of 0 plays the animation once.
        drawable.setRepeatCount(0);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
