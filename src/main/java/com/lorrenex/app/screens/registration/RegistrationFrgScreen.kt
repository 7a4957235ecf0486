/*
 * Sealed base of the registration step destinations, each tied to one RegistrationFrgTag.
 */
package com.lorrenex.app.screens.registration

sealed class RegistrationFrgScreen(
    val tag: RegistrationFrgTag
)
