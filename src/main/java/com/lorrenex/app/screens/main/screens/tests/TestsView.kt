/*
 * Declares what the tests presenter calls on its screen: one method fills the list, and each of
 * the others shows one kind of error.
 */
package com.lorrenex.app.screens.main.screens.tests

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.main.screens.tests.data.TestItem

interface TestsView: View {

    fun initAdapter(testsList: MutableList<TestItem>)

    fun showServerError()

    fun showSessionError()

    fun showUnexpectedError()

    fun showMeasurementError()

    fun showError(message: String)
}
