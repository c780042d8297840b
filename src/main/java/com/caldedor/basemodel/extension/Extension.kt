package com.caldedor.basemodel.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.caldedor.basemodel.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Request on an io thread, answer on the main thread. */
fun <T> Observable<T>.switchThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Disposable.addIntoComposite(composite: CompositeDisposable) {
    composite.add(this)
}

fun View.show() {
    visibility = View.VISIBLE
}

/** gone = false keeps the view's space (INVISIBLE). */
fun View.hide(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun Context.toast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(msg: CharSequence) {
    context?.toast(msg)
}

fun CharSequence.toast() {
    Utils.getApp().toast(this)
}

/** The empty state of a list: a text view, id tv_content, sized for [recyclerView]. */
@Suppress("UnusedReceiverParameter")
fun Fragment.emptyDataView(recyclerView: RecyclerView): View =
    LayoutInflater.from(recyclerView.context).inflate(R.layout.empty_data_view, recyclerView, false)
