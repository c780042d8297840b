/*
 * Provides the shared setup for the drama detail screen: it inflates the detail layout, makes the
 * back button close the screen and keeps the status bar font light. It registers with the default
 * EventBus when created and unregisters when destroyed, so subclasses can receive DPInitEvent
 * posts through @Subscribe methods while the screen exists.
 */
package com.caldedor.shortplay.activity

import android.os.Bundle
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.shortplay.databinding.ActivityDramaDetailBinding
import com.caldedor.shortplay.event.DPInitEvent
import com.caldedor.shortplay.viewModel.DramaDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseDramaDetailActivity<T, U> : BaseMVVMActivity<DramaDetailViewModel, ActivityDramaDetailBinding>() {
    companion object {
        const val KEY_DRAMA = "key_drama"
        const val KEY_SWITCH_INDEX = "key_switch_index"
        const val KEY_DRAMA_BEAN = "KEY_DRAMA_BEAN"
        const val RECKON_BY_TIME = 1
    }
    override fun getViewBinding(): ActivityDramaDetailBinding {
        return ActivityDramaDetailBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check stops a second register call from throwing if the object is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * This empty handler means the class always has a subscriber method, which EventBus requires
     * of any object passed to register.
     */
    @Subscribe
    fun dpEventInit(dpInitEvent: DPInitEvent) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }
}
