package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.pi.AdData;

/** Stand-in for the GDT SDK's express ad view: render() fills it with a labelled placeholder. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, AdData data) {
        super(context);
        this.listener = listener;
        this.data = data;
    }

    public AdData getBoundData() {
        return data;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    /**
     * Each call adds another label and always reports success, whereas the SDK can call
     * onRenderFail.
     */
    public void render() {
        TextView label = StandInGdt.placeholder(getContext(), data.getTitle());
        label.setMinHeight(160);
        addView(label);
        StandInGdt.MAIN.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }
}
