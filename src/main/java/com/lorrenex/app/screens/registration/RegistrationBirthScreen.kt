/*
 * Birthday step destination, carrying an optional birthday and gender plus a pageThreeVisited
 * flag.
 */
package com.lorrenex.app.screens.registration

import com.lorrenex.app.screens.registration.data.BirthDay

class RegistrationBirthScreen(
    val birthDay: BirthDay?,
    val gender: String?,
    val pageThreeVisited: Boolean
) : RegistrationFrgScreen(RegistrationFrgTag.BIRTH_DAY)
