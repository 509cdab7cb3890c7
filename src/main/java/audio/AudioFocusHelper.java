/*
 * Static helpers around platform calls: build a transient audio-focus request and adjust it,
 * abandon a granted request, and register a broadcast receiver with an explicit export flag. The
 * builder helpers return the same builder, so they chain, e.g.
 * withPauseWhenDucked(acceptDelayedFocusGain(newFocusRequestBuilder())).build().
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;


public abstract class AudioFocusHelper {
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Transient gain asks for focus for a short time, so other players are told the loss is
        // temporary.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static AudioFocusRequest.Builder withPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    public static void noOp() {
    }

    public static void registerReceiverCompat(Context mContext, BroadcastReceiver networkChangeBroadcastReceiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        mContext.registerReceiver(networkChangeBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }
}
