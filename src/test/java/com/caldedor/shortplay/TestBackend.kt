package com.caldedor.shortplay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.util.DramaDetailUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The backend stand-in for tests: one per JVM, with ApiFactory's base URL pointed at it. */
object TestBackend {

    /** Started on first use; set before ApiFactory is first used. */
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("shortplay.api.url", "http://localhost:${it.port()}/")
        }
    }

    fun start(): BackendServer = server

    /** The start intent of drama [id] (first list page) at [episode], as a list cell opens it. */
    fun openFromList(id: Long, episode: Int = 1): Intent? {
        fetchUser()
        val bean = ApiFactory.getCndApi().dramaList(hashMapOf<String, Any>("page" to 1)).blockingFirst().first { it.id == id }
        bean.index = episode
        DramaDetailUtils.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), bean)
        return nextStarted()
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Starts [cls] as the system would, through its whole start-up. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** As the app does on resume: fetches the device's user (made on first use) and saves it. */
    fun fetchUser(): UserMesBean {
        PrivacyHelper.putPrivacy(true)
        start()
        var me: UserMesBean? = null
        ApiFactory.getCndApi().me.switchThread().subscribeWith(object : BaseObserver<UserMesBean>() {
            override fun onSuccess(data: UserMesBean) {
                UserManage.getInstance().saveUserMes(data)
                me = data
            }
        })
        idleUntil { me != null }
        return me!!
    }

    /** The text views under [root], in layout order. */
    fun texts(root: View): List<TextView> = if (root is TextView) listOf(root)
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).flatMap { texts((root as ViewGroup).getChildAt(it)) }

    /** The first view under [root] that shows [text]. */
    fun viewWithText(root: View, text: String): View? = texts(root).firstOrNull { it.text.toString() == text }

    /** The latest toast's text, also for a toast that shows it in its own view (utilcode's ToastUtils). */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull()?.text?.toString() }

    /** A detail screen's unlock popup (ad or VIP), while it shows. */
    fun unlockPopup() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.ll_ad) != null }

    /** Opens the episode picker of the detail [screen] and answers its laid-out list. */
    fun picker(screen: Activity): RecyclerView {
        screen.findViewById<View>(R.id.ll_select_num).performClick()
        val rv = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.mRecyclerView) }
        idleUntil { rv()?.childCount ?: 0 > 0 }
        return rv()!!
    }

    /** Records in the server's history that the device's user watched [episode] of [dramaId]. */
    fun watch(dramaId: Long, episode: Int) {
        start()
        ApiFactory.getCndApi().addUserView(mapOf("drama_id" to dramaId, "episode" to episode)).blockingFirst()
    }
}
