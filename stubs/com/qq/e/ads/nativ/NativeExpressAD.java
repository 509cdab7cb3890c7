package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandInGdt;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GDT SDK's express ad loader: each load fills with placeholder image ads. */
public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }

    /**
     * The ADSize is dropped, so the placeholder views take their own size, not the requested width
     * and height.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The token is dropped, so no bidding result is used.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    /** Posts count placeholder views, or "no fill" when a test has set StandInGdt.failLoads. */
    public void loadAD(int count) {
        if (StandInGdt.failLoads) {
            StandInGdt.MAIN.post(() -> listener.onNoAD(new AdError(5004, "no fill")));
            return;
        }
        // Fills with local placeholders and sends no request, unlike the SDK, which loads ads from
        // its server.
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, listener, new PlaceholderData(posId)));
        }
        StandInGdt.MAIN.post(() -> listener.onADLoaded(views));
    }

    /** A plain image ad (pattern type 1) with no price. */
    static final class PlaceholderData implements AdData {
        private final String posId;

        PlaceholderData(String posId) {
            this.posId = posId;
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public String getTitle() {
            return "GDT " + posId;
        }

        @Override
        public String getDesc() {
            return "placeholder ad";
        }

        @Override
        public int getECPM() {
            return -1;
        }

        @Override
        public String getECPMLevel() {
            return "";
        }
    }
}
