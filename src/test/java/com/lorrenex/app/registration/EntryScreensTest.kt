/*
 * Robolectric tests of the screens a user meets before signing in: the splash, the question
 * whether the user has the device, onboarding and the instruction screen. Each test starts from an
 * emptied Paper book, so stored flags such as first launch and onboarding shown begin unset.
 * Screens are built with Robolectric and tapped through small helpers that click, drain the main
 * looper and return the next started intent. Those intents are then checked by target class and
 * extras, and onboarding pages are read from the pager's fragments by their switcher tags.
 */
package com.lorrenex.app.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorrenex.app.R
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.instruction.InstructionActivity
import com.lorrenex.app.screens.main.ChatScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.splash.SplashActivity
import com.lorrenex.app.utils.DeviceType
import io.paperdb.Paper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher, the has-device choice, onboarding and the instruction screen. */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest {

    @Before
    fun freshInstall() {
        // Destroying the default Paper book wipes stored state, so each test sees a first launch.
        Paper.book().destroy()
    }

    /**
     * Clicks, drains the main looper so posted work runs, then takes the next activity this screen
     * started, or null when it started none.
     */
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idleMain()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Throws if the intent has no explicit component.
     */
    private fun Intent.opens() = component!!.className

    /** The splash animates, records the first launch, and opens the choice or (signed in) main. */
    @Test
    fun splashOpensChoiceOrMain() {
        // isAppFirstLaunch is true before the splash runs and false once it has opened the next
        // screen.
        val local = app().localRepository
        assertTrue(local.isAppFirstLaunch())
        // The splash animates before it navigates, so the clock is advanced until it starts
        // something.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HasDeviceActivity::class.java.name, runUntilStarted(first).opens())
        assertTrue(first.isFinishing)
        assertFalse(local.isAppFirstLaunch())

        // On the second run the user is signed in, and the extra naming the starting screen is
        // passed on to MainActivity unchanged.
        local.setAuthenticated(true)
        val push = Intent(app(), SplashActivity::class.java).putExtra(MainActivity.ARG_STARTED_SCREEN, ChatScreen)
        val main = runUntilStarted(Robolectric.buildActivity(SplashActivity::class.java, push).setup().get())
        assertEquals(MainActivity::class.java.name, main.opens())
        assertEquals(ChatScreen, main.getSerializableExtra(MainActivity.ARG_STARTED_SCREEN))
    }

    /** Yes → registration without a close button, no → main as a guest, buy → the shop page. */
    @Test
    fun hasDeviceChoices() {
        val activity = Robolectric.buildActivity(HasDeviceActivity::class.java).setup().get()
        val yes = activity.tap(R.id.btnHasDevice)!!
        assertEquals(RegistrationActivity::class.java.name, yes.opens())
        // The default is true, so this passes only if the extra is present and set to false.
        assertFalse(yes.getBooleanExtra("com.lorrenex.app.ARG_SHOW_CLOSE_BTN", true))
        assertEquals(MainActivity::class.java.name, activity.tap(R.id.btnNoDevice)!!.opens())
        val buy = activity.tap(R.id.txtBuyEngyBeat)!!
        assertEquals(FragmentContainerActivity::class.java.name, buy.opens())
        assertEquals(WebFragment::class.java.name, buy.getStringExtra("com.lorrenex.app.FRAGMENT_NAME"))
        val page = buy.getBundleExtra("com.lorrenex.app.FRAGMENT_PARAMS")!!
        // The page carries the shop URL and a screen type that the web fragment receives.
        assertEquals("https://shop.example/device/?utm_sourse=android_app", page.getString("com.lorrenex.app.URL"))
        assertEquals(ScreenType.BUY_ENGY, page.getSerializable("com.lorrenex.app.SCREEN_TYPE"))
        // None of the three choices finishes the question screen.
        assertFalse(activity.isFinishing)
    }

    /**
     * Extra key for the measurement type, which onboarding receives and passes on unchanged to
     * MeasurementActivity.
     */
    private val typeKey = "com.lorrenex.app.MEASUREMENT_TYPE"

    /**
     * Builds onboarding with the given intent, run through create, start and resume.
     */
    private fun onboarding(intent: Intent) = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()

    /** Pages through with Next; returns the title shown on each of the pages. */
    private fun OnBoardingActivity.pageToEnd(): List<String> = (0..3).map { page ->
        assertEquals(page, findViewById<ViewPager>(R.id.onBoardingContainer).currentItem)
        // The pager's fragments are found by their tags "android:switcher:<container
        // id>:<position>"; Next is tapped only on pages 0 to 2, so the walk ends on page 3.
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.onBoardingContainer}:$page")!!.requireView()
            .findViewById<TextView>(R.id.onboardingPageTitle).text.toString()
            .also { if (page < 3) tap(R.id.btnNextStep) }
    }

    /** Four pages, then "start measuring" (or skip) opens that measurement. */
    @Test
    fun onboardingBeforeMeasurement() {
        val typed = Intent(app(), OnBoardingActivity::class.java).putExtra(typeKey, "HEART_RATE_VARIABILITY_2_MIN")
        val activity = onboarding(typed)
        val titles = activity.pageToEnd()
        // Four different titles, so every page has its own.
        assertEquals(4, titles.distinct().size)
        assertEquals(listOf("Know your heart", "Track over time"), listOf(titles.first(), titles.last()))
        // On the last page the Next button is relabelled, and tapping it opens the measurement.
        assertEquals("Start measuring", activity.findViewById<TextView>(R.id.btnNextStep).text.toString())
        val measurement = activity.tap(R.id.btnNextStep)!!
        assertEquals(MeasurementActivity::class.java.name, measurement.opens())
        assertEquals("HEART_RATE_VARIABILITY_2_MIN", measurement.getStringExtra(typeKey))
        assertTrue(activity.isFinishing)
        // Finishing onboarding records that it has been shown.
        assertTrue(app().localRepository.isOnBoardingShown)

        // A new onboarding with the same intent: Skip opens the same measurement.
        assertEquals(MeasurementActivity::class.java.name, onboarding(typed).tap(R.id.textSkip)!!.opens())
    }

    /** The instruction screen: the device switch changes the texts; onboarding opens from it and just closes. */
    @Test
    fun instructionShowsOnboarding() {
        // The screen starts on the HRM, whose name heads it; tapping the first entry in the device
        // selector switches the name to the ECG device's.
        val intent = Intent(app(), InstructionActivity::class.java).putExtra("com.lorrenex.app.SELECTED_DEVICE", DeviceType.HRM)
        val activity = Robolectric.buildActivity(InstructionActivity::class.java, intent).setup().get()
        idleMain()
        val title = activity.findViewById<TextView>(R.id.textDeviceName)
        assertEquals("Heart rate monitor", title.text.toString())
        activity.findViewById<RecyclerView>(R.id.deviceSelector).getChildAt(0).findViewById<View>(R.id.btnDevice).performClick()
        assertEquals("Engy Beat", title.text.toString())

        // Opened from the instruction screen, onboarding leaves that screen open, keeps Skip
        // invisible, and on Done finishes without starting another activity.
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, activity.tap(R.id.textShowOnboarding)!!).setup()
        val onboarding = screen.get()
        assertFalse(activity.isFinishing)
        assertEquals(View.INVISIBLE, onboarding.findViewById<View>(R.id.textSkip).visibility)
        onboarding.pageToEnd()
        screen.pause().resume() // left and back on the last page: still there
        assertEquals(3, onboarding.findViewById<ViewPager>(R.id.onBoardingContainer).currentItem)
        assertEquals("Done", onboarding.findViewById<TextView>(R.id.btnNextStep).text.toString())
        assertNull(onboarding.tap(R.id.btnNextStep))
        assertTrue(onboarding.isFinishing)
    }
}
