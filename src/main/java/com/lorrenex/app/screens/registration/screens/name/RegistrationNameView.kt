/*
 * Callbacks the name presenter calls to clear input, store the name and navigate.
 */
package com.lorrenex.app.screens.registration.screens.name

import com.lorrenex.app.common.arch.View

interface RegistrationNameView : View {

    fun clearNameInput()

    fun setName(name: String)

    fun goToBirthScreen()

    fun goToWeightAndPreasureScreen()
}
