/*
 * Keyed object store for state, where the caller chooses getObject's type.
 */
package com.lorrenex.app.common.arch.state

interface State {

    fun putObject(key: Any, obj: Any)

    fun <T> getObject(key: Any): T?
}
