package com.caldedor.basemodel.myInterface;

import com.caldedor.basemodel.bean.AdExperienceBean;

/** Told when a rewarded ad closes: whether the reward was earned, and what it earned. */
public interface AdInterface {
    void onAdClose(boolean isRewardValid, AdExperienceBean adExperienceBean);
}
