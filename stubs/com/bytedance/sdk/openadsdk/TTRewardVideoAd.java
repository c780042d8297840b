// Stand-in for the Pangle ad SDK's rewarded video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): no
// video is played; showing it reports onAdShow, onRewardArrived(true) and onAdClose, in that order,
// each posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardArrived(boolean isRewardValid);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        TTAdNative.MAIN.post(l::onAdShow);
        TTAdNative.MAIN.post(() -> l.onRewardArrived(true));
        TTAdNative.MAIN.post(l::onAdClose);
    }
}
