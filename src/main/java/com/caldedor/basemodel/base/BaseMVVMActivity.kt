package com.caldedor.basemodel.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A screen with a binding B and a view model VM (created for the type argument). doInit() runs at
 * the end of onCreate. A TitleBar in the layout reports to this screen: left finishes it.
 */
abstract class BaseMVVMActivity<VM : ViewModel, B : ViewDataBinding> : BaseActivity(),
    OnTitleBarListener {

    lateinit var binding: B
    var vm: VM? = null

    abstract fun getViewBinding(): B

    abstract fun doInit()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        firstTypeArgument(javaClass, BaseMVVMActivity::class.java)?.let {
            vm = ViewModelProvider(this).get(it as Class<VM>)
        }
        findTitleBar(binding.root)?.setOnTitleBarListener(this)
        doInit()
    }

    private fun findTitleBar(view: View): TitleBar? {
        if (view is TitleBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitleBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar?) {
    }
}
