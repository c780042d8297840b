/*
 * Integer codes for event kinds, numbered 1 to 13 with no value repeated.
 */
package com.caldedor.basemodel.constant

object EventConstant {
    /**
     * A plain val, not const, so it is read through a getter and can't be used as an annotation
     * argument.
     */
    val dramaPageType = 1
    const val LoginSuccess = 2
    const val WxAccessToken = 3
    const val BoxUseBeanSuc = 4
    const val onVideoNetComplete = 5
    const val UserMesBean = 6
    const val upgradation = 7
    const val moneyTaskExperience = 8
    const val switchTab = 9
    const val RedReceiveSuccess = 10
    const val ApkDownloadSuccess = 11
    const val PaySuccess = 12
    const val vipChange = 13

}
