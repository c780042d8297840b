/*
 * Shows a diagnostics screen that prints the emulator, phone and root checks and shows a toast
 * whenever the shake helper reports a shake. The helper is created lazily on first use in doInit
 * and stopped in onDestroy.
 */
package com.caldedor.shortplay.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.shortplay.databinding.ActivityTestBinding
import com.caldedor.shortplay.util.SensorManagerHelper

class TestActivity : BaseMVVMActivity<BaseViewModel,ActivityTestBinding>() {


    override fun getViewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    val sensorManagerHelper by lazy { SensorManagerHelper(this) }

    override fun doInit() {
        var root = false
        // Any exception from the root check leaves root as false.
        try {
            root = AppUtils.isAppRoot()
        } catch (e: Exception) {
        }
        binding.tvAll.text = "虚拟机:${CommonUtils.isEmulator()}\n手机:${PhoneUtils.isPhone()}\n是否root:${root}"
        sensorManagerHelper.setOnShakeListener(object :
            SensorManagerHelper.OnShakeListener {
            override fun onShake() {
                ToastUtils.showShort("摇起来")
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the helper is lazy, reading it here would create one if doInit never ran.
        sensorManagerHelper.stop()
    }

}
