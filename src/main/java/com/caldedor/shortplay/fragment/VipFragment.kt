/*
 * Shows a two-column grid of dramas fed by VipViewModel. Pull-to-refresh and the first load call
 * getDPDrama(true), and scrolling near the end calls loadMore. Each dramaLiveData emission
 * replaces the whole list, uses its size to decide whether paging goes on and a footer appears,
 * and puts in a single full-width placeholder when empty. isLoadMore allows one pending preload
 * per emission, and notLoadMore stops paging after a short page. The bottom VIP bar is hidden for
 * VIP users, by its close button, or by vipChange events.
 */
package com.caldedor.shortplay.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.VipOpenActivity
import com.caldedor.shortplay.adapter.DramaHomeAdapter
import com.caldedor.shortplay.adapter.WrapRecyclerAdapter
import com.caldedor.shortplay.databinding.FragmentVipBinding
import com.caldedor.shortplay.viewModel.VipViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

class VipFragment : BaseDanceFragment<VipViewModel, FragmentVipBinding>() {

    private var currentPosition: Int = 0

    /**
     * The footer is inflated in initRVHome, so addFooterView or the observer must not run before
     * that.
     */
    private lateinit var footerView: View
    /**
     * Set when a preload is requested and cleared only when dramaLiveData emits, so later scroll
     * events don't start another request. If no emission arrives, preloading stays blocked.
     */
    private var isLoadMore = false
    /**
     * Set once a short page arrives, and blocks every later preload until a refresh brings a full
     * page again.
     */
    private var notLoadMore = false
    /**
     * The observer clears and refills this list in place rather than replacing it, then calls
     * notifyDataSetChanged on the wrapper adapter.
     */
    private val list: MutableList<DramaBean?> = mutableListOf()

    companion object {
        private const val TAG = "DramaListFragment"

        //新建实例
        fun newInstance(): Fragment {
            return VipFragment()
        }
    }

    override fun initDrawWidget() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentVipBinding {
        return FragmentVipBinding.inflate(inflater)
    }

    @Subscribe
    fun vipChange(eventMessage: EventMessage<Boolean>) {
        if (eventMessage.type == EventConstant.vipChange) {
            // Same mapping as in MineFragment: data false shows the bottom VIP bar and data true
            // hides it, even after the close button hid it.
            binding.flVipBottom.visibility = if (!eventMessage.data) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(activity, 2)
        binding.rvVip.layoutManager = gridLayoutManager
        // Applied at setup only. Later changes come from the close button or vipChange.
        if (UserManage.getInstance().isVip) {
            binding.flVipBottom.visibility = View.GONE
        }
        binding.ivVipClose.setOnClickListener {
            binding.flVipBottom.visibility = View.GONE
        }
        binding.btOpenVip.setOnClickListener {
            startActivity(Intent(context, VipOpenActivity::class.java))
        }

        // The list is set up before the first getDPDrama(true), so the observer and adapters exist
        // when data comes in.
        initRVHome()
        vm?.getDPDrama(true)
    }

    private fun initRVHome() {
        // Paging is driven by the scroll listener below, so only the refresh gesture of the
        // refresh layout is turned on.
        binding.mSmartRefreshLayout.setEnableLoadMore(false)
        binding.mSmartRefreshLayout.setOnRefreshListener {
            vm?.getDPDrama(true)
        }
        binding.rvVip.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast is unchecked, and it holds because initView sets a GridLayoutManager
                // before this listener is added.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // Preload fires once the last visible position reaches itemCount - 3, e.g. 17 or
                // more with 20 items, also when a fling jumps past it.
                val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
                //滑动到倒数第三项时预加载
                if (visibleItemPosition >= layoutManager.itemCount - 3) {
                    //防止多次加载
                    if (!isLoadMore && !notLoadMore) {
                        isLoadMore = true
                        vm?.loadMore()
                    }
                }
            }
        })

        val adapter = DramaHomeAdapter(list)
        val wrapRecyclerAdapter = WrapRecyclerAdapter(adapter)
        binding.rvVip.adapter = wrapRecyclerAdapter
        // The footer is inflated with rvVip as parent but not attached, so it gets RecyclerView
        // layout params and is added only by addFooterView.
        footerView = LayoutInflater.from(context).inflate(R.layout.home_footer_view, binding.rvVip, false)
        // This is a safe cast, so the span changes below are skipped if the manager is not a grid.
        val layoutManager = binding.rvVip.layoutManager as? GridLayoutManager
        vm?.dramaLiveData?.observe(this) {
            Log.d("DramaHomeFragment", "observe: " + it.size)
            // Runs on every emission, so the refresh spinner stops whether the data came from a
            // refresh or a loadMore.
            binding.mSmartRefreshLayout.finishRefresh()
            // Pages are 20 long, so a size not divisible by 20 marks the last page. For example,
            // 40 may have more, while 37 stops paging and shows the footer. An empty result (0) is
            // not treated as final. A full size after a refresh pages again and drops the footer.
            if (it.size % 20 != 0) {
                notLoadMore = true
                addFooterView()
            } else {
                notLoadMore = false
                binding.rvVip.removeFooterView(footerView)
            }
            // Cleared after the footer decision, so the next scroll past itemCount - 3 can preload
            // again unless notLoadMore was just set.
            isLoadMore = false
            // The whole emitted value replaces the list, so each emission must hold every item to
            // show, not only the newest page.
            list.clear()
            for (dramaBean in it) {
                list.add(dramaBean)
            }
            if (list.isEmpty()) {
                // An empty result becomes one placeholder with EMPTY_ID shown at span 1, so it
                // fills the width. For example, 0 items gives a list of size 1 and spanCount 1.
                list.add(DramaBean().apply {
                    id = DramaHomeAdapter.EMPTY_ID
                })
                layoutManager?.spanCount = 1
            }else {
                layoutManager?.spanCount = 2
            }
            // The wrapper is notified rather than the inner DramaHomeAdapter, because the wrapper
            // is the adapter set on rvVip.
            wrapRecyclerAdapter.notifyDataSetChanged()
        }
    }
    private fun addFooterView() {
        // Removing first keeps the footer from being added twice when two emissions in a row are
        // short, for example 37 and then 37.
        binding.rvVip.removeFooterView(footerView)
        binding.rvVip.addFooterView(footerView)
    }

    override fun onResume() {
        super.onResume()
        // Applied directly on resume, unlike MineFragment, which posts it to the UI handler.
        ImmersionBar.with(requireActivity())
            .statusBarDarkFont(true)
            .init()
    }
}
