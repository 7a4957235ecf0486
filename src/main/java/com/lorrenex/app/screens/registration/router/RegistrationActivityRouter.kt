/*
 * Maps registration navigation requests onto the host RegistrationActivity. Step screens become
 * fragments swapped into one container, while the main screen and the privacy policy open as other
 * activities. openScreen picks the fragment for each screen type and fills it from that screen's
 * fields. replaceFragment then puts it in R.id.container under a tag taken from the screen.
 */
package com.lorrenex.app.screens.registration.router

import androidx.fragment.app.Fragment

import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Router
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.RegistrationBirthScreen
import com.lorrenex.app.screens.registration.RegistrationConfirmCodeScreen
import com.lorrenex.app.screens.registration.RegistrationFrgScreen
import com.lorrenex.app.screens.registration.RegistrationFrgTag
import com.lorrenex.app.screens.registration.RegistrationNameScreen
import com.lorrenex.app.screens.registration.RegistrationPhoneScreen
import com.lorrenex.app.screens.registration.RegistrationWeightAndPressureScreen
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataFragment
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment
import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformanceFragment
import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhoneFragment

class RegistrationActivityRouter(private val activity: RegistrationActivity) : Router, RegistrationRouter {

    override fun openMain() {
        MainActivity.launch(activity)
        // Finishing after the launch takes registration off the back stack, so Back from the main
        // screen does not return here.
        activity.finish()
    }

    /**
     * Shows the privacy agreement as a WebFragment in a separate FragmentContainerActivity,
     * leaving the registration activity and its current step underneath.
     */
    override fun openPrivacyPolicy() {
        FragmentContainerActivity.launch(
            activity,
            WebFragment.create("https://registration-docs.example/legal/mobile_privacy_agreement", null, true, ScreenType.PRIVACY_AGREEMENT)
        )
    }

    override fun openScreen(screen: RegistrationFrgScreen) {
        // Each screen type gets its own fragment built from that screen's saved fields, e.g.
        // RegistrationNameScreen passes the user name and both visited flags; a screen matching no
        // branch changes nothing.
        when (screen) {
            is RegistrationPhoneScreen -> replaceFragment(
                RegistrationPhoneFragment.create(screen.showCloseBtn),
                screen.tag
            )
            is RegistrationConfirmCodeScreen -> replaceFragment(
                RegistrationCodeFragment.create(),
                screen.tag
            )
            is RegistrationNameScreen -> replaceFragment(
                RegistrationNameFragment.create(
                    screen.userName,
                    screen.pageTwoVisited,
                    screen.pageThreeVisited
                ),
                screen.tag
            )
            is RegistrationBirthScreen -> replaceFragment(
                RegistrationDataFragment.create(
                    screen.birthDay,
                    screen.gender,
                    screen.pageThreeVisited
                ),
                screen.tag
            )
            is RegistrationWeightAndPressureScreen -> replaceFragment(
                RegistrationPerformanceFragment.create(
                    screen.weightAndPressure,
                    screen.height
                ),
                screen.tag
            )
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: RegistrationFrgTag) {
        // Swaps the fragment into the activity's R.id.container view through the four-argument
        // replaceFragment, with the tag's name as the fragment tag string.
        replaceFragment(activity.supportFragmentManager, R.id.container, fragment, tag.name)
    }
}
