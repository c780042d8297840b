/*
 * Hosts the app's four main pages in a ViewPager2 that is driven only by a bottom tab bar, and
 * records an enter or leave statistics event whenever the visible tab changes, the activity
 * resumes, or it pauses. currentPosition holds the visible tab index; the tab listener, switchTab,
 * the save/restore pair and the tracking helpers all read or write it. EventBus messages feed
 * login, upgrade prompts, programmatic tab switches and payment refreshes into the view model or
 * UI. For users who are not VIP, a trial popup listing up to six dramas is fetched and shown at
 * most once per activity instance.
 */
package com.caldedor.shortplay.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.DramaBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.Weixin
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.adapter.MyFragmentStateAdapter
import com.caldedor.shortplay.databinding.ActivityMainBinding
import com.caldedor.shortplay.dialog.UpgradeGradePopView
import com.caldedor.shortplay.dialog.VIPTrialPopView
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.entity.TabEntity
import com.caldedor.shortplay.event.DPInitEvent
import com.caldedor.shortplay.fragment.DramaHomeFragment
import com.caldedor.shortplay.fragment.DramaListFragment
import com.caldedor.shortplay.fragment.MineFragment
import com.caldedor.shortplay.fragment.VipFragment
import com.caldedor.shortplay.viewModel.MainViewModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseMVVMActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Lazy so that the same instance goes into mFragments and is touched again in onResume to
     * reset lastClose.
     */
    private val dramaHomeFragment by lazy { DramaHomeFragment() }
    /**
     * Index order here must match mTitles and both icon arrays, because tab position N selects
     * page N.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private var exitTime = 0L
    /**
     * Index of the shown tab (0 to 3), used to choose the statistics codes and saved across
     * instance state.
     */
    var currentPosition = 0
    private val mTitles = arrayOf("短剧", "vip专享", "推荐", "我的")

    /**
     * Set before the request is sent, so later calls to getVipData do nothing even if the request
     * fails.
     */
    private var initVip = false

    /**
     * Same index order as mTitles; doInit reads both arrays with mTitles.indices, so each needs at
     * least four entries.
     */
    private val mIconUnselectIds: IntArray = intArrayOf(
        R.mipmap.ic_drama_ser,
        R.mipmap.ic_vip_ser,
        R.mipmap.ic_recommend_ser,
        R.mipmap.ic_mine_ser
    )

    private val mIconSelectIds: IntArray = intArrayOf(
        R.mipmap.ic_drama_sel,
        R.mipmap.ic_vip_sel,
        R.mipmap.ic_recommend_sel,
        R.mipmap.ic_mine_sel
    )

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        StatisticsHelper.track(1)
        // Paired with the unregister in onDestroy; without it the @Subscribe methods receive
        // nothing.
        EventBus.getDefault().register(
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshing the user here fires the userMesBean observer, which may lead to getVipData;
        // the initVip guard keeps that to one popup.
        vm?.user()
        // Pairs with exitEvent in onPause, so each visible period of the current tab gets an enter
        // and a leave event.
        joinEvent()
        dramaHomeFragment.lastClose = false
    }

    override fun onPause() {
        super.onPause()
        exitEvent()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun dpInit(dpInitEvent: DPInitEvent) {
        dpInitEvent.isSuccess
    }

    /**
     * 事件通知
     */
    @Subscribe
    fun onEventMessage(eventMessage: EventMessage<Any>) {
        // Event types handled here are WxAccessToken, upgradation, switchTab and PaySuccess. Each
        // casts data to the type that branch expects, so a mismatched payload throws
        // ClassCastException.
        if (eventMessage.type == EventConstant.WxAccessToken) {
            vm?.login(eventMessage.data as Weixin)
        } else if (eventMessage.type == EventConstant.upgradation) {
            // The upgrade dialog is shown only while this activity is on top; otherwise the event
            // is dropped.
            if (ActivityUtils.getTopActivity() == this) {
                XPopup.Builder(this)
                    .asCustom(UpgradeGradePopView(this, eventMessage.data as Int)).show()
            }
        } else if (eventMessage.type == EventConstant.switchTab) {
            // Unlike a tab click, this path sends no exitEvent or joinEvent statistics.
            switchTab(eventMessage.data as Int)
        } else if (eventMessage.type == EventConstant.PaySuccess) {
            vm?.user()
            // Comparing Any with true means only a Boolean true payload triggers paySuccess; a
            // null or any other value just refreshes the user.
            if (eventMessage.data == true) {
                vm?.paySuccess()
            }
        }
    }

    override fun doInit() {
        // Posted to the UI handler, so the VIP check runs after doInit returns rather than during
        // setup.
        UIHandler.get().post {
            if (!UserManage.getInstance().isVip()) {
                getVipData()
            }
        }

        vm?.user()
        mFragments.add(dramaHomeFragment)
        mFragments.add(VipFragment.newInstance())
        mFragments.add(DramaListFragment.newInstance())
        mFragments.add(MineFragment.newInstance())
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        binding.mViewPager.adapter =
            MyFragmentStateAdapter(supportFragmentManager, lifecycle, mFragments)
        // Swiping is disabled, so the bottom bar and switchTab are the only ways to change pages.
        binding.mViewPager.isUserInputEnabled = false
        // Keeps every page alive off screen, so switching tabs does not rebuild fragments.
        binding.mViewPager.offscreenPageLimit = mFragments.size
        binding.bottomBar.setTabData(mTabEntities)
        binding.bottomBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Animates only between neighbouring tabs: 0 to 1 scrolls smoothly, while 0 to 3
                // jumps straight there.
                binding.mViewPager.setCurrentItem(
                    position,
                    abs(position - currentPosition) == 1
                )
                // Must run before currentPosition is updated, so the leave event belongs to the
                // old tab and joinEvent then reports the new one.
                exitEvent(currentPosition)
                currentPosition = position
                joinEvent()

                // Tab 0 keeps the status bar as it is; every other tab sets light status bar text.
                if (position != 0) {
                    ImmersionBar.with(this@MainActivity).statusBarDarkFont(false).init()
                }

            }

            override fun onTabReselect(position: Int) {

            }
        })

        vm?.loginData?.observe(this) {
        }
        // Each user refresh repeats the non-VIP check; only the first call to getVipData sends a
        // request.
        vm?.userMesBean?.observe(this) { userMesBean: UserMesBean ->
            if (!UserManage.getInstance().isVip()) {
                getVipData()
            }

        }

        vm?.boxUseBean?.observe(this) {
        }
    }

    private fun getVipData() {
        if (initVip) {
            return
        }

        initVip = true
        val params = hashMapOf<String, Any>()
        // Only the first page of the list is requested.
        params["page"] = 1
        ApiFactory.getCndApi().dramaList(params).switchThread()
            .subscribeWith(object : BaseObserver<List<DramaBean>?>() {
                override fun onSuccess(t: List<DramaBean>?) {
                        t?.let {
                            val list = ArrayList<DramaBean>()
                            // The popup gets at most six dramas; for example, a 10-item response
                            // shows items 0 to 5, and a 4-item response shows all four.
                            if (it.size <= 6) {
                                list.addAll(it)
                            } else {
                                list.addAll(it.take(6))
                            }
                            XPopup.Builder(this@MainActivity)
                                .asCustom(VIPTrialPopView(this@MainActivity, list)).show()
                        }
                }
            }).addIntoComposite(disposable)
    }

    /**
     * Keeps the tab bar, the pager and currentPosition in step without animation and without
     * statistics calls.
     */
    private fun switchTab(position: Int) {
        binding.bottomBar.currentTab = position
        binding.mViewPager.setCurrentItem(position, false)
        currentPosition = position
    }

    private fun requestPermission() {
        if (PrivacyHelper.isAppStore()) {
            return
        }
        val permissionList = mutableListOf(
            Permission.READ_PHONE_STATE,
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )

        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Permission.READ_MEDIA_IMAGES)
            permissionList.add(Permission.READ_MEDIA_VIDEO)
            permissionList.add(Permission.READ_MEDIA_AUDIO)
        } else {
            permissionList.add(Permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Permission.READ_EXTERNAL_STORAGE)
        }

        XXPermissions.with(this)
            .permission(permissionList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onRestoreInstanceState; missing values default to 0.
        outState.putInt("currentPosition", currentPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // 恢复程序再次打开时被销毁的 Fragment 的位置
            currentPosition = savedInstanceState.getInt("currentPosition", 0)
            // Reapplies the saved tab so the bar and the pager show the page that was open before
            // the activity was recreated.
            switchTab(currentPosition)
        }
    }

    private fun login() {
        if (!UserManage.getInstance().isLogin()) {
            WeChatLoginDialog(this).show()
            return
        }
    }

    /**
     * Maps the current tab to its enter code; position 0 and any value outside 1 to 3 fall into
     * the else branch.
     */
    private fun joinEvent() {
        when (currentPosition) {
            1 -> {
                StatisticsHelper.track(1020)
            }

            2 -> {
                StatisticsHelper.track(1040)
            }

            3 -> {
                StatisticsHelper.track(1060)
            }

            else -> {
                StatisticsHelper.track(1000)
            }
        }
    }

    /**
     * Defaults to the current tab; onTabSelect passes the old position explicitly before
     * currentPosition changes.
     */
    private fun exitEvent(position: Int = currentPosition) {
        when (position) {
            1 -> {
                StatisticsHelper.track(1030)
            }

            2 -> {
                StatisticsHelper.track(1050)
            }

            3 -> {
                StatisticsHelper.track(1070)
            }

            else -> {
                StatisticsHelper.track(1010)
            }
        }

    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. A press at 0 ms shows the toast, and one at 1500 ms
        // exits. A second press at 2500 ms instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast("再按一次退出应用")
            exitTime = System.currentTimeMillis()
        } else {
            // Tracked before super.onBackPressed so the exit event is recorded while the activity
            // is still running.
            StatisticsHelper.track(110)
            super.onBackPressed()
        }
    }

    fun loginOut() {

    }

    fun initUserInfo(userMesBean: UserMesBean) {

    }

    private fun showNewPeoplePop() {

    }

    /**
     * 状态栏文字颜色
     */
    override fun isStatusBarDarkFont(): Boolean {
        // Always reports light status bar text to the base class; onTabSelect separately sets
        // light text for tabs 1 to 3.
        return false
    }
}
