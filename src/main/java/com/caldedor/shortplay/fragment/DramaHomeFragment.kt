/*
 * Shows a short-drama home screen: a horizontal category tab strip, a header with up to three
 * watch-history entries, and a two-column grid of dramas that pages as the user scrolls. A tab
 * click calls onHomeHeaderClick, which resets the paging flags and asks the view model for that
 * category, while scrolling near the end calls loadMore. Both paths come back through
 * dramaLiveData, whose observer refills the grid, clears isLoadMore, and sets notLoadMore and an
 * end footer once a size that is not a multiple of 20 arrives. History comes from historyListBean
 * and is reloaded at start, on pull-to-refresh and on every resume.
 */
package com.caldedor.shortplay.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.DataBindingHolder
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.bean.DramaTypeBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaLookHistoryActivity
import com.caldedor.shortplay.activity.SearchDramaActivity
import com.caldedor.shortplay.adapter.DramaHomeAdapter
import com.caldedor.shortplay.adapter.WrapRecyclerAdapter
import com.caldedor.shortplay.databinding.FragmentDramaHomeBinding
import com.caldedor.shortplay.databinding.ItemHeadDramaTabBinding
import com.caldedor.shortplay.databinding.ItemHeadHistoryBinding
import com.caldedor.shortplay.util.DramaDetailUtils
import com.caldedor.shortplay.viewModel.DramaHomeViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

class DramaHomeFragment : BaseDanceFragment<DramaHomeViewModel, FragmentDramaHomeBinding>() {
    /**
     * Backing list shared with DramaHomeAdapter; the observer clears and refills it in place and
     * then notifies the wrapper adapter, so the instance itself is never replaced.
     */
    private val list: MutableList<DramaBean> = ArrayList()
    /**
     * Header views found in initRVHistory and null before it; the history observer and the login
     * event show or hide both together.
     */
    private var rvHistory: RecyclerView? = null
    private var llHistory: View? = null
    /**
     * Inflated in initRVHome; onHomeHeaderClick checks isInitialized before removing it.
     */
    private lateinit var footerView: View

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaHomeBinding {
        return FragmentDramaHomeBinding.inflate(inflater)
    }

    /**
     * Index of the selected tab, compared against each bound position to draw the indicator and
     * bold text; 0 matches the fixed "全部" entry.
     */
    var currentPosition = 0

    var lastClose = false
    /**
     * Backing list of the tab adapter; initRVDramaTab resets it to the single "全部" entry before
     * fetched type names are appended.
     */
    var typeList: ArrayList<String> = ArrayList()
    fun onHomeHeaderClick(category: String) {
        // Switching category re-enables paging and drops the end footer, so the new category can
        // load more pages once its first page has arrived and cleared isLoadMore.
        notLoadMore = false
        isLoadMore = true
        if (::footerView.isInitialized) {
            binding.rvHome.removeFooterView(footerView)
        }
        vm?.getDPDrama(category, true)
    }

    override fun initDrawWidget() {
    }

    override fun initView() {
        // Spacer sized to the status bar height so the content starts below the bar.
        binding.view1.layoutParams.height= BarUtils.getStatusBarHeight()
        // Two columns by default; the data observer drops this to one for the empty placeholder.
        binding.rvHome.layoutManager = GridLayoutManager(activity, 2)
        // Inflated against rvHome without attaching, so it gets layout params and can then be
        // added as a header.
        val headView = LayoutInflater.from(context).inflate(R.layout.home_head_view, binding.rvHome, false)
        initRVHome(headView)
        initRVHistory(headView)
        initRVDramaTab()
        // 默认获取全部
        onHomeHeaderClick("全部")
        vm?.getDramaHistory()
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        if (eventMessage.type == EventConstant.LoginSuccess) {
            // A LoginSuccess event carrying false hides the history section. The !! throws if the
            // data is null.
            if (!eventMessage.data!!) {
                llHistory?.hide()
                rvHistory?.hide()
            }
        }
    }

    private fun initRVDramaTab() {
        typeList.clear()
        typeList.add("全部")
        binding.rvDramaTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val homeDramaTabAdapter: BaseQuickAdapter<String, DataBindingHolder<ItemHeadDramaTabBinding>> = object : BaseQuickAdapter<String, DataBindingHolder<ItemHeadDramaTabBinding>>(typeList) {
            // Each click sets currentPosition and rebinds every tab, so the old tab loses its
            // indicator and the new one gains it before its category is loaded.
            override fun onBindViewHolder(holder: DataBindingHolder<ItemHeadDramaTabBinding>, position: Int, item: String?) {
                holder.binding.tvTabTitle.text = item
                val paint = holder.binding.tvTabTitle.paint
                if (currentPosition == position) {
                    holder.binding.viewIndicator.show()
                    paint.isFakeBoldText = true
                } else {
                    holder.binding.viewIndicator.hide(false)
                    paint.isFakeBoldText = false
                }
                holder.itemView.setOnClickListener {
                    currentPosition = position
                    notifyDataSetChanged()
                    item?.let { onHomeHeaderClick(it) }
                }
            }
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemHeadDramaTabBinding> {
                return DataBindingHolder(R.layout.item_head_drama_tab, parent)
            }
        }
        binding.flToSearch.setOnClickListener {
            startActivity(Intent(context, SearchDramaActivity::class.java))
        }
        // Types arrive asynchronously and are appended after "全部", so the first fetched type lands
        // at position 1; the subscription is collected into disposable.
        ApiFactory.getCndApi().dramaTypeList().switchThread().subscribeWith(object : BaseObserver<List<DramaTypeBean>?>() {
            override fun onSuccess(t: List<DramaTypeBean>?) {
                t?.forEach {
                    homeDramaTabAdapter.add(it.type_name)
                }
            }
        }).addIntoComposite(disposable)

        binding.rvDramaTab.adapter = homeDramaTabAdapter
    }

