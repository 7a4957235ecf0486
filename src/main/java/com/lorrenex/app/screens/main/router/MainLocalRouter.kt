/*
 * Carries out MainRouter navigation from MainActivity. MainFrgScreen values become fragments that
 * are placed in the activity's container. Web pages open in a separate FragmentContainerActivity
 * that hosts a WebFragment. Other flows launch their own activities, and feedback goes out through
 * an email intent. The router keeps no state of its own and only uses the MainActivity it is
 * given.
 */
package com.lorrenex.app.screens.main.router

import android.content.Intent
import android.net.Uri
import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Router
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.main.AboutEngyScreen
import com.lorrenex.app.screens.main.BaevskyHistoryScreen
import com.lorrenex.app.screens.main.BlogScreen
import com.lorrenex.app.screens.main.ChatScreen
import com.lorrenex.app.screens.main.EditProfileScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.MeasurementHistoryScreen
import com.lorrenex.app.screens.main.MeasurementMainScreen
import com.lorrenex.app.screens.main.MeasurementResultScreen
import com.lorrenex.app.screens.main.MoreScreen
import com.lorrenex.app.screens.main.ProfileScreen
import com.lorrenex.app.screens.main.screens.chat.ChatFragment
import com.lorrenex.app.screens.main.screens.home.baevsky.HealthStateHistoryFragment
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainFragment
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryFragment
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyFragment
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfileFragment
import com.lorrenex.app.screens.main.screens.more.main.MoreFragment
import com.lorrenex.app.screens.main.screens.more.porfile.ProfileFragment
import com.lorrenex.app.screens.main.screens.tests.TestsActivity
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.result.MeasurementResultFragment
import timber.log.Timber
import java.util.Locale

class MainLocalRouter(private val activity: MainActivity) : Router, MainRouter {

    override fun openScreen(screen: MainFrgScreen) {
        // The when has no else branch, so each MainFrgScreen subtype must be matched here. Only
        // BaevskyHistoryScreen and MeasurementResultScreen pass screen data into their fragments.
        val fragment = when (screen) {
            is MeasurementMainScreen -> MeasurementMainFragment.create()
            is MeasurementHistoryScreen -> MeasurementHistoryFragment.create()
            is BlogScreen -> {
                // The blog is offered only when LocaleUtils accepts the current locale. It opens
                // with no title and with showBackButton false, unlike the web pages launched
                // below.
                if (LocaleUtils.isCurrentLocaleAvailableForExtensions()) {
                    WebFragment.create(
                        "https://healthapp.example/blog/?mobilewv=true",
                        null,
                        false,
                        ScreenType.BLOG
                    )
                } else {
                    Timber.e("Blog cannot be opened for current location: " + Locale.getDefault())
                    // This return leaves openScreen before any fragment transaction, so the
                    // current screen stays shown. The only trace of the refusal is the logged
                    // default locale.
                    return
                }
            }
            is ChatScreen -> ChatFragment.create()
            is MoreScreen -> MoreFragment.create()
            is ProfileScreen -> ProfileFragment.create()
            is EditProfileScreen -> EditProfileFragment.create()
            is AboutEngyScreen -> AboutEngyFragment.create()
            is BaevskyHistoryScreen -> HealthStateHistoryFragment.create(screen.baevskyHistory)
            is MeasurementResultScreen -> MeasurementResultFragment.create(
                screen.measurementResult,
                screen.justMeasured
            )
        }

        val fragmentManager = activity.supportFragmentManager
        // isRootScreen decides which Router helper places the fragment into R.id.container.
        if (screen.isRootScreen) {
            showFragmentAsRoot(fragmentManager, R.id.container, fragment)
        } else {
            showFragment(fragmentManager, R.id.container, fragment)
        }
    }

    override fun openHasDevice() = HasDeviceActivity.launch(activity)

    override fun openLogin() = RegistrationActivity.launch(activity, true)

    override fun openTests() = TestsActivity.launch(activity)

    override fun openMeasurement(type: MeasurementType) {
        MeasurementActivity.launch(activity, type)
    }

    override fun openOnBoarding(type: MeasurementType) = OnBoardingActivity.launch(activity, type)

    /**
     * Unlike openScreen, articles open in a new FragmentContainerActivity. The WebFragment gets
     * the article's url and title, a back button, and the extra params from
     * WebFragment.getArticleParams.
     */
    override fun openArticle(article: Article) {
        FragmentContainerActivity.launch(
            activity,
            WebFragment.create(
                article.url,
                article.title,
                true,
                ScreenType.ARTICLE,
                WebFragment.getArticleParams(article)
            )
        )
    }

    /**
     * Named arguments pass an empty title and leave every other WebFragment.create parameter at
     * its default.
     */
    override fun openIndicatorDetails(url: String) {
        FragmentContainerActivity.launch(
            activity,
            WebFragment.create(
                url = url,
                title = "",
                showBackButton = true,
                screenType = ScreenType.INDICATOR_DETAILS
            )
        )
    }

    /**
     * The title is read from resources here, while the privacy and terms pages pass an empty
     * title.
     */
    override fun openIndicatorsInDynamicsScreen() = FragmentContainerActivity.launch(
        activity,
        WebFragment.create(
            "https://healthapp.example/reports/app.php",
            activity.getString(R.string.indicators_in_dynamics),
            true,
            ScreenType.INDICATORS_IN_DYNAMICS
        )
    )


    /**
     * Builds a mailto SENDTO intent with the subject and app version pre-filled. It starts an
     * email app only if one can handle the intent. Otherwise the caller is told through
     * onNoEmailAppFound.
     */
    override fun writeFeedback(onNoEmailAppFound: () -> Unit) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.data = Uri.parse("mailto:feedback@healthapp.example")
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.more_email_subject))
        // The two fixed literals are formatted into the more_app_version resource string.
        val appVersion = activity.getString(
            R.string.more_app_version,
            "1.4.0",
            84
        )
        // The two leading newlines place the version text below the space where the user writes.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n$appVersion")
        // resolveActivity returns null when no installed app handles the intent. Checking first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            onNoEmailAppFound()
        }
    }

    /**
     * Same pattern as openTermsOfUse, differing only in the page and the ScreenType.
     */
    override fun openPrivacyPolicy() = FragmentContainerActivity.launch(
        activity,
        WebFragment.create(
            "https://healthapp.example/legal/privacy",
            "",
            true,
            ScreenType.PRIVACY_POLICY
        )
    )

    override fun openTermsOfUse() = FragmentContainerActivity.launch(
        activity,
        WebFragment.create(
            "https://healthapp.example/legal/mobile_agreement/",
            "",
            true,
            ScreenType.MOBILE_AGREEMENT
        )
    )

    /**
     * The requestCode is passed unchanged to MainPaymentsActivity.launchForResult.
     */
    override fun openPurchaseForResult(requestCode: Int) {
        MainPaymentsActivity.launchForResult(activity, requestCode)
    }
}
