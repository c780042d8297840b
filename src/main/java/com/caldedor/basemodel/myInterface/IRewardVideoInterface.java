package com.caldedor.basemodel.myInterface;

/** A rewarded video that reports its close to an AdInterface. */
public interface IRewardVideoInterface {
    void showAd();
}
