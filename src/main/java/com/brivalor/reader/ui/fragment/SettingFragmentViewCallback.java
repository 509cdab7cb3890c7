/*
 * Wraps eight SettingFragment click handlers in a Kotlin one-argument function that takes the
 * clicked View, so each settings row can be bound by passing this class with a fixed selector.
 */
package com.brivalor.reader.ui.fragment;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SettingFragmentViewCallback implements Function1 {

    public final int selector;

    public final SettingFragment fragment;

    public SettingFragmentViewCallback(SettingFragment settingFragment, int selector) {
        this.selector = selector;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object view) {
        // Selector 0 feedback, 1 unlock now, 2 unlock, 3 language, 4 privacy, 5 history, 6
        // agreement; any other value goes to record number. The argument is cast to View, and the
        // handler's return value becomes the function result.
        switch (this.selector) {
            case 0:
                return SettingFragment.onFeedbackClick(this.fragment, (View) view);
            case 1:
                return SettingFragment.onUnlockNowClick(this.fragment, (View) view);
            case 2:
                return SettingFragment.onUnlockClick(this.fragment, (View) view);
            case 3:
                return SettingFragment.onLanguageClick(this.fragment, (View) view);
            case 4:
                return SettingFragment.onPrivacyClick(this.fragment, (View) view);
            case 5:
                return SettingFragment.onHistoryClick(this.fragment, (View) view);
            case 6:
                return SettingFragment.onAgreementClick(this.fragment, (View) view);
            default:
                return SettingFragment.onRecordNumberClick(this.fragment, (View) view);
        }
    }
}
