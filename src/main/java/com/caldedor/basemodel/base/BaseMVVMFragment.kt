package com.caldedor.basemodel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with a binding B and a view model VM (created in onCreate for the type argument).
 * initView() runs once the view exists.
 */
abstract class BaseMVVMFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment() {

    lateinit var binding: B
    var vm: VM? = null

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstTypeArgument(javaClass, BaseMVVMFragment::class.java)?.let {
            vm = ViewModelProvider(this).get(it as Class<VM>)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
