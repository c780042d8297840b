/*
 * Process-wide store for the signed-in user's data, persisted as Gson JSON in SPUtils under keys
 * from SpConstant. User info is also cached in memory after the first read or save. The user
 * message and app-init data are parsed from storage on every call. Saving a user message
 * broadcasts EventBus events, and logOut clears the stored user, token, message and box-use value.
 */
package com.caldedor.basemodel.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.bean.Userinfo;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.constant.SpConstant;

import org.greenrobot.eventbus.EventBus;

public class UserManage {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static UserManage userManage;

    public static UserManage getInstance() {
        if (userManage == null) {
            synchronized (UserManage.class) {
                if (userManage == null) {
                    userManage = new UserManage();
                }
            }
        }
        return userManage;
    }

    // 用户信息
    private Userinfo userinfo;

    /**
     * The UserMesBean event always carries the bean, even when it is null. vipChange with the VIP
     * flag is posted only for a non-null bean, and any nonzero vip_status counts as VIP.
     */
    public void saveUserMes(UserMesBean s) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getUsermes(), GsonUtils.toJson(s));
        EventBus.getDefault().post(new EventMessage<>(EventConstant.UserMesBean, s));
        if (null != s) {
            boolean isVip = s.getVip_status() != 0;
            EventBus.getDefault().post(new EventMessage<>(EventConstant.vipChange, isVip));
        }
    }

    // 获取用户信息
    public UserMesBean getUserMes() {
        // Returns null when nothing is stored, or after saveUserMes(null), whose stored JSON null
        // parses back to null.
        String userMes = SPUtils.getInstance().getString(SpConstant.INSTANCE.getUsermes(), "");
        if (!TextUtils.isEmpty(userMes))
            return GsonUtils.getGson().fromJson(userMes, UserMesBean.class);

        return null;
    }

    // 保存用户信息
    public void saveUser(Userinfo userinfo) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getUserinfo(), GsonUtils.toJson(userinfo));
        // The memory cache is updated together with storage, so getUserinfo need not re-read it;
        // after saving null, the next getUserinfo reparses storage, which also yields null.
        this.userinfo=userinfo;
    }
    public Userinfo getUserinfo() {
        if (userinfo==null){
            String userinfostr = SPUtils.getInstance().getString(SpConstant.INSTANCE.getUserinfo(), "");
            if (!TextUtils.isEmpty(userinfostr))
                userinfo = GsonUtils.getGson().fromJson(userinfostr, Userinfo.class);
        }
        return userinfo;
    }

    public void saveAppInit(AppInitBean appInitBean) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getAppInitBean(), GsonUtils.toJson(appInitBean));
    }

    public AppInitBean getAppInit() {
        String appInitBean = SPUtils.getInstance().getString(SpConstant.INSTANCE.getAppInitBean(), "");
        if (!TextUtils.isEmpty(appInitBean))
            return GsonUtils.getGson().fromJson(appInitBean, AppInitBean.class);
        return null;
    }

    // 登出清除bean
    public void logOut() {
        // Listeners receive LoginSuccess (false) before the stored user, token and message are
        // cleared.
        EventBus.getDefault().post(new EventMessage<>(EventConstant.LoginSuccess, false));
        saveUser(null);
        saveToken(null);
        saveUserMes(null);
        SPUtils.getInstance().put(SpConstant.INSTANCE.getBoxUseBean(),"");
    }

    public boolean isLogin() {
        return false;
    }

    /**
     * A null token, as logOut passes, removes the key in SharedPreferences, so getToken then
     * returns the empty default.
     */
    public void saveToken(String token) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getToken(),token);
    }

    public String getToken() {
        return SPUtils.getInstance().getString(SpConstant.INSTANCE.getToken(),"");
    }

    /**
     * Applies the same nonzero vip_status rule as saveUserMes; each call reads and parses storage
     * again, and returns false when no message is stored.
     */
    public boolean isVip() {
        if (getUserMes()==null){
            return false;
        }
        return  getUserMes().getVip_status()!=0;
    }
}
