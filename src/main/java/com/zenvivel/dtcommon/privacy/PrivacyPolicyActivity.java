package com.zenvivel.dtcommon.privacy;

import com.brivalor.reader.BuildConfig;

/**
 * Shows the privacy policy, in the same page as the user agreement.
 */
public class PrivacyPolicyActivity extends AgreementActivity {
    @Override
    public String pageUrl() {
        return BuildConfig.PRIVACY_URL;
    }

    @Override
    public int finishAction() {
        return 3;
    }
}
