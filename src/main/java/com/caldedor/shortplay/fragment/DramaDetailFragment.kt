/*
 * Plays one episode of a drama inside DramaDetailSelfActivity, taking the drama id and episode
 * index from the arguments set by newInstance. On the first resume it either fetches the episode's
 * video URL and starts the player, or, for a locked episode, shows an unlock popup. A rewarded ad
 * in that popup adds episodes to the activity's shared unlocked list before fetching. The
 * onResume, onPause and onDestroy overrides resume, pause and release the player's current video.
 */
package com.caldedor.shortplay.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaInfo
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.activity.DramaDetailSelfActivity
import com.caldedor.shortplay.databinding.FragmentDramaDetailBinding
import com.caldedor.shortplay.dialog.UnlockGatherPopupViewV2
import com.lxj.xpopup.XPopup

class DramaDetailFragment:
    BaseMVVMFragment<BaseViewModel, FragmentDramaDetailBinding>() {
    /**
     * Both are filled in initView and stay null only when arguments is null; getDetail sends them
     * as drama_id and episode.
     */
    var id: Long? = null
    var index: Int? = null
    /**
     * Indexes at or below this value play without VIP or unlock, so index 0 and 1 are free here.
     */
    private var mFreeIndexLimit : Int = 1
    // The screen's one list, which the episode picker and the other episodes' pages also read.
    private val mUnlockedIndexList get() = (activity as DramaDetailSelfActivity).mUnlockedIndexList

    companion object {
        const val TAG = "DramaDetailFragment"
        /**
         * Passing id and index as arguments keeps them when the system re-creates the fragment,
         * which constructor values would not survive.
         */
        fun newInstance(id: Long, index: Int): DramaDetailFragment {
            val fragment = DramaDetailFragment()
            val args = Bundle().apply {
                putLong("id", id)
                putInt("index", index)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaDetailBinding {
        return FragmentDramaDetailBinding.inflate(inflater)
    }

    override fun initView() {
        id = arguments?.getLong("id")
        index = arguments?.getInt("index")
        // The player setup needs the position, so it is skipped when arguments were absent.
        if(id!=null && index!=null){
            binding.detailPlayer.titleTextView.visibility = View.GONE
            binding.detailPlayer.backButton.visibility = View.GONE
            binding.detailPlayer.setPlayPosition(index!!)
            binding.detailPlayer.setReleaseWhenLossAudio(false)

        }
    }

    /**
     * Requests the episode's DramaInfo; on success it sets the video URL on the player and starts
     * playback, and a null body does nothing. The subscription is added to disposable.
     */
    private fun getDetail(){
        val map = mutableMapOf<String, Any?>()
        map["drama_id"] = id
        map["episode"] = index
        ApiFactory.getCndApi().dramaInfo(map).switchThread().subscribeWith(object : BaseObserver<DramaInfo>() {
            override fun onSuccess(data: DramaInfo?) {
                data?.let {
                    binding.detailPlayer.setUp(it.video_url, false, "")
                    binding.detailPlayer.startPlayLogic()
                }


            }

        }).addIntoComposite(disposable)
    }

    /**
     * Only the first resume loads anything. A locked episode shows the popup instead, and
     * getDetail then runs from the popup callback only after a rewarded ad.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        Log.d(TAG, "onFragmentResume: $first ---$index")
        if (first) {
            if(needShowUnlockPop()){
                showUnlockPop()
            }else{
                getDetail()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复当前播放器状态
        binding.detailPlayer.currentPlayer
            ?.onVideoResume(false)
        // 关键地方：自动重新开始播放
        if (!binding.detailPlayer.isInPlayingState) {
            binding.detailPlayer.startPlayLogic()
        }
    }

    private fun needShowUnlockPop():Boolean{
        // Episodes up to mFreeIndexLimit (1) play free. For example, a non-VIP user must unlock
        // index 2 unless it is already in mUnlockedIndexList. index must be non-null here.
        return !UserManage.getInstance().isVip && index!! > mFreeIndexLimit && !mUnlockedIndexList.contains(index)
    }

    private fun showUnlockPop() {
        XPopup.Builder(context).asCustom(
            UnlockGatherPopupViewV2(requireContext(),object :SimpleAdInterface(){
                override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                    super.onAdClose(isRewardValid, adExperienceBean)
                    // A close without a valid reward unlocks nothing and loads no video.
                    if (isRewardValid) {
                        // A rewarded ad unlocks this episode and the next one
                        mUnlockedIndexList.add(index!!)
                        // For index 3 the list gains 3 and 4, so needShowUnlockPop on the page for
                        // episode 4 returns false, since that page reads the same activity list.
                        mUnlockedIndexList.add(index!!+1)
                        getDetail()
                    }
                }
            })
        ).show()
    }

    // 在组件暂停时
    override fun onPause() {
        super.onPause()
        // 暂停当前视频
        binding.detailPlayer.currentPlayer
            ?.onVideoPause()
    }

    // 在组件销毁时
    override fun onDestroy() {
        super.onDestroy()
        // 释放当前播放器资源
        binding.detailPlayer.currentPlayer
            ?.release()
    }
}
