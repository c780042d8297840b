package com.caldedor.shortplay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/** The episode pages of the detail screen: page i shows fragments[i], episode i + 1. */
class DramaDetailsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) :
    MyFragmentStateAdapter(fragmentManager, lifecycle, fragments)
