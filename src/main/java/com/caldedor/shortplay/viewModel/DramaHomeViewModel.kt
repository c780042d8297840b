/*
 * Pages through the drama list for one category, keeping every loaded page in list, and separately
 * loads the user's viewing history. getDPDrama with isRefresh true resets to page 1 and clears
 * list. loadMore advances the page and reuses the last category. Each response is appended, and
 * the same list instance is posted to dramaLiveData.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import java.util.HashMap

class DramaHomeViewModel : BaseViewModel() {
    private var pageNum = 1
    private var pageSize = 20

    val dramaLiveData = MutableLiveData<MutableList<DramaBean>>()
    val list: MutableList<DramaBean> = mutableListOf()
    private var category = ""

    //分页加载
    fun loadMore() {
        pageNum++
        getDPDrama(category, false)
    }

    //获取数据
    fun getDPDrama(category: String, isRefresh: Boolean = false) {
        this.category= category
        if (isRefresh) {
            pageNum = 1
            list.clear()
        }
        Log.d("TAG====", "$pageNum")
        getByCategory(category)
    }


    private fun getByCategory(category: String) {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        // The category "全部" sends no type parameter, so the request is unfiltered.
        if ("全部" != category) {
            map["type"] = category
        }
        val observable = ApiFactory.getCndApi().dramaList(map)

        addSubscribe(observable, object : BaseObserver<List<DramaBean>>() {
            override fun onSuccess(data: List<DramaBean>?) {
                if (data != null) {
                    list.addAll(data)
                }
                // Posted even for a null body, so observers are still notified with the list as it
                // stands.
                dramaLiveData.value = list
            }
        })
    }

    val historyListBean = MutableLiveData<List<DramaBean>>()

    fun getDramaHistory() {
        val map = mutableMapOf<String, Any?>()
        val userMes = UserManage.getInstance().userMes
        // When no userMes is stored, user_id is sent as a null value.
        map["user_id"] = userMes?.id
        val observable = ApiFactory.getCndApi().getUserView(map)

        addSubscribe(observable, object : BaseObserver<List<DramaBean>>() {
            override fun onSuccess(data: List<DramaBean>?) {
                if (data != null) {
                    historyListBean.value = data
                }
            }

        })

    }

    private fun getAll() {
    }
}
