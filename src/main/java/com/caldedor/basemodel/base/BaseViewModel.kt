package com.caldedor.basemodel.base

import androidx.lifecycle.ViewModel
import com.caldedor.basemodel.extension.switchThread
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    /** Requests of this model; cleared with it. */
    val compositeDisposable = CompositeDisposable()

    /** Runs the request on an io thread and delivers to [observer] on the main thread. */
    fun <T> addSubscribe(observable: Observable<T>, observer: BaseObserver<T>) {
        compositeDisposable.add(observable.switchThread().subscribeWith(observer))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
