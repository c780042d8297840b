/*
 * Runs the first resume of each instance through onFragmentResume(true), then sends later resumes
 * to onActivityResume when the host activity is still only STARTED, else to
 * onFragmentResume(false). Subscriptions that subclasses add to the shared disposable are cleared
 * when the view is destroyed.
 */
package com.caldedor.basemodel.base

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {

    /**
     * Only ever set to true, so the first-resume branch runs once per fragment instance.
     */
    private var loading = false
    val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onResume() {
        super.onResume()
        // The first resume returns early, so only later resumes reach the trace log.
        if (!loading) {
            loading = true
            onFragmentResume(true)
            return
        } else {
            // Resumed together with the host activity, or on its own (e.g. tab switch)
            if (activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
                onActivityResume()
            } else {
                onFragmentResume(false)
            }
        }

        Log.d("PageTrace", "onResume:${this::class.java.simpleName} ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("PageTrace", "onPause:${this::class.java.simpleName} ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable for subscriptions added after
        // the view is recreated.
        disposable.clear()
    }

    protected open fun onActivityResume() {
    }
    protected open fun onFragmentResume(first: Boolean) {
    }
}
