/*
 * Clickable text span for the splash screen that opens the user agreement or the privacy policy
 * page. If a SpanClickListener has been set, that listener alone handles the click instead. The
 * span draws as blue underlined text.
 */
package privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvivel.dtcommon.privacy.AgreementActivity;
import com.zenvivel.dtcommon.privacy.PrivacyPolicyActivity;
import com.brivalor.reader.ui.activity.SplashActivity;

final public class PolicySpan extends ClickableSpan {
    public final SplashActivity activity;
    public final boolean isAgreement;
    public SpanClickListener clickListener = null;

    public PolicySpan(SplashActivity activity, boolean isAgreement) {
        this.activity = activity;
        this.isAgreement = isAgreement;
    }

    @Override
    public final void onClick(View v) {
        // Copying the field to a local keeps the null check and the call on the same reference.
        SpanClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick();
        } else if (isAgreement) {
            activity.startActivity(new Intent((Context)activity, AgreementActivity.class));
        } else {
            activity.startActivity(new Intent((Context)activity, PrivacyPolicyActivity.class));
        }

    }

    @Override
    public final void updateDrawState(TextPaint ds) {

        // Calling super first and then overriding keeps the base paint settings but forces blue
        // and an underline.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }
}
