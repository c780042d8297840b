/*
 * Backs the drama detail screen with two server requests, each made only for a logged-in user.
 * getUnlock fetches the view record list for a drama id into unlockLiveData, and user fetches the
 * profile into userMess. Requests go through BaseViewModel.addSubscribe, and results arrive in
 * BaseObserver callbacks.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage

class DramaDetailViewModel : BaseViewModel() {

    val unlockLiveData = MutableLiveData<List<DramaHistoryListBean>>()

    fun dramaRecord(dramaMap: Map<String, Any?>) {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
    }

    fun getUnlock(id: Long?) {
        if (id == null) {
            return
        }
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val observable = ApiFactory.getApi().viewRecord(id)
        addSubscribe(observable = observable, object : BaseObserver<List<DramaHistoryListBean>>() {
            override fun onSuccess(data: List<DramaHistoryListBean>?) {
                // A null body posts nothing, leaving the previous value in place.
                if (data != null) {
                    unlockLiveData.value = data
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On failure an empty list is posted, so observers still receive a value, just as
                // on success.
                unlockLiveData.value = mutableListOf()
            }
        })
    }

    val userMess= MutableLiveData<UserMesBean>()

    fun user() {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        val userinfo = UserManage.getInstance().userinfo
        val observable = ApiFactory.getApi().user(userinfo.id)
        addSubscribe(observable, object : BaseObserver<UserMesBean>() {
            override fun onSuccess(data: UserMesBean?) {
                if (null != data) {
                    // The profile is stored in UserManage before it is posted, so code reading
                    // UserManage sees the same data as observers.
                    UserManage.getInstance().saveUserMes(data)
                    userMess.value=data
                }
            }
        })
    }
}
