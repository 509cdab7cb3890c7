package com.brivalor.reader.ext;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Hands each change, with its SharedPreferences and key, to AndroidKt.onPreferenceChanged along
 * with the held channel.
 */
public final class ChannelPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SendChannel<String> channel;

    public ChannelPreferenceListener(SendChannel<String> channel) {
        this.channel = channel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        AndroidKt.onPreferenceChanged(this.channel, sp, key);
    }
}
