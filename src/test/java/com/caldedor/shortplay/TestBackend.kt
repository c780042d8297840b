package com.caldedor.shortplay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Consents to privacy and stores the device's user as the server has it now. */
    fun freshUser(): UserMesBean {
        start()
        PrivacyHelper.putPrivacy(true)
        return ApiFactory.getCndApi().me.blockingFirst().also { UserManage.getInstance().saveUserMes(it) }
    }

    /** Records in the server's history that the device's user watched [episode] of [dramaId]. */
    fun watch(dramaId: Long, episode: Int) {
        start()
        ApiFactory.getCndApi().addUserView(mapOf("drama_id" to dramaId, "episode" to episode)).blockingFirst()
    }

    /** The first view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The latest toast's text, also of one shown with its own view (utilcode's ToastUtils), after idling. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
