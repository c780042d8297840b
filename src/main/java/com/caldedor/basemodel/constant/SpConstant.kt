/*
 * String keys under which the app stores and reads values, one key per stored item.
 */
package com.caldedor.basemodel.constant

object SpConstant {
    val privacy="privacy"
    val userinfo = "Userinfo"
    val token = "token"
    val dramaNum = "DramaNum"
    val boxUseBean = "BoxUseBean"
    val appInitBean = "AppInitBean"
    val usermes = "usermes"
    /**
     * Only APPChannel and BOXISFIRST are const. The other keys are plain vals read through
     * getters.
     */
    const val APPChannel = "APPChannel"
    val getOAID = "getOAID"
    val android_ID = "Android_ID"
    val macAddress = "MacAddress"
    val DeviceMODEL = "DeviceMODEL"
    const val BOXISFIRST = "BoxIsfrist"
}
