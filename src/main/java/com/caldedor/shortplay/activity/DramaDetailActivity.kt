/*
 * Plays one short drama in the DP SDK detail widget and blocks episodes past a free limit unless
 * the user is VIP or the episode is unlocked. doInit reads the drama id and start episode and asks
 * the view model for unlocked episodes. requestDrama runs when the SDK has already started, when
 * that unlock result arrives or when a successful DPInitEvent is posted. Each run fetches the
 * drama, fills the header and calls init, which builds the widget once and puts its fragment in
 * the container. The widget listener updates currentIndex, records each page change and adds
 * episodes unlocked through rewarded ads, and onPause reports the current episode to the server.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.util.Log
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaHistoryListBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityDramaDetailBinding
import com.caldedor.shortplay.dialog.DetailGatherPopupView
import com.caldedor.shortplay.dialog.UnlockGatherPopupViewV2
import com.caldedor.shortplay.event.DPInitEvent
import com.caldedor.shortplay.viewModel.DramaDetailViewModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe

class DramaDetailActivity : BaseDramaDetailActivity<DramaDetailViewModel, ActivityDramaDetailBinding>() {
    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance; each successful fetch
         * overwrites it, and the episode popup reads it.
         */
        var drama: DPDrama? = null
    }

    private var dramaId: Long = 0
    /**
     * isNeedBlock plays episodes up to this index without checking VIP status or unlocks.
     */
    private var mFreeIndexLimit: Int = 1
    /**
     * Filled from the server unlock list and from rewarded ads; duplicates can occur, and the code
     * only ever calls contains on it.
     */
    var mUnlockedIndexList: MutableList<Int> = arrayListOf()

    /**
     * A 1-based episode number that sets the widget's start episode and is passed to the episode
     * popup and the onPause history call.
     */
    private var currentIndex = 1

    /**
     * requestDrama can run up to three times, and this flag makes sure the widget and fragment are
     * only created once.
     */
    private var isInited: Boolean = false
    private var dpWidget: IDPWidget? = null

    /**
     * When the running activity gets a new intent, it jumps to the requested episode. For example,
     * a switch index of 4 while on episode 2 sets currentIndex to 4 and moves the widget there,
     * and a switch index of 0 is treated as 1.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val switchIndex = intent?.getIntExtra(KEY_SWITCH_INDEX, 1)
        if (switchIndex != null && switchIndex != currentIndex) {
            currentIndex = if (switchIndex == 0) 1 else switchIndex
            dpWidget?.setCurrentDramaIndex(currentIndex)
        }
    }

    override fun doInit() {
        super.doInit()
        try {
            // A missing extra leaves the id at 0, and a non-numeric one throws. The catch then
            // skips the index read and the request.
            dramaId = intent?.getStringExtra(KEY_DRAMA)?.toLong() ?: 0
            currentIndex = intent?.getIntExtra(KEY_SWITCH_INDEX, 1) ?: 1
            // If the SDK has not started yet, the request waits for dpInit.
            if (DPSdk.isStartSuccess()) {
                requestDrama()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The popup gets the shared drama, the current episode and the live unlocked list.
        binding.llSelectNum.setOnClickListener {
            XPopup.Builder(this)
                    .asCustom(
                            DetailGatherPopupView(this, drama, currentIndex, mUnlockedIndexList)
                    ).show()
        }

        // Only entries with is_unlock == 1 count. If the widget already exists, init returns
        // early, but isNeedBlock reads this list on each check, so the new unlocks still apply.
        vm?.unlockLiveData?.observe(this, {
            it.filter { unlockBean: DramaHistoryListBean ->
                unlockBean.is_unlock == 1
            }.forEach { bean ->
                mUnlockedIndexList.add(bean.episode_index)
            }
            if (DPSdk.isStartSuccess()) {
                requestDrama()
            }
        })
        vm?.userMess?.observe(this, {

        })
        vm?.getUnlock(dramaId)
    }

    @Subscribe
    fun dpInit(dpInitEvent: DPInitEvent) {
        // Failed SDK starts are ignored, which leaves the screen without a widget.
        if (dpInitEvent.isSuccess) {
            requestDrama()
        }
    }

    private fun requestDrama() {
        // Returning here avoids a null factory before the SDK is ready.
        if (DPSdk.factory() == null) return
        DPSdk.factory()
                .requestDrama(listOf(dramaId), object : IDPWidgetFactory.DramaCallback {
                    override fun onSuccess(dramaList: List<DPDrama>?, extra: MutableMap<String, Any>?) {
                        // Only the first drama returned for the single id is used, and it is
                        // stamped with the episode to open.
                        if (!dramaList.isNullOrEmpty()) {
                            drama = dramaList[0]
                            drama?.index = currentIndex
                            setDetailContent()
                        }
                        // A 0 index becomes 1 before init builds the widget with currentIndex.
                        if (currentIndex == 0) {
                            currentIndex = 1
                        }
                        // init is called even when the list is empty. initWidget then builds
                        // nothing if no drama is stored.
                        init()
                    }

                    override fun onError(code: Int, msg: String?) {
                        Log.d(tag, "request failed, code = $code, msg = $msg")
                    }
                })
    }

    private fun setDetailContent() {
        drama?.let {
            // Status 0 shows as completed and any other value as ongoing. For example, a finished
            // 80-episode drama shows "《title》已完结共80集".
            val status = if (it.status == 0) "已完结" else "连载中"
            val dramaTitle = "《${it.title}》$status" + "共${it.total}集"
            binding.tvDramaMes.text = dramaTitle
            binding.tvIndex.text = "第${it.index}集"
        }
    }


    private fun init() {
        if (isInited) return
        // Stops a late fetch callback from adding a fragment to an activity that is closing.
        if (isFinishing) return
        initWidget()
        dpWidget?.let {
            // The widget's fragment replaces whatever is in fl_container, and the widget opens at
            // currentIndex.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment).commit()
        }
        isInited = true
    }

    private fun initWidget() {
        if (drama != null) {
            dpWidget = DPSdk.factory().createDramaDetail(DPWidgetDramaDetailParams.obtain()
                    //特定id短剧的详情页，传入的id应为短剧合集的id
                    .detailConfig(DPDramaDetailConfig.obtain("specific")
                            .hideLeftTopTips(true, null)
                            .hideMore(true)
                            .bottomOffset(5)//沉浸式进度条从下往上的偏移量
                            .listener(object : IDPDramaListener() {
                                // On each page change the labels and currentIndex follow the
                                // widget, and a viewing record built from the page params is sent
                                // through the view model.
                                override fun onDPPageChange(position: Int, params: MutableMap<String, Any?>?) {
                                    super.onDPPageChange(position, params)
                                    Log.d(tag, "onDPPageChange:" + params?.toString())
                                    // Without params there is no episode data, so the labels and
                                    // record are skipped.
                                    if (params == null) {
                                        return
                                    }
                                    binding.tvIndex.text = "第${params["index"]}集"
                                    binding.tvTitle.text = params["title"].toString()

                                    currentIndex = params["index"] as Int

                                    // A LinkedHashMap keeps the fields in the order they are
                                    // inserted.
                                    val requestMap: MutableMap<String, Any?> = LinkedHashMap()
                                    requestMap["episode_id"] = params["drama_id"]
                                    requestMap["episode_index"] = params["index"]
                                    requestMap["episode_total"] = params["total"]
                                    requestMap["status"] = params["status"]
                                    requestMap["title"] = params["title"]
                                    requestMap["cover_image"] = params["cover_image"]
                                    requestMap["desc"] = params["desc"]
                                    requestMap["script_name"] = params["script_name"]
                                    requestMap["script_author"] = params["script_author"]
                                    requestMap["is_view"] = 1
                                    requestMap["source_type"] = 20
                                    vm?.dramaRecord(requestMap)
                                }


                                override fun isNeedBlock(drama: DPDrama?, index: Int, userDramaInfo: MutableMap<String, Any?>?): Boolean {
                                    // A null drama is never blocked.
                                    if (drama == null) return false
                                    Log.d(tag, "isNeedBlock: index = $index")
                                    //未登录 或 未开通vip的情况下
                                    if (UserManage.getInstance().isVip) {
                                        return false
                                    }
                                    // With the limit at 1, episode 1 always plays, while episode 3
                                    // is blocked unless 3 is in mUnlockedIndexList or the user is
                                    // VIP.
                                    return index > mFreeIndexLimit && !mUnlockedIndexList.contains(index)
                                }

                                override fun showAdIfNeeded(drama: DPDrama?, listenerIndex: IDPDramaListener.Callback?, userDramaInfo: MutableMap<String, Any?>?) {
                                    super.showAdIfNeeded(drama, listenerIndex, userDramaInfo)
                                    if (drama == null) return
                                    Log.d(tag, "showAdIfNeeded:" + userDramaInfo?.toString())
                                    if (userDramaInfo == null) {
                                        return
                                    }
                                    // Falls back to episode 1 when the info has no index or the
                                    // value is not an Int.
                                    val index: Int = userDramaInfo["index"] as? Int ?: 1

                                    // Each call opens the unlock popup, and the widget stays
                                    // blocked until onDramaRewardArrived is called.
                                    XPopup.Builder(this@DramaDetailActivity)
                                            .asCustom(UnlockGatherPopupViewV2(this@DramaDetailActivity,
                                                    object : SimpleAdInterface() {
                                                        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                                                            super.onAdClose(isRewardValid, adExperienceBean)
                                                            // For example, a valid reward on episode 3 adds 3
                                                            // and 4, so the next isNeedBlock checks pass for
                                                            // both. An invalid reward adds nothing and sends no
                                                            // callback.
                                                            if (isRewardValid) {
                                                                mUnlockedIndexList.add(index)
                                                                //多解锁一集
                                                                mUnlockedIndexList.add(index + 1)
                                                                listenerIndex?.onDramaRewardArrived()
                                                            }
                                                        }
                                                    })).show()
                                }
                            })).id(drama!!.id).index(currentIndex))
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is sent when no user is logged in.
        if (UserManage.getInstance().userMes == null) return
        // Sent on every pause with the user id, drama id and current episode, and the response is
        // not used.
        val historyBean: MutableMap<String, Any> = LinkedHashMap()
        historyBean["user_id"] = UserManage.getInstance().userMes.id
        historyBean["drama_id"] = dramaId
        historyBean["episode"] = currentIndex
        val observable = ApiFactory.getCndApi().addUserView(historyBean)
        observable.switchThread().subscribeWith(object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget is released after the base class has unregistered from EventBus.
        dpWidget?.destroy()
    }

}
