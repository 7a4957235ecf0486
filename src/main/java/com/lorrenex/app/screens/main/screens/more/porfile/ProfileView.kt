/*
 * Contract the profile presenter calls: render a profile, or leave for the More screen.
 */
package com.lorrenex.app.screens.main.screens.more.porfile

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.registration.rest.model.Profile

interface ProfileView: View {

  fun setProfileData(profile: Profile)

  fun openMoreScreen()

}
