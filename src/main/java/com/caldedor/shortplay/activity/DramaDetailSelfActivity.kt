/*
 * Plays one drama in a vertical pager with a page per episode; the drama comes as JSON in the
 * launching intent. currentIndex holds the shown episode from 1 while pager positions start at 0.
 * doInit builds the pager, wires the episode picker and asks the view model for unlock data, which
 * fills mUnlockedIndexList for the picker. onNewIntent jumps to another episode without rebuilding
 * the pager, and onPause reports the current episode as viewing progress.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.adapter.DramaDetailsAdapter
import com.caldedor.shortplay.databinding.ActivityDramaDetailBinding
import com.caldedor.shortplay.dialog.DetailGatherPopupView
import com.caldedor.shortplay.fragment.DramaDetailFragment
import com.caldedor.shortplay.viewModel.DramaDetailViewModel
import com.lxj.xpopup.XPopup

class DramaDetailSelfActivity : BaseDramaDetailActivity<DramaDetailViewModel, ActivityDramaDetailBinding>() {
    private var drama: DramaBean? = null
    private var viewPager2: ViewPager2? = null
    private var mFreeIndexLimit: Int = 1
    /**
     * Holds episode numbers marked unlocked. The picker popup receives this same list.
     */
    val mUnlockedIndexList: MutableList<Int> = mutableListOf()

    private var currentIndex:Int = 1 // 索引从1 开始

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val index = intent?.getIntExtra(KEY_SWITCH_INDEX,1)
        // A missing extra defaults to episode 1, and asking for the episode already shown does
        // nothing. A null intent gives a null index, so the let block below is skipped too.
        if (index != null && index == currentIndex){
            return
        }
        index?.let {
            currentIndex = index
            // Episode 5 maps to pager position 4, and the jump is not animated.
            viewPager2?.setCurrentItem(index - 1, false)
        }

    }

    override fun doInit() {
        super.doInit()

        try {
            val fragments: MutableList<DramaDetailFragment> = mutableListOf()
            val json = intent?.getStringExtra(KEY_DRAMA_BEAN)
            drama = GsonUtils.fromJson(json, DramaBean::class.java)
            setDetailContent()
            currentIndex = drama!!.index
            viewPager2 = ViewPager2(this)
            // Clears the container so the new pager is its only child.
            binding.flContainer.removeAllViews()
            binding.flContainer.addView(viewPager2)
            // The pager fills the screen width and the screen height minus 56dp.
            viewPager2!!.layoutParams.height = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(56)
            viewPager2!!.layoutParams.width = ScreenUtils.getScreenWidth()
            viewPager2!!.orientation = ViewPager2.ORIENTATION_VERTICAL
            viewPager2!!.offscreenPageLimit = 1
            // Makes one fragment per episode, so position p shows episode p + 1. A total of 0
            // gives an empty pager.
            for (index in 1..drama!!.total) {
                fragments.add(DramaDetailFragment.newInstance(drama!!.id, index))
            }
            val adapter = DramaDetailsAdapter(supportFragmentManager, lifecycle, fragments)
            viewPager2?.adapter = adapter
            viewPager2!!.setCurrentItem(currentIndex - 1, false)
            viewPager2!!.registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page position is 0-based, so the label and currentIndex are position + 1.
                    currentIndex = position + 1
                    binding.tvIndex.text="第${position+1}集"
                }
            })


        } catch (e: Exception) {
            // Any failure above is only logged, and the rest of doInit still runs, possibly with
            // drama still null.
            e.printStackTrace()
        }
        // The popup gets currentIndex as it is at click time.
        binding.llSelectNum.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(DetailGatherPopupView(this, drama, currentIndex, mUnlockedIndexList))
                .show()
        }


        vm?.unlockLiveData?.observe(this){ list->
            list.filter {
                it.is_unlock == 1
            }.forEach {
                mUnlockedIndexList.add(it.episode_index)
            }
        }

        vm?.userMess?.observe(this){

        }
        // Results come back through unlockLiveData, observed above.
        vm?.getUnlock(drama?.id)
    }

    private fun setDetailContent() {
        drama?.apply {
            // A status of 0 shows as finished, and any other value shows as ongoing.
            val status = if (this.status == 0) "已完结" else "连载中"
            binding.tvDramaMes.text = "《${this.title}》${status}共${this.total}集"
            binding.tvIndex.text="第${this.index}集"
        }
    }

    override fun onPause() {
        super.onPause()
        // Progress is sent only when user data is present; otherwise nothing is sent. The response
        // is ignored.
        if (UserManage.getInstance().userMes == null) return
        val mapHashMap = LinkedHashMap<String, Any?>()
        mapHashMap["user_id"] = UserManage.getInstance().userMes!!.id
        mapHashMap["drama_id"] = drama?.id
        mapHashMap["episode"] = currentIndex
        val observable = ApiFactory.getCndApi().addUserView(mapHashMap)
        observable.switchThread().subscribeWith(object : BaseObserver<Any?>() {
            override fun onSuccess(data: Any?) {
            }
        })
    }
}
