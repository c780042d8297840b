/*
 * Gives short-drama screens a base that builds the content widget once DPSdk has started, whether
 * it had already started when onCreate runs or reports success later through a DPInitEvent on
 * EventBus. Subclasses create dpWidget in initDrawWidget. The lifecycle overrides pass resume,
 * pause, hidden and visibility changes to the widget's own fragment, and onDestroy destroys the
 * widget.
 */
package com.caldedor.shortplay.fragment

import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.shortplay.event.DPInitEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseDanceFragment<VM : ViewModel, B : ViewDataBinding> : BaseMVVMFragment<VM, B>() {

    /**
     * Set by subclasses in initDrawWidget and null until then, so every forward to the widget's
     * fragment below is skipped while it is null.
     */
    protected var dpWidget: IDPWidget? = null
    private var isInited = false
    private val TAG = "BaseDanceFragment"


    /**
     * EventBus calls this when the SDK reports its start result; a failed start leaves the widget
     * unbuilt.
     */
    @Subscribe
    fun dpInit(dpInitEvent: DPInitEvent) {
        if (dpInitEvent.isSuccess) {
            initWidget()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the started check lets a success event posted after this point still
        // reach dpInit, and initWidget's flag keeps the two paths from building twice; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        if (DPSdk.isStartSuccess()) {
            initWidget()
        }
    }

    // Builds the widget only once, after the SDK has started
    private fun initWidget() {
        if (isInited) {
            return
        }
        if (isAdded) {
            initDrawWidget()
        }
        isInited = true
    }

    abstract fun initDrawWidget()

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume")
        if (dpWidget?.fragment != null) {
            dpWidget!!.fragment.onResume()
        }
    }


    override fun onPause() {
        super.onPause()
        Log.d(TAG,"onPause")
        if (dpWidget?.fragment != null) {
            dpWidget!!.fragment.onPause()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dpWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dpWidget?.fragment?.userVisibleHint = isVisibleToUser
    }

    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
        EventBus.getDefault().unregister(this)
    }
}
