/*
 * Shows one page that is either a short-drama preview or a full-screen draw-feed ad, chosen by the
 * id passed in the arguments bundle. For a drama id, initView asks the drama SDK for that one
 * drama. It then fills the cover, title and episode text, checks the saved-collection state over
 * the API, and mounts the SDK's detail player as a child fragment in fl_container. For the ad id,
 * it records a trace event, loads a single express draw ad and puts its rendered view in the same
 * container. The snowFlakeId and requestId fields carry the trace and ad ids from the ad callbacks
 * to the pause report, and loaded ads are kept so onDestroy can release them.
 */
package com.caldedor.shortplay.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.FragmentDramaListPalyBinding
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.util.DramaDetailUtils
import org.greenrobot.eventbus.Subscribe

class DramaListPlayFragment :
    BaseDanceFragment<BaseViewModel, FragmentDramaListPalyBinding>() {

    companion object {
        private const val KEY_DRAMA_ID = "DPDramaKey"
        private const val TAG = "DramaTabFragment"

        /**
         * Packs only the drama id, as a string, under KEY_DRAMA_ID; a null drama stores the text
         * "null", which initView fails to parse, so dramaId stays 0 and the ad branch is skipped.
         */
        fun newInstance(drama: DPDrama?): Fragment {
            val args = Bundle()
            args.putString(KEY_DRAMA_ID, drama?.id.toString())
            val fragment = DramaListPlayFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Set only by the requestDrama callback and null until the SDK answers, which is why the click
     * handlers and setDetailContent check it first.
     */
    private var drama: DPDrama? = null
    private var isCollect: Boolean = false
    /**
     * Parsed once in initView and compared to AD_ID both there and in onPause to tell ad pages
     * from drama pages.
     */
    private var dramaId = 0L
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaListPalyBinding {
        return FragmentDramaListPalyBinding.inflate(inflater)
    }


    override fun initView() {
        try {
            arguments?.let {
                // A missing key gives 0; a string that is not a number throws, is caught below,
                // and leaves dramaId at 0.
                dramaId = it.getString(KEY_DRAMA_ID)?.toLong() ?: 0
                // an id of -100 marks an ad page instead of a drama
                if (dramaId == DramaListFragment.AD_ID) {
                    triggerAd()
                    loadExpressDrawNativeAd()
                    binding.ll1.hide()
                    // This return leaves initView itself, since let is inline, so an ad page never
                    // requests a drama or sets the click listeners.
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The drama is requested only when the SDK reports a successful start; otherwise the cover
        // and text stay empty.
        if( DPSdk.isStartSuccess()) {
            requestDrama()
        }
        binding.ll1.show()
        binding.ivBg.show()
        binding.llToDetail.setOnClickListener {
            // Sets the episode index to 2 on the drama before handing it to the detail screen; if
            // no drama has loaded yet, null is passed.
            drama?.index= 2
            DramaDetailUtils.startActivity(dpDrama = drama)
        }
        binding.llChase.setOnClickListener {

            // Tapping chase does nothing until a drama is loaded, and only logged-out users get
            // the login dialog here.
            if(drama ==null){
                return@setOnClickListener
            }
            if(!UserManage.getInstance().isLogin()){
                WeChatLoginDialog(context).show()
            }
        }
    }
    /**
     * Created in triggerAd and reused as trace_id in the show, click and pause events, so all
     * reports from one ad page share it.
     */
    var snowFlakeId = ""
    /**
     * The request_id from the shown ad's mediaExtraInfo, captured in onAdShow and sent as ad_id by
     * onPause; it stays null if no ad was shown.
     */
    private var requestId:Any? = null
    // The loaded express ads, destroyed with the fragment.
    private var expressAds: List<TTNativeExpressAd>? = null
    /**
     * Runs before the ad load in initView, so every later ad callback reads the fresh snowFlakeId.
     */
    private fun triggerAd() {
        snowFlakeId = SnowFlake.getID().toString()
        val params = HashMap<String, Any>()
        params["event"] = 2000
        params["position"] = 200
        params["trace_id"] = snowFlakeId
        StatisticsHelper.track(params)
    }

    private fun requestDrama() {
        if (DPSdk.factory() == null) {
            return
        }
        // The factory takes a list, so the single id is wrapped in one.
        val dramaIds: MutableList<Long> = ArrayList()
        dramaIds.add(dramaId)
        DPSdk.factory().requestDrama(dramaIds, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String) {}
            // Only the first result is used; if it is null, setDetailContent and the widget
            // creation do nothing, while initDrawWidget still calls replaceFragment.
            override fun onSuccess(dramaList: List<DPDrama?>?, extraParams: Map<String, Any>) {
                if (dramaList != null && dramaList.isNotEmpty()) {
                    drama = dramaList[0]
                    setDetailContent()
                    initDrawWidget()
                }
            }
        })
    }

    private fun setDetailContent() {
        drama?.let {
            getIsCollect(it.id)
            GlideUtil.load(activity, it.coverImage, binding.ivBg)
            // The reward is half the episode total, truncated by toInt; for example, 81 episodes
            // gives 40.5, shown as 40.
            binding.tvMoney.text = "看完可赚" + (it.total * 0.5).toInt() + "元"
            binding.tvDesc.text = it.desc
            binding.tvTitle.text = it.title
            // A status of 0 selects the finished label; any other value selects the ongoing label.
            val status = if (it.status == 0) "已完结" else "连载中"
            binding.tvState.text = status + "共" + it.total + "集"

        }
    }


    /**
     * Skipped for logged-out users, who keep the layout's default icon and text.
     */
    private fun getIsCollect(id: Long) {
        if (!UserManage.getInstance().isLogin()) {
            return
        }
        // Resets to the not-collected look before the request, so that look stays unless the
        // server answers with a non-empty map.
        binding.ivCollect.setImageResource(R.drawable.ic_add)
        binding.tvCollect.text = "收藏"
        // The 30 is passed through unchanged, and the subscription is added to disposable.
        ApiFactory.getApi().getIsCollect(id, 30).switchThread().subscribeWith(object : BaseObserver<Any>() {

            override fun onSuccess(data: Any?) {
                data?.let {
                    // Any non-empty map counts as collected; an empty map or another type keeps
                    // the reset look and leaves isCollect unchanged.
                    if(it is Map<*, *> && it.isNotEmpty()){
                        binding.ivCollect.setImageResource(R.drawable.ic_collect)
                        binding.tvCollect.text = "已收藏"
                        isCollect =true
                    }
                }?:let {
                    // Reached only when data is null, because the let block above yields Unit, not
                    // null, for any other response.
                    isCollect =false
                }
            }
        }).addIntoComposite(disposable)
    }

    /**
     * Saves the loaded drama's id under the same key the arguments use; nothing is written before
     * the drama arrives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        drama?.let {
            outState.putString(KEY_DRAMA_ID, it.id.toString())
        }
    }

    private fun loadExpressDrawNativeAd() {
        // The slot height is the screen height minus the home bar, both through px2dp; if that
        // gives 360 by 800 for the screen and 50 for the bar, the slot asks for 360 by 750.
        val width = DensityUtils.px2dp(ScreenUtils.getScreenWidth()).toFloat()
        val height = DensityUtils.px2dp(ScreenUtils.getScreenHeight()).toFloat()
        val adSlot = AdSlot.Builder()
            .setCodeId(UrlConfig.drawAdId)
            .setExpressViewAcceptedSize(width, height - DensityUtils.px2dp(resources.getDimensionPixelSize(com.caldedor.basemodel.R.dimen.home_bar))) //期望个性化模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(1)
            .setAdCount(1)
            .build()
        // This listener is the only place that fills expressAds and the container; a load error is
        // just logged and leaves the container empty.
        TTAdSdk.getAdManager().createAdNative(context).loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "onError: $message")
            }

            override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                if (list == null || list.isEmpty()) {
                    Log.d(TAG, "onNativeExpressAdLoad: ad is null!")
                    return
                }
                // Kept so onDestroy can destroy every ad from this load.
                expressAds = list
                for (ad in list) {
                    ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                        override fun onVideoAdStartPlay() {
                            Log.d(TAG, "onVideoAdStartPlay: ")
                        }

                        override fun onVideoAdPaused() {
                            Log.d(TAG, "onVideoAdPaused: ")
                        }

                        override fun onVideoAdComplete() {
                            Log.d(TAG, "onVideoAdComplete: ")
                        }

                        override fun onClickRetry() {
                            Log.d(TAG, "onClickRetry: ")
                        }

                        override fun onVideoError(errorCode: Int, extraCode: Int) {

                        }

                        override fun onVideoAdContinuePlay() {

                        }

                        override fun onProgressUpdate(current: Long, duration: Long) {

                        }

                        override fun onVideoLoad() {
                            Log.d(TAG, "onVideoLoad: ")
                        }
                    })
                    ad.setCanInterruptVideoPlay(true)
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            val params = HashMap<String, Any>()
                            params["event"] = 2010
                            params["position"] = 200
                            params["trace_id"] = snowFlakeId
                            // This local shadows the requestId field, so a click never changes
                            // the ad_id that onPause reports; only onAdShow does.
                            val requestId = ad.mediaExtraInfo["request_id"]
                            requestId?.let {
                                params["ad_id"] = it.toString()
                            }
                            StatisticsHelper.track(params)
                        }

                        override fun onAdShow(view: View, type: Int) {
                            Log.d(TAG, "onAdShow: ")
                            val params = HashMap<String, Any>()
                            params["event"] = 2030
                            params["position"] = 200
                            params["trace_id"] = snowFlakeId
                            // Writes the field, not a local, so onPause later reports the id of
                            // the ad shown last.
                            requestId = ad.mediaExtraInfo["request_id"]
                            requestId?.let {
                                params["ad_id"] = it.toString()
                            }
                            StatisticsHelper.track(params)
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {

                        }

                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            Log.d(TAG, "onRenderSuccess: ")
                            // Clears the container and detaches the view from any former parent
                            // first, since addView throws when the view already has a parent.
                            binding.flContainer.removeAllViews()
                            CommonUtils.removeFromParent(view)
                            binding.flContainer.addView(view)
                        }
                    })
                    // Rendering starts for each ad, and a view reaches the screen only through
                    // onRenderSuccess.
                    ad.render()
                }
            }
        })
    }

    /**
     * Called from the requestDrama callback; it builds the SDK player for the loaded drama
     * starting at episode 1, then mounts it.
     */
    override fun initDrawWidget() {
        drama?.let { currentDrama ->
            dpWidget = DPSdk.factory().createDramaDetail(
                DPWidgetDramaDetailParams.obtain().id(currentDrama.id).index(1)
                    .detailConfig(DPDramaDetailConfig.obtain("specific")
                        .hideMore(true)
                        .bottomOffset(5)
                        .hideLeftTopTips(true, null)
                        .listener(object : IDPDramaListener() {
                            // The cover stays visible until the first video starts playing.
                            override fun onDPVideoPlay(map: Map<String, Any>?) {
                                super.onDPVideoPlay(map)
                                binding.ivBg.hide()
                                binding.flContainer.show()
                            }

                            // Episode 1 plays in place; a change to any other page shows a toast
                            // and opens the full detail screen at episode 2.
                            override fun onDPPageChange(index: Int, map: Map<String, Any>?) {
                                super.onDPPageChange(index, map)
                                map?.let {
                                    val pageIndex = it["index"] as Int
                                    if (pageIndex == 1) {
                                        return
                                    }
                                    toast("即将播放下一集")
                                    currentDrama.index = 2
                                    DramaDetailUtils.startActivity(context, currentDrama)
                                }
                            }

                            // Blocks unless the map's index is 1 or lower, so index 2 gives true,
                            // and a null map also gives true.
                            override fun isNeedBlock(dpDrama: DPDrama?, index: Int, map: Map<String, Any>?): Boolean {
                                var isNeed = true
                                map?.let {
                                    val pageIndex = it["index"] as Int
                                    if (pageIndex <= 1) {
                                        isNeed = false
                                    }
                                }
                                return isNeed
                            }
                        })
                    )
            )
        }
        replaceFragment()
    }

    /**
     * Acts only once dpWidget exists; commitNowAllowingStateLoss attaches the player at once and
     * does not throw if the state was already saved.
     */
    private fun replaceFragment() {
        dpWidget?.also { widget ->
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.fl_container, widget.fragment)
            ft.commitNowAllowingStateLoss()
        }
    }

    /**
     * Only ad pages report here, reusing the page's trace id and the last shown ad's request id;
     * ad_id is left out if no ad was shown.
     */
    override fun onPause() {
        super.onPause()
        if (dramaId == DramaListFragment.AD_ID) {
            val params = HashMap<String, Any>()
            params["event"] = 2020
            params["position"] = 200
            params["trace_id"] = snowFlakeId
            requestId?.let {
                params["ad_id"] = it.toString()
            }
            StatisticsHelper.track(params)
        }



        Log.d(TAG, "onPause: ")
    }

    /**
     * Releases every ad from the last successful load; nothing happens if none loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        expressAds?.forEach { it.destroy() }
    }

    @Subscribe
    fun event(eventMessage: EventMessage<String>) {

    }
}