    private fun initRVHistory(headView: View) {
        rvHistory = headView.findViewById(R.id.rv_history)
        llHistory = headView.findViewById(R.id.ll_history)
        headView.findViewById<View>(R.id.ll_look_all).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    DramaLookHistoryActivity::class.java
                )
            )
        }
        // Throws if the header layout has no rv_history view.
        rvHistory!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val historyAdapter = object : BaseQuickAdapter<DramaBean, DataBindingHolder<ItemHeadHistoryBinding>>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemHeadHistoryBinding> {
                return DataBindingHolder(R.layout.item_head_history, parent)
            }

            override fun onBindViewHolder(holder: DataBindingHolder<ItemHeadHistoryBinding>, position: Int, item: DramaBean?) {
                item ?: return
                // Status 0 shows 已完结 and any other value shows 连载中.
                val status = if (item.status == 0) "已完结" else "连载中"
                GlideUtil.loadCircular(context, item.coverImage, holder.binding.ivBg, 6)
                holder.binding.tvName.text = item.title
                // For example status 0 with total 80 shows "已完结共80集".
                holder.binding.tvAll.text = "$status" + "共" + item.total + "集"
                holder.binding.tvLook.text = "观看到第" + item.index + "集"
                holder.itemView.setOnClickListener {
                    DramaDetailUtils.startActivity(context, item)
                }
            }

            // Caps the shown entries at three: 5 items show 3, 2 show 2, none show 0.
            override fun getItemCount(items: List<DramaBean>): Int {
                return 3.coerceAtMost(super.getItemCount(items))
            }
        }
        rvHistory!!.adapter = historyAdapter
        // Pull-to-refresh only reloads history, so this observer is what ends the refresh; the
        // section shows only for a non-null, non-empty list.
        vm?.historyListBean?.observe(this, Observer { items ->
            binding.mSmartRefreshLayout.finishRefresh()
            if (items != null && items.isNotEmpty()) {
                llHistory?.show()
                rvHistory?.show()
            } else {
                llHistory?.hide()
                rvHistory?.hide()
            }
            historyAdapter.submitList(items)
        })
    }

    /**
     * Set when a non-multiple-of-20 size arrives and reset only by onHomeHeaderClick.
     */
    private var notLoadMore = false


    /**
     * True while a page request is pending; cleared by the next dramaLiveData emission.
     */
    private var isLoadMore = false

    /**
     * 主视图
     */
    private fun initRVHome(headView: View) {
        // The layout's own load-more is off; paging runs through the scroll listener below and
        // refresh reloads only history.
        binding.mSmartRefreshLayout.setEnableLoadMore(false)
        binding.mSmartRefreshLayout.setOnRefreshListener {
            vm?.getDramaHistory()
        }
        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the GridLayoutManager set in initView.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Paging starts once the last visible row reaches the third from the end, also when a
                // fling jumps past it. isLoadMore blocks repeat calls until the next emission clears
                // it, and notLoadMore stops paging once the end is reached.
                if (lastVisibleItemPosition >= layoutManager.itemCount - 3 && !isLoadMore && !notLoadMore) {
                    isLoadMore = true
                    vm?.loadMore()
                }
            }
        })
        // The wrapper adds header and footer rows around DramaHomeAdapter's items.
        val adapter = DramaHomeAdapter(list)
        val wrapRecyclerAdapter = WrapRecyclerAdapter(adapter)
        binding.rvHome.adapter = wrapRecyclerAdapter
        footerView = LayoutInflater.from(context).inflate(R.layout.home_footer_view, binding.rvHome, false)
        binding.rvHome.addHeaderView(headView)
        // Kept so the observer can switch the span count between one and two.
        val layoutManager = binding.rvHome.layoutManager
        var gridLayoutManager: GridLayoutManager? = null
        if (layoutManager is GridLayoutManager) {
            gridLayoutManager = layoutManager
        }
        vm?.dramaLiveData?.observe(this, Observer { dramas ->
            Log.d(TAG, "observe: " + dramas.size)
            // Each emission is the full list, since list is cleared and refilled from it. For
            // example 40 items keep paging, while 47 mark the end. An empty list gives 0, which
            // does not set notLoadMore.
            if (dramas.size % 20 != 0) {
                notLoadMore = true
                addFooterView()
            }
            // Lets the scroll listener request the next page again.
            isLoadMore = false
            list.clear()
            binding.mSmartRefreshLayout.finishLoadMore()
            for (drama in dramas) {
                list.add(drama)
            }
            if (list.isEmpty()) {
                // 空数据占位项
                val emptyItem = DramaBean()
                // A single item with EMPTY_ID stands for no data and spans the whole width with
                // one column.
                emptyItem.id = DramaHomeAdapter.EMPTY_ID
                list.add(emptyItem)
                gridLayoutManager?.spanCount=1
            } else {
                gridLayoutManager?.spanCount=2
            }
            // The wrapper is notified rather than the inner adapter because its positions include
            // the header and footer.
            wrapRecyclerAdapter.notifyDataSetChanged()
        })
    }

    private fun addFooterView() {
        // Removing first keeps one footer when the end is reached on several emissions.
        binding.rvHome.removeFooterView(footerView)
        binding.rvHome.addFooterView(footerView)
    }

    companion object {
        const val TAG = "DramaHomeFragment"
        fun newInstance(): DramaHomeFragment {
            return DramaHomeFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings watch progress up to date after returning from another
        // screen.
        vm?.getDramaHistory()
        // 状态栏深色字体
        ImmersionBar.with(requireActivity()).statusBarDarkFont(true).init()
    }
}
