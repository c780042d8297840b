package com.caldedor.basemodel.myInterface;

import com.caldedor.basemodel.bean.AdExperienceBean;

/** An AdInterface that does nothing; callers override what they need. */
public class SimpleAdInterface implements AdInterface {
    @Override
    public void onAdClose(boolean isRewardValid, AdExperienceBean adExperienceBean) {
    }
}
