/*
 * Chooses between showing the stored profile and logging out, using ProfileInteractor for session
 * state and AnalyticsManager for the log-out event.
 */
package com.lorrenex.app.screens.main.screens.more.porfile

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.main.screens.more.porfile.domain.ProfileInteractor
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class ProfilePresenter(
  private val interactor: ProfileInteractor,
  private val analyticsManager: AnalyticsManager
) : Presenter<ProfileView>() {

  fun loadData() {
    val profile = interactor.profile
    // Losing authentication and having no profile both lead to logout and navigation to the More
    // screen.
    if (interactor.isAuthenticated() && profile != null) {
      view?.setProfileData(profile)
    } else {
      logOut()
    }
  }

  fun onLogOutPressed() {
    // Only a user-initiated log-out is tracked; the automatic one in loadData is not.
    analyticsManager.track(Event.ProfileLogOutPressed)
    logOut()
  }

  private fun logOut() {
    interactor.doLogout()
    // With no view bound, the logout still happens but the navigation is skipped.
    view?.openMoreScreen()
  }
}
