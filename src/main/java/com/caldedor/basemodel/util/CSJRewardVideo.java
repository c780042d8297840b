/*
 * Loads one rewarded video for the configured slot. It attaches a listener that remembers whether
 * the reward arrived, then shows the ad on an activity. On close, that remembered flag decides
 * between crediting the reward through the experience endpoint and reporting failure at once. The
 * credit request runs on an io thread and reports on the main thread. The AdInterface is called
 * from either the close callback or the request's callbacks, never both.
 */
package com.caldedor.basemodel.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.myInterface.AdInterface;
import com.caldedor.basemodel.myInterface.IRewardVideoInterface;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.UrlConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A rewarded video from the ad SDK. When it closes after a verified reward, the reward is credited
 * on the server as a rewarded-ad experience for the scene type (0 open box, 1 unlock, 2 red packet,
 * 4 box popup) and the AdInterface gets true with what was credited. Closed without a reward, or
 * not credited, it gets false and null.
 */
public class CSJRewardVideo implements IRewardVideoInterface {

    /** The server's experience type of a watched rewarded ad. */
    private static final int EXPERIENCE_REWARD_AD = 100;

    private final Context context;
    private final AdInterface adInterface;
    /**
     * The scene code, sent as experience_type.
     */
    private final int type;

    public CSJRewardVideo(Context context, AdInterface adInterface, int type) {
        this.context = context;
        this.adInterface = adInterface;
        this.type = type;
    }

    @Override
    public void showAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(UrlConfig.rewardAdId)
                .setOrientation(1)
                .build();
        // Only a successful load is acted on: attaching the listener and showing the ad both
        // happen inside this callback.
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Starts false, so a close that never got onRewardArrived counts as no reward.
                    // If the callback fires more than once, the last report wins.
                    private boolean rewardValid;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid) {
                        rewardValid = isRewardValid;
                    }

                    @Override
                    public void onAdClose() {
                        // When the reward is valid, the caller hears nothing until the server
                        // answers.
                        if (rewardValid) {
                            credit();
                        } else {
                            adInterface.onAdClose(false, null);
                        }
                    }
                });
                // getActivityByContext gives null for a context with no activity behind it, such
                // as the application context. In that case the ad goes on the top activity.
                Activity activity = ActivityUtils.getActivityByContext(context);
                ad.showRewardVideoAd(activity != null ? activity : ActivityUtils.getTopActivity());
            }
        });
    }

    /**
     * Sends the request body, e.g. an unlock scene sends {type: 100, experience_type: 1}.
     */
    private void credit() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", EXPERIENCE_REWARD_AD);
        params.put("experience_type", type);
        ApiFactory.getApi().experience(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdExperienceBean>() {
                    @Override
                    protected void onSuccess(AdExperienceBean bean) {
                        adInterface.onAdClose(true, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super shows the server's msg (or the error's own message) as a toast
                        // first; then the caller hears false and null.
                        super.onError(e);
                        adInterface.onAdClose(false, null);
                    }
                });
    }
}
