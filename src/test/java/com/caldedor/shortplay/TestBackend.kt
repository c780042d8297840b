package com.caldedor.shortplay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.util.DramaDetailUtils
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

    /** With privacy agreed, saves the device's user from the server, as the splash does. */
    fun saveUser() {
        start()
        PrivacyHelper.putPrivacy(true)
        UserManage.getInstance().saveUserMes(ApiFactory.getCndApi().me.blockingFirst())
    }

    /** The start intent of drama [id] (first list page) at [episode], as a list cell opens it. */
    fun openFromList(id: Long, episode: Int = 1): Intent? {
        saveUser()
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

    /** The latest toast's text, also for utilcode's ToastUtils, which shows its text in a custom view. */
    fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Every TextView's text under [v]. */
    fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
