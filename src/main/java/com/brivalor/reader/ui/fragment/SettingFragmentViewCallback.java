package com.brivalor.reader.ui.fragment;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SettingFragmentViewCallback implements Function1 {

    public final int selector;

    public final SettingFragment fragment;

    public SettingFragmentViewCallback(SettingFragment settingFragment, int i) {
        this.selector = i;
        this.fragment = settingFragment;
    }

    /**
     * The argument is always cast to View, and the handler's return value is passed back to the
     * caller.
     */
    @Override // r5.l_2
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SettingFragment.onFeedbackClick(this.fragment, (View) obj);
            case 1:
                return SettingFragment.onUnlockNowClick(this.fragment, (View) obj);
            case 2:
                return SettingFragment.onUnlockClick(this.fragment, (View) obj);
            case 3:
                return SettingFragment.onLanguageClick(this.fragment, (View) obj);
            case 4:
                return SettingFragment.onPrivacyClick(this.fragment, (View) obj);
            case 5:
                return SettingFragment.onHistoryClick(this.fragment, (View) obj);
            case 6:
                return SettingFragment.onAgreementClick(this.fragment, (View) obj);
            // Selector 7 and every unlisted value go to the record number handler. Add new options
            // as explicit cases before this.
            default:
                return SettingFragment.onRecordNumberClick(this.fragment, (View) obj);
        }
    }
}
