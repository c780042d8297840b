/*
 * Searches dramas by keyword and lists the matches. doInit inflates an edit-field layout into the
 * title bar and sets up the list with 12dp item spacing. Pressing the title bar's right action
 * reads that field, requests the first page of results, and replaces the adapter's list. Each row
 * shows the cover, title, description and a status-plus-episode-count label, and tapping it opens
 * the drama detail through DramaDetailUtils.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.widget.MyItemDecoration
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivitySearchDramaBinding
import com.caldedor.shortplay.databinding.ItemSearchDramaBinding
import com.caldedor.shortplay.util.DramaDetailUtils
import com.hjq.bar.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @className: SearchDramaActivity
 * @packageName: com.caldedor.shortplay.activity
 * @description: 搜索短剧
*/
class SearchDramaActivity : BaseMVVMActivity<BaseViewModel, ActivitySearchDramaBinding>() {
    override fun getViewBinding() = ActivitySearchDramaBinding.inflate(layoutInflater)

    val adapter by lazy { SearchDramaAdapter() }


    override fun doInit() {
        // The search field is added as a child of the title bar, which is where onRightClick later
        // looks up et_search.
        View.inflate(this,R.layout.tilte_edview,binding.mTitleBar)
        binding.rvSearch.adapter = adapter
        // 12dp is converted to pixels for the gap between result items.
        binding.rvSearch.addItemDecoration(MyItemDecoration(DensityUtils.dp2px(12)))
    }


    inner class SearchDramaAdapter : BaseQuickAdapter<DPDrama, DataBindingHolder<ItemSearchDramaBinding>>() {
        override fun onBindViewHolder(holder: DataBindingHolder<ItemSearchDramaBinding>, position: Int, item: DPDrama?) {
            item ?: return
            val binding = holder.binding
            // A status of 0 picks the completed label; any other value picks the ongoing one.
            val status = if(item.status == 0) "已完结" else "连载中"
            GlideUtil.load(context,item.coverImage,binding.ivBg)
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.desc
            // For example, status 1 with total 40 gives "连载中共40集".
            binding.tvState.text = "${status}共${item.total}集"
            binding.llToDetail.setOnClickListener {
                // The row's own drama item is passed to the detail screen.
                DramaDetailUtils.startActivity(dpDrama = item)
            }
            binding.llChase.setOnClickListener {
                //追剧
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemSearchDramaBinding> {
            return DataBindingHolder(R.layout.item_search_drama, parent)
        }
    }

    /**
     * The title bar's right action serves as the search button.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        val etSearch = titleBar?.findViewById<EditText>(R.id.et_search)
        // Only an empty field is rejected, so whitespace-only text still searches. If the field is
        // not found, the safe call makes this test false and the search continues.
        if(etSearch?.text?.toString()?.isEmpty() == true){
            toast("请输入关键词")
            return
        }
        val params = mutableMapOf<String, Any>()
        // Always requests the first page; there is no paging beyond it.
        params["page"] = 1
        params["key"] = etSearch?.text.toString()
        // The request is only made when the view model and its composite exist; otherwise the tap
        // does nothing.
        vm?.compositeDisposable?.let {
            ApiFactory.getCndApi().dramaList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<List<DramaBean>>(){
                    override fun onSuccess(dataList: List<DramaBean>?) {
                        // A null result leaves the previous list in place, and the keyboard is
                        // hidden only when a list arrives.
                        dataList?.let {
                            adapter.submitList(it)
                            KeyboardUtils.hideSoftInput(this@SearchDramaActivity)
                        }
                    }

                    // Errors are handled entirely by BaseObserver's default handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }).addIntoComposite(it)

        }
    }

}
