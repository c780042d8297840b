package com.caldedor.shortplay.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.dp.DPDrama
import com.caldedor.shortplay.adapter.MyFragmentStateAdapter
import com.caldedor.shortplay.databinding.FragmentDramaListBinding
import com.caldedor.shortplay.viewModel.DramaListViewModel

/**
 * The 推荐 tab: a vertical pager with one DramaListPlayFragment per drama. Each page of dramas
 * from the content SDK is followed by one ad page (a drama with id -100).
 */
class DramaListFragment : BaseDanceFragment<DramaListViewModel, FragmentDramaListBinding>() {

    companion object {
        const val AD_ID = -100L

        fun newInstance(): Fragment = DramaListFragment()
    }

    private val pages = mutableListOf<Fragment>()
    private var taken: List<DPDrama>? = null
    private var loading = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaListBinding {
        return FragmentDramaListBinding.inflate(inflater)
    }

    override fun initView() {
        val adapter = MyFragmentStateAdapter(childFragmentManager, lifecycle, pages)
        binding.mViewPager.adapter = adapter
        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next page is asked for a few dramas before the end.
                if (position >= pages.size - 3) {
                    requestDrama()
                }
            }
        })
        vm?.dpDramaLiveData?.observe(viewLifecycleOwner) { page ->
            // A new view gets the last page again; it is in the list already.
            if (page === taken) return@observe
            taken = page
            loading = false
            if (page.isEmpty()) return@observe
            val start = pages.size
            page.forEach { pages.add(DramaListPlayFragment.newInstance(it)) }
            pages.add(DramaListPlayFragment.newInstance(DPDrama().apply { id = AD_ID }))
            adapter.notifyItemRangeInserted(start, page.size + 1)
        }
    }

    // Runs once the content SDK has started: the first page of dramas.
    override fun initDrawWidget() {
        requestDrama()
    }

    private fun requestDrama() {
        if (loading) return
        loading = true
        vm?.requestAllDrama()
    }
}
