/*
 * Wraps a single reward-video implementation, created once in the constructor from the given
 * context, ad callback and type, and forwards the no-argument showAd() to it so callers never
 * touch the concrete class.
 */
package com.caldedor.basemodel.util;

import android.app.Activity;
import android.content.Context;

import com.caldedor.basemodel.myInterface.AdInterface;
import com.caldedor.basemodel.myInterface.IRewardVideoInterface;

public class RewardVideoManage {

    private final IRewardVideoInterface topOnRewardVideo;

    public RewardVideoManage(Context context, AdInterface mAdInterface,int type) {
        topOnRewardVideo = new CSJRewardVideo(context,mAdInterface,type);
    }

    public void showAd() {
        topOnRewardVideo.showAd();
    }

    public void showAd(Context context) {

    }

    public void showAd(Activity activity) {

    }
}
