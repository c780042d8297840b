/*
 * Sends network requests through ApiFactory and hands their results back on the Android main
 * thread. Each subscription is kept in the compositeDisposable or passed to addSubscribe, both
 * inherited from BaseViewModel. Of the three LiveData fields, only boxUseBean is assigned in this
 * class; user() stores profile data in UserManage instead.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.Weixin
import com.caldedor.basemodel.bean.WxLogin
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel: BaseViewModel() {
    val loginData = MutableLiveData<WxLogin>()
    val boxUseBean = MutableLiveData<BoxUseBean>()
    val userMesBean = MutableLiveData<UserMesBean>()

    fun login(wxLogin: Weixin) {
    }

    private fun takeExperience() {
        // The value type Any? lets the two keys below be stored with null values.
        val map: MutableMap<String, Any?> = HashMap()
        map["type"] = 100
        map["experience_type"] = null
        map["view_time"] = null
        // Schedulers.newThread() starts a fresh thread for each subscription, and observeOn runs
        // onSuccess on the main thread.
        ApiFactory.getApi().experience(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                }
            })
            .addIntoComposite(compositeDisposable)
    }

    fun getInit() {
        ApiFactory.getApi().commonInit()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                }
            }).addIntoComposite(compositeDisposable)
    }

    fun user() {
        val user = ApiFactory.getCndApi().me
        addSubscribe(user,object : BaseObserver<UserMesBean>(){
            override fun onSuccess(data: UserMesBean?) {
                // data may be null here and is passed to saveUserMes unchecked; userMesBean is not
                // updated.
                UserManage.getInstance().saveUserMes(data)
            }
        })
    }

    fun paySuccess(){
        val ad = ApiFactory.getCndApi().ads()
        addSubscribe(ad,object :BaseObserver<Any>(){
            override fun onSuccess(data: Any?) {
            }
        })
    }

    fun getUserLevel() {

        ApiFactory.getApi().user_level_use()
            .switchThread()
            .subscribeWith(object : BaseObserver<List<BoxUseBean>>() {
                override fun onSuccess(data: List<BoxUseBean>?) {
                    // A null or empty list leaves boxUseBean at its previous value. A list of
                    // three entries posts only data[0] and drops the other two.
                    if (!data.isNullOrEmpty()) {
                        boxUseBean.value = data[0]
                    }
                }
            }).addIntoComposite(compositeDisposable)
    }
}
