/*
 * Checks that UserManage.isVip follows the VIP flag the test backend returns. fetchAndSaveMe
 * fetches the device's user through the me endpoint, saves it with saveUserMes, and waits for the
 * save. The test flips the server flag between two fetches.
 */
package com.caldedor.basemodel.util

import com.caldedor.basemodel.base.BaseApplication
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.TestBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserManageVipTest {

    /** As the splash does: fetch the device's user from the server, save it, ask isVip. */
    private fun fetchAndSaveMe() {
        var done = false
        // The saved bean is the only source of isVip that the assertions read.
        ApiFactory.getCndApi().me.switchThread().subscribeWith(object : BaseObserver<UserMesBean?>() {
            override fun onSuccess(data: UserMesBean?) {
                UserManage.getInstance().saveUserMes(data)
                done = true
            }
        })
        // Returns only after onSuccess has saved the user, so isVip reads the fresh value.
        TestBackend.idleUntil { done }
    }

    @Test
    fun vipStatusFromTheServerDecidesIsVip() {
        val server = TestBackend.start()
        // Consent is set first so the request is made for a known device.
        PrivacyHelper.putPrivacy(true)
        server.setVip(0)
        fetchAndSaveMe()
        assertFalse(UserManage.getInstance().isVip)

        server.setVip(1)
        fetchAndSaveMe()
        assertTrue(UserManage.getInstance().isVip)
        // The backend is shared by the whole JVM, so the flag is set back to 0 and later tests
        // start with a non-VIP user.
        server.setVip(0)
    }
}
