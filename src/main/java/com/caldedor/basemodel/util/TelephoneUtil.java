/*
 * Supplies device identifiers: OAID, Android ID, Wi-Fi MAC, model and unique device ID. Most
 * getters first check privacy consent through PrivacyHelper.isAgree() and return an empty string
 * without it. The OAID, Android ID, MAC and model getters read a cached value from SPUtils. On an
 * empty result they look the value up live and store it, so later calls skip the lookup. An empty
 * live result is stored as empty and is therefore looked up again on the next call.
 */
package com.caldedor.basemodel.util;

import android.Manifest;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.constant.SpConstant;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.hjq.permissions.XXPermissions;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class TelephoneUtil {

    public static String getOaid(){
        String oaid = "";
        if(PrivacyHelper.isAgree()){
            oaid = SPUtils.getInstance().getString(SpConstant.INSTANCE.getGetOAID(),"");
            if(TextUtils.isEmpty(oaid)) {
                oaid = DeviceIdentifier.getOAID(Utils.getApp());
                SPUtils.getInstance().put(SpConstant.INSTANCE.getGetOAID(), oaid);
            }
        }
        return oaid;
    }
    public static String getAndroidId(){
        String androidId = "";
        if(PrivacyHelper.isAgree()){
            androidId = SPUtils.getInstance().getString(SpConstant.INSTANCE.getAndroid_ID(),"");
            if(TextUtils.isEmpty(androidId)){
                androidId = DeviceUtils.getAndroidID();
                SPUtils.getInstance().put(SpConstant.INSTANCE.getAndroid_ID(),androidId);
            }
        }
        return androidId;
    }
    /**
     * Returns empty without touching the cache when either Wi-Fi permission is missing, so a call
     * made after the grant still performs the lookup.
     */
    public static String getMacAddress(){
        if(!XXPermissions.isGranted(Utils.getApp(),Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE))
            return "";
        String mMac = "";
        if(PrivacyHelper.isAgree()){
            mMac = SPUtils.getInstance().getString(SpConstant.INSTANCE.getMacAddress(),"");
            if(TextUtils.isEmpty(mMac)){
                mMac = getRealMacAddress();
                SPUtils.getInstance().put(SpConstant.INSTANCE.getMacAddress(),mMac);
            }
        }
        return mMac;
    }
    /**
     * Scans every network interface and keeps the hardware address of the one named wlan0,
     * formatted as colon-separated uppercase hex; for example, bytes 1A 2B 3C give "1A:2B:3C". Any
     * exception is logged, and the value found so far is returned.
     */
    private static String getRealMacAddress() {
        String macAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) return "";
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();

                String interfaceName = networkInterface.getName();

                if (interfaceName.equals("wlan0")) {
                    byte[] mac = networkInterface.getHardwareAddress();

                    StringBuilder buf = new StringBuilder();
                    for(byte b : mac) {
                        buf.append(String.format("%02X:", b));
                    }
                    // Each byte appends a trailing colon, so the last one is removed; the length
                    // check keeps an empty address from deleting at index -1.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();

                    // placeholder addresses count as no address
                    if (TextUtils.equals(macAddress, "02:00:00:00:00:00")
                            || TextUtils.equals(macAddress, "00:00:00:00:00:00")) {
                        macAddress = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddress;
    }

    /**
     * Unlike the other getters, this one does not check privacy consent; the model is cached in
     * the same way.
     */
    public static String getModel(){
       String  model= SPUtils.getInstance().getString(SpConstant.INSTANCE.getDeviceMODEL(),"");
       if(TextUtils.isEmpty(model)){
           model =  DeviceUtils.getModel();
           SPUtils.getInstance().put(SpConstant.INSTANCE.getDeviceMODEL(),model);
       }
       return model;
    }
    /**
     * Fetched fresh on every call, with no SPUtils cache.
     */
    public static String getUniqueDeviceId(){
        String uniqueid = "";
        if(PrivacyHelper.isAgree()){
            uniqueid = DeviceUtils.getUniqueDeviceId();
        }
        return uniqueid;
    }

}
