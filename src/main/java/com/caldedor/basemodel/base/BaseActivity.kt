package com.caldedor.basemodel.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.CompositeDisposable

open class BaseActivity : AppCompatActivity() {

    val TAG: String = javaClass.simpleName
    val tag: String get() = TAG

    /** Requests of this screen; disposed with it. */
    val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).init()
    }

    /** Dark status-bar text for light screens; dark screens return false. */
    open fun isStatusBarDarkFont(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
}
