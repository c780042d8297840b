/*
 * Checks the toast that BaseObserver.onError shows. In the first test a request to the test
 * backend fails, and the server's msg text is expected. In the second test onError gets a local
 * IOException directly, and the exception's own message is expected.
 */
package com.caldedor.basemodel.net

import com.caldedor.basemodel.base.BaseApplication
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.shortplay.TestBackend
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseObserverErrorTest {

    @Test
    fun showsTheServersMessageOfAFailedRequest() {
        TestBackend.start()
        // The existing comment below explains why consent is withheld here.
        PrivacyHelper.putPrivacy(false)
        var failed = false
        // no Device-Id before privacy consent: the server refuses with {"msg": "缺少 Device-Id"}
        ApiFactory.getCndApi().ads().switchThread().subscribeWith(object : BaseObserver<Any>() {
            override fun onSuccess(t: Any?) {}
            override fun onError(e: Throwable) {
                // The base handler runs first, so the toast already exists when the flag ends the
                // wait.
                super.onError(e)
                failed = true
            }
        })
        // The request completes asynchronously, so the main looper is run until onError sets the
        // flag; idleUntil gives up after 10 s by default.
        TestBackend.idleUntil { failed }
        assertEquals("缺少 Device-Id", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun showsTheErrorsOwnMessageOtherwise() {
        // No backend is involved here: onError is called by hand on a bare observer.
        object : BaseObserver<Any>() {
            override fun onSuccess(t: Any?) {}
        }.onError(IOException("timeout"))
        assertEquals("timeout", ShadowToast.getTextOfLatestToast())
    }
}
