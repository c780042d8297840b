/*
 * Hosts fragments and popups in one AppCompatActivity controller and drives them against the test
 * backend. Each test body runs inside TestUser.fresh. page adds a fragment and keeps its view in
 * v, which text, shown and boxes then read. run advances the main looper's clock so that timers
 * fire. Tests that check posted events register the class with EventBus, and on collects those
 * events. close ends every test by unregistering and tearing the host down.
 */
package com.caldedor.shortplay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.widget.CircleProgressView
import com.caldedor.shortplay.TestBackend.idleUntil
import com.caldedor.shortplay.activity.MyWalletActivity
import com.caldedor.shortplay.dialog.*
import com.caldedor.shortplay.fragment.DrawFragment
import com.caldedor.shortplay.fragment.MoneyTaskFragment
import com.caldedor.shortplay.media.MediaServiceImpl
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The pages and popup that no route of this version reaches, hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class HostedScreensTest {
    /**
     * Built but not yet started; page() or the test sets it up, and close() pauses, stops and
     * destroys it.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)
    /**
     * Filled only in tests that register this instance with EventBus.
     */
    private val events = mutableListOf<EventMessage<*>>()
    private lateinit var v: View

    /**
     * EventBus delivers every EventMessage posted while this instance is registered.
     */
    @Subscribe
    fun on(e: EventMessage<Any?>) { events += e }

    private fun <F : Fragment> page(f: F) = f.also {
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        v = it.requireView()
    }

    /** The box list, as the page's own MyViewModel.boxUse() loads it. */
    private fun boxes() = v.findViewById<RecyclerView>(R.id.rv_task).also { rv -> idleUntil { rv.childCount > 1 } }

    /**
     * Advances the main looper's clock by ms and runs every task that comes due within that span.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * isShown is false when the view or any of its ancestors is not visible.
     */
    private fun shown(id: Int) = v.findViewById<View>(id).isShown

    /**
     * The first child of the dialog's content is the popup view itself, which the tests then cast.
     */
    private fun popup() = dialog()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @After
    fun close() { EventBus.getDefault().unregister(this); host.pause().stop().destroy() }

    @Test
    fun moneyTaskGuestSeesTheLoggedOutPage() = TestUser.fresh {
        page(MoneyTaskFragment())
        idleUntil { v.findViewById<View>(R.id.tv_content) != null }
        // A guest sees placeholder texts: a login prompt, the amount, 0% progress and the login
        // hint.
        assertEquals(listOf("请登录", "100元", "0%升级进度", "哎呀，你还没有登录呢\n快登录领新人红包吧。"),
            listOf(R.id.tv_name, R.id.tv_money_extract, R.id.tv_progress, R.id.tv_content).map { v.text(it) })
        v.findViewById<View>(R.id.ll_progress).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WeChatLoginDialog)
    }

    @Test
    fun moneyTaskOpensABoxWhoseWheelStopsAtTheServersPrize() = TestUser.fresh(loggedIn = true) { me ->
        TestUser.gain(150)
        page(MoneyTaskFragment())
        // Posts the same event the app posts after a login, then waits until the page shows the
        // user's nickname.
        EventBus.getDefault().post(EventMessage(EventConstant.LoginSuccess, true))
        idleUntil { v.text(R.id.tv_name) == me.nickname }
        v.findViewById<View>(R.id.ll_progress).performClick()
        // The level dialog states the current level and the experience still needed for the next
        // one.
        assertNotNull(TestBackend.viewWithText(dialog()!!, "当前等级2,下一级还需150经验值"))

        val rv = boxes()
        assertEquals(listOf("新用户宝箱", "开出现金自动打款"), (0..1).map { rv.getChildAt(it).text(R.id.tv_open_type) })
        rv.getChildAt(1).performClick()
        val wheel = popup() as OpenBoxPopupView
        // Waits for all nine tiles; index 4 is the middle one.
        idleUntil { wheel.mRecyclerView.childCount == 9 }
        wheel.mRecyclerView.getChildAt(4).performClick()
        // openBoxBean is set once the server's prize has arrived; the 8 s that follow give the
        // wheel time to stop and dismiss.
        idleUntil { wheel.openBoxBean != null }
        run(8_000)
        assertTrue(wheel.isDismiss)
        val prize = wheel.openBoxBean!!.amount
        // A cash prize must open the collection popup with its getTwoBalance text; any other prize
        // must show as 50 experience on the page.
        if (prize > 0) assertEquals(CalculateUtils.getTwoBalance(prize) + "元", dialog()!!.text(R.id.tv_money))
        else assertEquals("50经验值", v.text(R.id.tv_experience))
    }

    @Test
    fun moneyTaskBoxesOpenTheWalletOrTheResiduePopupWhoseButtonsSwitchTabs() = TestUser.fresh(loggedIn = true) {
        EventBus.getDefault().register(this)
        page(MoneyTaskFragment())
        val rv = boxes()
        rv.getChildAt(0).performClick()
        // The first box starts the wallet activity instead of a popup.
        assertEquals(MyWalletActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
        assertEquals("再开1个红包解锁", rv.getChildAt(1).text(R.id.tv_open_type))
        // Each pair holds a popup button and the tab it must request; the popup is opened again
        // for each pair because the button closes it.
        for ((button, tab) in listOf(R.id.tv_drama to 1, R.id.tv_draw to 2)) {
            rv.getChildAt(1).performClick()
            assertEquals("再看1次广告后领", dialog()!!.text(R.id.tv_num))
            dialog()!!.findViewById<View>(button).performClick()
            assertEquals(EventConstant.switchTab to tab, events.last().let { it.type to it.data })
            assertNull(dialog())
        }
    }

    /**
     * Adds DrawFragment first, then starts the content SDK, and waits until the ring has moved
     * above 0.
     */
    private fun play() = page(DrawFragment()).also {
        MediaServiceImpl.getInstance().init(RuntimeEnvironment.getApplication())
        idleUntil { ring() > 0 }
    }

    /**
     * Reads CircleProgressView's private current field by reflection, so renaming that field
     * breaks these tests.
     */
    private fun ring() = CircleProgressView::class.java.getDeclaredField("current")
        .apply { isAccessible = true }.getInt(v.findViewById(R.id.rcp))

    @Test
    fun drawRingFillsWhileTheFeedPlaysAndTheRedPacketOpensAt300Ticks() = TestUser.fresh(loggedIn = true) {
        val f = play()
        // After 15 s of looper time the counter must read 2.
        run(15_000)
        assertEquals("2", v.text(R.id.tv_current))
        val held = ring()
        // While the host is paused the ring must not move, so after 5 s it must still hold the
        // same value.
        host.pause()
        run(5_000)
        assertEquals(held, ring())
        var pulses = 0
        // Counts the starts of the fragment's animator from this point on.
        f.animator.addListener(object : AnimatorListenerAdapter() { override fun onAnimationStart(a: Animator) { pulses++ } })
        host.resume()
        // Advances in 100 ms steps, 300 steps at most, and stops stepping once the red packet
        // shows.
        repeat(300) { if (!shown(R.id.fl_open_red)) run(100) }
        // At that moment the counter reads 4, the ring is full at 100, the animator has pulsed
        // once, and the ring is hidden.
        assertTrue(v.text(R.id.tv_current) == "4" && ring() == 100 && pulses == 1 && !shown(R.id.rcp))
        v.findViewById<View>(R.id.fl_open_red).performClick()
        (popup() as OpenRedPopupView).findViewById<View>(R.id.tv_close).performClick()
        run(1_000)
        // After the popup closes the ring shows again and restarts at 5 to 15 within 1 s, with the
        // counter back at 1.
        assertTrue(shown(R.id.rcp) && !shown(R.id.fl_open_red) && ring() in 5..15 && v.text(R.id.tv_current) == "1")
    }

    @Test
    fun drawHoldsAGuestAtAFullRingAndAsksForLogin() = TestUser.fresh {
        play()
        // 40 s is enough time for a guest's ring to fill completely.
        run(40_000)
        assertEquals(listOf("2", "登录领现金红包"), listOf(v.text(R.id.tv_current), v.text(R.id.bt_red_hint)))
        assertTrue(ring() == 100 && !shown(R.id.fl_open_red))
        // Tapping the red packet as a guest must open the WeChat login dialog.
        v.findViewById<View>(R.id.iv_red).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WeChatLoginDialog)
    }

    @Test
    fun drawLoginWhileTicksAreQueuedKeepsTheRate() = TestUser.fresh(loggedIn = true) {
        play()
        // The login is posted right after the ring has started, while ticks may still be queued.
        EventBus.getDefault().post(EventMessage(EventConstant.LoginSuccess, true))
        val start = ring()
        run(2_000)
        assertTrue(ring() - start <= 20) // one tick per 100 ms at most
    }

    @Test
    fun boxPopupPaysAfterTheAdAndHappyAcceptCloses() = TestUser.fresh {
        val a = host.setup().get()
        // The popup is shown through XPopup on the host after setup.
        val box = XPopup.Builder(a).asCustom(BoxPopupView(a)).show() as BoxPopupView
        box.findViewById<View>(R.id.rl_receive).performClick()
        // The first tap plays the ad; the label changes once the payout is done, and the second
        // tap must dismiss.
        idleUntil { box.text(R.id.tv_receive) == "开心收下" }
        assertEquals("+0.1", box.text(R.id.tv_num))
        box.findViewById<View>(R.id.rl_receive).performClick()
        assertTrue(box.isDismiss)
    }
}
