/*
 * Serves the user's own page: box usage list, profile refresh, sharing and the experience reward
 * that follows a share. share fetches share data, registers a WechatHelper callback and then
 * shares. A successful share calls experience, and when that grants points, a toast shows the gain
 * and user refreshes userMess. Results go to LiveData fields, and onError is set when the profile
 * request fails.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.bean.ShareBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UserManage
import com.caldedor.look.wxapi.WechatHelper
import com.caldedor.look.wxapi.WechatLoginCallback
import java.util.HashMap

class MyViewModel : BaseViewModel() {
    val boxUseLiveData = MutableLiveData<MutableList<BoxUseBean>>()

    fun boxUse() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        // Only logged-in users request box usage; the list is copied into a mutable list before
        // posting.
        addSubscribe(ApiFactory.getApi().user_level_use(), object : BaseObserver<List<BoxUseBean>>() {
            override fun onSuccess(data: List<BoxUseBean>?) {
                if (null != data) {
                    boxUseLiveData.value = data.toMutableList()
                }
            }
        })
    }

    val userMess = MutableLiveData<UserMesBean>()
    val openBox = MutableLiveData<OpenBoxBean>()
    val onError = MutableLiveData<Boolean>()

    fun user() {
        if (!UserManage.getInstance().isLogin()) {
            // A logged-out user gets null posted, so observers see the logged-out state rather
            // than the last profile.
            userMess.value = null
            return
        }
        val userinfo = UserManage.getInstance().userinfo
        val observable = ApiFactory.getApi().user(userinfo.id)

        addSubscribe(observable, object : BaseObserver<UserMesBean>() {
            override fun onSuccess(data: UserMesBean?) {
                if (null != data) {
                    userMess.value = data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // In this class, only the profile request reports failure through this flag.
                onError.value = true
            }
        })

    }

    fun share() {
        val observable = ApiFactory.getApi().share()
        addSubscribe(observable, object : BaseObserver<ShareBean>() {
            override fun onSuccess(data: ShareBean?) {
                if (null != data) {
                    // The callback is registered before shareWeb, so it is in place when the share
                    // result comes back. A failed share only logs.
                    WechatHelper.getInstance().setWechatLoginCallback(object : WechatLoginCallback {
                        override fun onSuccess(result: String?) {
                            experience()
                        }

                        override fun onFailure(msg: String?) {
                            Log.d("DevTag", "MyViewModel.kt: 分享失败")
                        }
                    })
                    WechatHelper.getInstance().shareWeb(data)
                }
            }
        })
    }

    fun experience() {
        val map = HashMap<String, Any?>()
        map["type"] = 2000
        map["experience_type"] = 700
        val observable = ApiFactory.getApi().experiencev2(map)
        addSubscribe(observable, object : BaseObserver<AdExperienceBean>() {
            override fun onSuccess(data: AdExperienceBean?) {
                if (null != data) {
                    // 获得经验
                    if (data.experience_points_add > 0) {
                        ToastExperience(ActivityUtils.getTopActivity()).setText("+" + data.experience_points_add + "经验值").show()
                        // 请求接口获取经验值
                        user()
                    }
                }
            }
        })
    }

}
