/*
 * Translates RewardVideoAD listener events for a RewardVideoAdapter into the host's two callback
 * channels. Load, cache and error events go to the adapter's callback. Load and cache first call
 * ensureHolder, so the event carries the holder under key 50005. Click, close, show and
 * video-complete go to holder methods, and the reward goes to the holder's own callback. All of
 * these are dropped until a load or cache event has created the holder.
 */
package gdt.adapter;

import android.util.SparseArray;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class RewardVideoListenerAdapter implements RewardVideoADListener {
    public final RewardVideoAdapter owner;

    public RewardVideoListenerAdapter(RewardVideoAdapter rewardVideoAdapter) {
        this.owner = rewardVideoAdapter;
    }

    @Override
    public void onADClick() {
        // Reads owner.videoHolder at each event; a null holder drops the event.
        RewardVideoHolder rewardVideoHolder = this.owner.videoHolder;
        if (rewardVideoHolder != null) {
            rewardVideoHolder.notifyAdClick();
        }
    }

    @Override
    public void onADClose() {
        RewardVideoHolder rewardVideoHolder = this.owner.videoHolder;
        if (rewardVideoHolder != null) {
            rewardVideoHolder.notifyAdClose();
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADLoad() {
        RewardVideoAdapter rewardVideoAdapter = this.owner;
        if (rewardVideoAdapter.callback != null) {
            // The holder is created before the map is built, so key 50005 is never null here.
            rewardVideoAdapter.ensureHolder();
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            values.put(50005, rewardVideoAdapter.videoHolder);
            rewardVideoAdapter.callback.apply(values);
        }
    }

    @Override
    public void onADShow() {
        RewardVideoHolder rewardVideoHolder = this.owner.videoHolder;
        if (rewardVideoHolder != null) {
            rewardVideoHolder.notifyAdShow();
        }
    }

    @Override
    public final void onError(AdError adError) {
        RewardVideoAdapter rewardVideoAdapter = this.owner;
        if (rewardVideoAdapter.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60001);
            values.put(-99999985, null);
            // Same layout as BannerAdapter.sendError: code 60001, null under -99999985, and
            // AdErrorInfo under 50006.
            values.put(50006, new AdErrorInfo(adError));
            rewardVideoAdapter.callback.apply(values);
        }
    }

    @Override
    public final void onReward(Map map) {
        RewardVideoHolder rewardVideoHolder = this.owner.videoHolder;
        // The reward needs both a holder and the holder's own callback, which is separate from the
        // adapter's. The reward map goes under 50010 with Void.class under -99999985.
        if (rewardVideoHolder != null && rewardVideoHolder.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60007);
            values.put(-99999985, Void.class);
            values.put(50010, map);
            rewardVideoHolder.callback.apply(values);
        }
    }

    @Override
    public void onVideoCached() {
        RewardVideoAdapter rewardVideoAdapter = this.owner;
        if (rewardVideoAdapter.callback != null) {
            // Same payload as onADLoad but with code 60003; whichever of the two events arrives
            // first creates the holder.
            rewardVideoAdapter.ensureHolder();
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60003);
            values.put(-99999985, null);
            values.put(50005, rewardVideoAdapter.videoHolder);
            rewardVideoAdapter.callback.apply(values);
        }
    }

    @Override
    public void onVideoComplete() {
        RewardVideoHolder rewardVideoHolder = this.owner.videoHolder;
        if (rewardVideoHolder != null) {
            rewardVideoHolder.notifyVideoComplete();
        }
    }
}
