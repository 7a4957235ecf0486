/*
 * Drives the registration screens under Robolectric, with one test for each path: the phone number
 * step, the SMS code step with its resend countdown, Google and Apple sign-in, building a new
 * profile through the name, birth and measurement steps, and a returning user who goes straight to
 * main. The server address is set once for the class, before any app exists. Each test then starts
 * from an empty Paper store. State that a test changes (the Rx computation scheduler handler and
 * OAuthProvider.testEmail) is put back after every test. Two extension helpers on
 * RegistrationActivity read the birth wheels and check that MainActivity was started.
 */
package com.lorrenex.app.registration

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.lorrenex.app.R
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataFragment
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment
import com.lorrenex.app.support.TestBackend
import io.paperdb.Paper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    companion object {
        /** Before any App is created: App-wide services (the chat visitor API) take the server address then. */
        @BeforeClass
        @JvmStatic
        fun server() {
            // Starts the local server at most once per JVM on a free port (port 0) and stores its
            // URL in the lorrenex.api.url system property.
            TestBackend.use()
        }
    }

    @Before
    fun freshInstall() {
        // Each test runs as a fresh install; otherwise the auth state and profile that
        // returningUserGoesToMain stores would carry into the next test.
        Paper.book().destroy()
    }

    @After
    fun reset() {
        // Drops the TestScheduler that codeStep installs; if it stayed, later tests' Rx timers
        // would move only when that clock was advanced.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        // Clears the account email that the Apple sign-in tests set, so it cannot leak into the
        // next test.
        OAuthProvider.testEmail = null
    }

    /**
     * Every SMS message logged under the tag PhoneAuthStub, in order; codeStep compares the count
     * before and after a resend.
     */
    private fun sentCodes() = ShadowLog.getLogsForTag("PhoneAuthStub").map { it.msg }

    private fun RegistrationActivity.mainStarted(): Intent {
        // The start follows asynchronous work, so the test waits first; peeking leaves the intent
        // queued, and nextStartedActivity then consumes it, so a later check for no further start
        // sees only new starts.
        await { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    /** The number is formatted and validated, privacy gates Next/Google/Apple, the agreement opens, Next sends. */
    @Test
    fun phoneStep() = with(openRegistration()) {
        val error = stepView<TextInputLayout>(R.id.editUserPhoneInputLayout)
        // Eleven digits that fail validation show the error; the valid number is then shown with
        // its country code and dashes, and the error clears.
        typeKeys(R.id.editUserPhone, "10000000000")
        assertEquals("Invalid phone number", error.error)
        typeKeys(R.id.editUserPhone, "16502530003")
        assertEquals("+1 650-253-0003", text(R.id.editUserPhone))
        assertNull(error.error)
        val gated = listOf(R.id.btnNextStep, R.id.btnLoginGoogle, R.id.btnLoginApple)
        assertEquals(listOf(false, false, false), gated.map { stepView<View>(it).isEnabled })

        click(R.id.switchPrivacy)
        assertEquals(listOf(true, true, true), gated.map { stepView<View>(it).isEnabled })

        click(R.id.textPrivacy)
        val policy = shadowOf(this).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, policy.component!!.className)
        // The privacy text opens FragmentContainerActivity, with the agreement address inside the
        // FRAGMENT_PARAMS bundle.
        assertEquals("https://registration-docs.example/legal/mobile_privacy_agreement",
            policy.getBundleExtra("com.lorrenex.app.FRAGMENT_PARAMS")!!.getString("com.lorrenex.app.URL"))

        click(R.id.btnNextStep)
        await { getCurrentFragment() is RegistrationCodeFragment }
        // The log line holds the number in plain digits after the plus sign and the code the
        // provider last sent.
        assertTrue(sentCodes().contains("SMS code for +16502530003: ${PhoneAuthProvider.lastSentCode}"))
        // Back from the code step finishes the activity rather than returning to the phone step.
        onBackPressed()
        assertTrue("back leaves registration", isFinishing)
    }

    /** A wrong code shows the dialog, the countdown ends in resend which sends again, the code signs in. */
    @Test
    fun codeStep() = with(openRegistration()) {
        val clock = TestScheduler()
        // Rx computation work, including the countdown, now runs on this clock, so it moves only
        // through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        sendCodeTo("16502530004")

        // Picks whichever of the two codes differs from the one sent, so the code is always wrong.
        type(R.id.confirmCodeInput, if (PhoneAuthProvider.lastSentCode == "000000") "111111" else "000000")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(textsUnder(ShadowDialog.getLatestDialog().window!!.decorView)
            .containsAll(listOf("Confirmation code", "The SMS verification code is invalid.")))
        assertEquals("", text(R.id.confirmCodeInput))

        // After the first second the timer reads 60 s and resend stays hidden; 59 more seconds, 60
        // in all, end the countdown.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idleMain()
        assertEquals("Send the code again in 60 s", text(R.id.timer))
        assertFalse(shown(R.id.resendSmsCode))
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        idleMain()
        val sent = sentCodes().size
        val codeScreen = getCurrentFragment()
        click(R.id.resendSmsCode)
        // Resend puts a new code fragment in place, so the wait checks that the instance has
        // changed, not just the type.
        await { getCurrentFragment().let { it is RegistrationCodeFragment && it !== codeScreen } }
        assertEquals(sent + 1, sentCodes().size)

        typeSentCode()
        await { getCurrentFragment() is RegistrationNameFragment }
    }

    /** Google and Apple accounts sign in; a new account goes on to the name step. */
    @Test
    fun googleAndAppleSignIn() {
        with(openRegistration()) {
            click(R.id.switchPrivacy)
            click(R.id.btnLoginGoogle)
            // The Google button starts an activity for a result; the test answers with RESULT_OK
            // and an account email, as the sign-in screen would.
            val request = shadowOf(this).nextStartedActivityForResult.intent
            assertEquals(GoogleSignInClient.ACTION_SIGN_IN, request.action)
            shadowOf(this).receiveResult(request, Activity.RESULT_OK,
                Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "gina@example.test"))
            await { getCurrentFragment() is RegistrationNameFragment }
            // The uid is the provider prefix followed by the account email.
            assertEquals("google:gina@example.test", FirebaseAuth.getInstance().currentUser!!.uid)
        }
        // The Apple flow takes its account email from this field, which reset() clears.
        OAuthProvider.testEmail = "adam@example.test"
        with(openRegistration()) {
            click(R.id.switchPrivacy)
            click(R.id.btnLoginApple)
            await { getCurrentFragment() is RegistrationNameFragment }
            assertEquals("apple:adam@example.test", FirebaseAuth.getInstance().currentUser!!.uid)
        }
    }

    /** A slow finger drag on a wheel, up or down, until [label] stands in its middle; then the finger lifts. */
    private fun WheelPicker.dragTo(label: String) {
        val t = SystemClock.uptimeMillis()
        // If the label lies after the current item, the finger moves up 2 px each event, otherwise
        // down; every event shares down time t and x = 10.
        val step = if (data.indexOfFirst { it.toString() == label } > currentItemPosition) -2f else 2f
        var y = 400f
        fun touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // The y bound ends a drag whose label is never reached: about 2,700 moves upward from 400,
        // or 2,300 downward.
        while (data[currentItemPosition].toString() != label && y in -5000f..5000f) {
            y += step
            touch(MotionEvent.ACTION_MOVE)
        }
        touch(MotionEvent.ACTION_UP)
    }

    /**
     * Day, month and year order, matching the lists that birthDate returns and the leapDay list.
     */
    private val wheels = listOf(R.id.wheelDatePicker, R.id.wheelMonthPicker, R.id.wheelYearPicker)

    /** The day, month and year the birth step's wheels show. */
    private fun RegistrationActivity.birthDate() = wheels.map { stepView<WheelPicker>(it).run { data[currentItemPosition].toString() } }

    /** Name → birth date and sex → weight, pressure, height (and back) → profile on the server → main. */
    @Test
    fun newProfileIsCreated() = with(openRegistration()) {
        OAuthProvider.testEmail = "petra@example.test"
        click(R.id.switchPrivacy)
        click(R.id.btnLoginApple)
        await { getCurrentFragment() is RegistrationNameFragment }
        type(R.id.editUserName, "P")
        assertFalse(stepView<View>(R.id.btnNextStep).isEnabled)
        type(R.id.editUserName, "Petra")
        click(R.id.btnNextStep)

        // Next with no sex chosen leaves the birth step in place.
        click(R.id.btnNextStep)
        assertTrue("no sex chosen yet", getCurrentFragment() is RegistrationDataFragment)
        val leapDay = listOf("29", "February", "2020")
        wheels.zip(leapDay) { id, label -> stepView<WheelPicker>(id).dragTo(label) }
        assertEquals(leapDay, birthDate())
        click(R.id.btnFemale)
        click(R.id.btnNextStep)

        // Weight starts in pounds; 10 kg then shows the weight error and 70 clears it.
        assertTrue(stepView<View>(R.id.btnPound).isActivated)
        click(R.id.btnKilo)
        type(R.id.inputWeight, "10")
        assertTrue(shown(R.id.weightError))
        type(R.id.inputWeight, "70")
        assertFalse(shown(R.id.weightError))
        click(R.id.btnCentimeter)
        type(R.id.inputHeight, "175")
        click(R.id.btnNextStep)
        // Next with empty pressure stays on the step; takeIf gives null when the error is hidden,
        // so the assertion fails on a missing message.
        assertEquals("Pressure must be 1 to 300", text(R.id.pressureError).takeIf { shown(R.id.pressureError) })
        type(R.id.systolicInput, "120")
        type(R.id.diastolicInput, "80")
        assertFalse(shown(R.id.pressureError))

        // Going back to the birth step keeps the sex and the date; Next then returns to the
        // measurements with the values and units kept.
        click(R.id.pageTwo)
        assertTrue(stepView<View>(R.id.btnFemale).isActivated)
        assertEquals(leapDay, birthDate())
        click(R.id.btnNextStep)
        val fields = listOf(R.id.inputWeight, R.id.systolicInput, R.id.diastolicInput, R.id.inputHeight)
        assertEquals(listOf("70", "120", "80", "175"), fields.map { text(it) })
        assertTrue(stepView<View>(R.id.btnKilo).isActivated && stepView<View>(R.id.btnCentimeter).isActivated)
        click(R.id.btnNextStep)

        mainStarted()
        // The server keeps the birthday as dd-MM-yyyy and the sex and units as enum names; the
        // profile is read back under the Apple user's uid.
        assertEquals("""{"email":"petra@example.test","name":"Petra","birthday":"29-02-2020","sex":"FEMALE","weight":70,""" +
            """"weightUnit":"KG","bloodPressure":{"systolic":120,"diastolic":80},"height":175,"heightUnit":"CM"}""",
            serverCall("apple:petra@example.test", "GET", "profile/customer").get("data").toString())
    }

    /** A returning user's profile is fetched and stored, the chat visitor saved, main opened once. */
    @Test
    fun returningUserGoesToMain() {
        // A profile is stored under the phone uid beforehand, so the code step signs in an
        // existing customer.
        serverCall("phone:+16502530007", "POST", "profile/customer", """{"phone":"+16502530007","name":"Boris",
            "birthday":"01-02-1980","sex":"MALE","weight":80,"weightUnit":"KG",
            "bloodPressure":{"systolic":120,"diastolic":80},"height":180,"heightUnit":"CM"}""")
        with(openRegistration()) {
            sendCodeTo("16502530007")
            typeSentCode()
            mainStarted()
            val local = app().localRepository
            assertTrue(local.isAuthenticated())
            assertEquals("Boris", local.getProfile()!!.name)
            // The chat visitor id is the auth uid.
            assertEquals("phone:+16502530007", local.webimVisitorDto!!.visitor.id)
            assertTrue(isFinishing)
            idleMain()
            // After the looper idles, no second start is queued.
            assertNull("main opens once", shadowOf(this).nextStartedActivity)
        }
    }
}
