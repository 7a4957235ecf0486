/*
 * Collects Rx subscriptions so a subclass can dispose all of them with one cancel call.
 */
package com.lorrenex.app.common.arch

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxInteractor {

    private val subscriptions = CompositeDisposable()

    protected fun addSubscription(subscription: Disposable): Boolean {
        return subscriptions.add(subscription)
    }

    open fun cancel() {
        // clear keeps the container usable, so addSubscription still works after cancel.
        subscriptions.clear()
    }
}
