/*
 * Pages through the drama list into list, limiting non-VIP users to a preview of each page.
 * getDPDrama with isRefresh resets to page 1 and clears list, and loadMore advances the page. Each
 * response is appended and the whole list is posted.
 */
package com.caldedor.shortplay.viewModel

import androidx.lifecycle.MutableLiveData
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import java.util.HashMap

class VipViewModel : BaseViewModel() {
    private var pageNum = 1
    private var pageSize = 20
    val list: MutableList<DramaBean> = mutableListOf()

    val dramaLiveData = MutableLiveData<MutableList<DramaBean>>()

    fun getDPDrama(isRefresh: Boolean = false) {
        if (isRefresh) {
            pageNum = 1
            list.clear()
        }
        getAll()
    }

    fun loadMore() {
        pageNum++
        getDPDrama(false)
    }


    private fun getAll() {
        val map = HashMap<String, Any>()
        map["page"] = pageNum
        val observable = ApiFactory.getCndApi().dramaList(map)

        addSubscribe(observable, object : BaseObserver<List<DramaBean>>() {
            override fun onSuccess(data: List<DramaBean>?) {
                // VIP status is checked when each response arrives. A non-VIP user gets at most
                // the first 6 items of each page; for example, a 20-item page adds 6 and a 4-item
                // page adds all 4.
                if (UserManage.getInstance().isVip()) {
                    if (data != null) {
                        list.addAll(data)
                    }
                } else {
                    if (data != null) {
                        if (data.size > 6) {
                            for (i in 0 until 6) {
                                list.add(data[i])
                            }
                        } else {
                            list.addAll(data)
                        }
                    }
                }
                dramaLiveData.value = list
            }

        })
    }
}
