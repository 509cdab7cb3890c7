package gdt.adapter;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * The loaded reward video that RewardVideoAdapter hands on under 50005. Its events go to the
 * callback that the mediation SDK sets on it: click 60004, reward 60007, show 60009, video
 * complete 60012, close 60015.
 */
public final class RewardVideoHolder extends EventHolder {
    public RewardVideoAD rewardVideoAD;

    public void notifyAdClick() {
        send(60004);
    }

    public void notifyAdShow() {
        send(60009);
    }

    public void notifyVideoComplete() {
        send(60012);
    }

    public void notifyAdClose() {
        send(60015);
    }
}
