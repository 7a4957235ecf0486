/*
 * Names the registration steps; the activity looks up step fragments by these names.
 */
package com.lorrenex.app.screens.registration

enum class RegistrationFrgTag {
    PHONE, CONFIRM_CODE, NAME, BIRTH_DAY, WEIGHT_AND_PRESSURE
}
