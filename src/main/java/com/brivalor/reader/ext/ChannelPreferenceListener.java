package com.brivalor.reader.ext;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.a0_2;

/**
 * Hands each change, with its SharedPreferences and key, to AndroidKt$observe$1 along with the
 * held channel.
 */
public final class ChannelPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final a0_2 channel;

    public ChannelPreferenceListener(a0_2 channel) {
        this.channel = channel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        AndroidKt$observe$1.onPreferenceChanged(this.channel, sp, key);
    }
}
