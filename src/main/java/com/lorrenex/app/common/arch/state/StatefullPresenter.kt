package com.lorrenex.app.common.arch.state

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.arch.View

/**
 * Presenter whose subclasses must write their state into a State and read it back.
 */
abstract class StatefullPresenter<V : View> : Presenter<V>() {

    abstract fun saveState(state: State)

    abstract fun restoreState(state: State)
}
