/*
 * Pages through all dramas from the DP SDK and saves the last delivered page number in SPUtils, so
 * a new instance resumes from it. Each call collects its page into a fresh local list and posts
 * only that page to dpDramaLiveData. Nothing is requested until DPSdk reports a successful start.
 */
package com.caldedor.shortplay.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.constant.SpConstant

class DramaListViewModel : BaseViewModel() {
    private var pageNum = 1

    val dpDramaLiveData = MutableLiveData<MutableList<DPDrama>>()

    fun requestAllDrama(isRefresh: Boolean = false) {
        if (isRefresh) {
            this.pageNum = 1
        }
        val pageSize = 20
        val dpDramaList: MutableList<DPDrama> = mutableListOf()

        if(!DPSdk.isStartSuccess()){
            return
        }
        DPSdk.factory().requestAllDrama(this.pageNum, pageSize, true, object : IDPWidgetFactory.DramaCallback {
                    override fun onSuccess(dramaList: MutableList<DPDrama>?, map: MutableMap<String, Any>?) {
                        if (dramaList != null) {
                            // Running past the last page wraps around. For example, stored page 3
                            // succeeds, saves 3 and moves to 4; if page 4 then comes back empty,
                            // the request restarts at page 1.
                            if (dramaList.size == 0 && pageNum!=1){
                                requestAllDrama(true)
                            }else {
                                if (pageNum == 1) {
                                    dpDramaList.clear()
                                }
                                dpDramaList.addAll(dramaList)
                                dpDramaLiveData.value = dpDramaList
                                SPUtils.getInstance().put(SpConstant.dramaNum, pageNum)
                                pageNum += 1
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        Log.d("DramaListFragment", "onError: $msg")
                        // On error the still-empty local list is posted.
                        dpDramaLiveData.value = dpDramaList
                    }
                })
    }
    init {
        pageNum = SPUtils.getInstance().getInt(SpConstant.dramaNum,1)
    }
}
