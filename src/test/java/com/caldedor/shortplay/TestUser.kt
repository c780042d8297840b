/*
 * Helpers that run a test block as a server user and read views. fresh() grants privacy consent,
 * starts the test backend and cancels any leftover account. It then fetches the user from getMe
 * and stores it through UserManage, and can first swap in a subclass whose isLogin() is true. A
 * finally block clears the stored user, the singleton field and the server account, even when the
 * block throws.
 */
package com.caldedor.shortplay

import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.Userinfo
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import org.robolectric.shadows.ShadowDialog

/** A fresh server user saved as the app's user, deleted afterwards; [loggedIn]: isLogin() answers true. */
object TestUser {
    val api get() = ApiFactory.getApi()

    fun fresh(loggedIn: Boolean = false, block: (UserMesBean) -> Unit) {
        PrivacyHelper.putPrivacy(true)
        TestBackend.start()
        // A failing cancel is swallowed so setup goes on; the same holds for the teardown cancel
        // below.
        runCatching { api.authCancel().blockingFirst() }
        val me = api.getMe().blockingFirst()
        // The private static userManage field is opened by reflection so it can be replaced here
        // and set back to null in the finally block.
        val one = UserManage::class.java.getDeclaredField("userManage").apply { isAccessible = true }
        if (loggedIn) one.set(null, object : UserManage() { override fun isLogin() = true })
        UserManage.getInstance().saveUser(Userinfo(me.id, me.id, me.nickname, null, 0, null, null, 0, 0, 1))
        try {
            block(me)
        } finally {
            UserManage.getInstance().saveUser(null)
            one.set(null, null)
            runCatching { api.authCancel().blockingFirst() }
        }
    }

    /**
     * Posts an experience report with view_time set to points and blocks until the server answers.
     */
    fun gain(points: Int) = api.experience(mapOf("type" to 2100, "view_time" to points)).blockingFirst()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Null when no dialog was shown or the latest one is no longer showing, so callers can wait for a
 * popup to close.
 */
fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
