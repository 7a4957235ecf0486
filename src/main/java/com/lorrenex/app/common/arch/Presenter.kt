/*
 * Holds a nullable view, set by bindView and cleared by unbindView.
 */
package com.lorrenex.app.common.arch

abstract class Presenter<V : View> {

    var view: V? = null
        protected set

    fun bindView(view: V) {
        this.view = view
    }

    fun unbindView() {
        view = null
    }

}
