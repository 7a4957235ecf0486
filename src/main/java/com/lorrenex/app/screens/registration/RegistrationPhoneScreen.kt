/*
 * Phone step destination; showCloseBtn says whether it offers a close button.
 */
package com.lorrenex.app.screens.registration

class RegistrationPhoneScreen(val showCloseBtn: Boolean) : RegistrationFrgScreen(RegistrationFrgTag.PHONE)
