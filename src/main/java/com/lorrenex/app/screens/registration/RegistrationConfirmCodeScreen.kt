/*
 * Code-confirmation step destination that carries no data, only its tag.
 */
package com.lorrenex.app.screens.registration

class RegistrationConfirmCodeScreen : RegistrationFrgScreen(RegistrationFrgTag.CONFIRM_CODE)
