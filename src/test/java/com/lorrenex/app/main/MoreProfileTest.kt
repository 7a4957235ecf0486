/*
 * Drives the More tab, the profile screen and profile editing in MainActivity against the local
 * test server. Helpers open More and then Profile, waiting each time until the fragment's view
 * exists, and confirm() presses the positive button of the latest dialog. The tests check the
 * profile card, device rows, feedback mail and about screen; logging out after confirmation; and
 * editing, which covers field validation, asking before discarding changes, and saving to both the
 * server and local storage. Each test starts from reset().
 */
package com.lorrenex.app.main

import android.content.*
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.more.about.AboutEngyFragment
import com.lorrenex.app.screens.main.screens.more.editprofile.EditProfileFragment
import com.lorrenex.app.screens.main.screens.more.main.MoreFragment
import com.lorrenex.app.screens.main.screens.more.porfile.ProfileFragment
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.rest.model.*
import com.lorrenex.app.support.waitUntil
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.LocalDate
import java.time.Period

/** More, profile and edit profile. */
@RunWith(RobolectricTestRunner::class)
class MoreProfileTest {
    @Before
    fun fresh() = reset()

    private fun MainActivity.openMore() {
        view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.more
        // Switching tabs replaces the fragment asynchronously, so views inside it can be looked up
        // only after this wait.
        waitUntil { shown is MoreFragment && shown!!.view != null }
    }

    private fun MainActivity.openProfile() {
        openMore()
        view<View>(R.id.layoutProfileDetails).performClick()
        waitUntil { shown is ProfileFragment && shown!!.view != null }
    }

    /**
     * The default argument is evaluated at each call, so it takes whichever dialog opened last.
     */
    private fun confirm(dialog: AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog) =
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun moreShowsProfileCardDevicesFeedbackAndAbout() {
        val token = signedIn("+15550002101")
        // Two measurements from different device types, so More lists two device rows.
        measure(token, deviceType = "ECG")
        measure(token, deviceType = "HRM")
        val main = startMain()
        main.openMore()
        waitUntil { "Beat HRM AA:BB:HRM" in main.texts() }
        // the device rows reuse the id btnFeedback, so the button is found by its text
        val feedback = main.viewWithText(string(R.string.more_feedback)).parent as View
        // The version line is built from the same string resource with 1.4.0 and 84.
        for (text in listOf("Anna Petrova", "AP", "+1 555-000-2101", "Beat ECG AA:BB:ECG", string(R.string.more_app_version, "1.4.0", 84)))
            assertTrue(text, text in main.texts())

        // With no app handling mailto, the click shows the no-email-app dialog instead of starting
        // an activity.
        feedback.performClick()
        assertTrue(string(R.string.more_no_email_app_error_title) in ShadowDialog.getLatestDialog().window!!.decorView.textsBelow())
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers an activity for SENDTO with mailto, so the second click resolves and starts
        // the mail intent.
        shadowOf(app().packageManager).addActivityIfNotPresent(mail)
        shadowOf(app().packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        feedback.performClick()
        val email = shadowOf(main).nextStartedActivity
        assertEquals("mailto:feedback@healthapp.example", email.dataString)
        assertEquals(string(R.string.more_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))

        main.view<View>(R.id.btnAboutEngy).performClick()
        waitUntil { main.shown is AboutEngyFragment }
        assertTrue(string(R.string.more_about_engy) in main.texts())
    }

    @Test
    fun profileShowsStoredDataAndLogsOutAfterConfirmation() {
        signedIn("+15550002201", Profile("+15550002201", null, "Ivan Smirnov", "20-06-1985", "MALE", 154, WeightUnit.LB,
            BloodPressure(125, 85), 66, HeightUnit.IN))
        val main = startMain()
        main.openProfile()
        // Age is computed from today's date, so the expected text stays right in later years.
        val age = Period.between(LocalDate.of(1985, 6, 20), LocalDate.now()).years
        // Stored as 154 lb and 66 in; 66 inches is shown as 5 ft 6 in.
        for (text in listOf("Ivan Smirnov", "IS", "20.06.1985 ($age years)", "Male", "154 lb", "5 ft 6 in", "125/85 mmHg"))
            assertTrue(text, text in main.texts())

        main.view<View>(R.id.textLogOut).performClick()
        confirm()
        // Waits until More shows its log-in row, which appears only once signed out.
        waitUntil { main.shown is MoreFragment && main.findViewById<View>(R.id.layoutLogIn)?.isShown == true }
        assertFalse(app().component.authHelper().isAuthenticated())
        assertNull(app().component.localRepository().getProfile())
        main.view<View>(R.id.layoutLogIn).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun editedProfileIsSavedToServerAndStoredAndUnsavedChangesAskFirst() {
        val token = signedIn("+15550002301")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.openProfile()
        shadowOf(main).clickMenuItem(R.id.edit)
        waitUntil { main.shown is EditProfileFragment && main.shown!!.view != null }
        val save = main.view<View>(R.id.btnSave)
        val weight = main.view<EditText>(R.id.inputWeight)
        // Nothing has changed yet, so save starts disabled.
        assertFalse(save.isEnabled)
        // 15 kg is below the accepted range, so the error shows and save stays off; 65 is valid
        // and enables save.
        weight.setText("15")
        assertTrue(main.view<View>(R.id.weightError).isShown)
        assertFalse(save.isEnabled)
        weight.setText("65")
        assertTrue(save.isEnabled)
        // A systolic value of 0 shows the pressure error, and 120 clears it before saving.
        val systolic = main.view<EditText>(R.id.inputSystolic).apply { setText("0") }
        assertEquals(string(R.string.invalid_pressure_error), main.view<TextView>(R.id.pressureError).takeIf { it.isShown }?.text?.toString())
        systolic.setText("120")

        // Back with unsaved changes asks first, and the negative button keeps the edit screen
        // open.
        main.onBackPressed()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(string(R.string.edit_profile_alert_question), shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(main.shown is EditProfileFragment)

        // Saving returns to the profile, which now shows the new weight.
        save.performClick()
        waitUntil { main.shown is ProfileFragment && "65 kg" in main.texts() }
        assertEquals(65, app().component.localRepository().getProfile()!!.weight)
        // The server's copy must equal the original profile with only the weight changed, so no
        // other field was altered on the way.
        val stored = Gson().fromJson(data(call("GET", "profile/customer", token)), Profile::class.java)
        assertEquals(profile("+15550002301").copy(weight = 65), stored)

        shadowOf(main).clickMenuItem(R.id.edit)
        waitUntil { main.shown is EditProfileFragment && main.shown!!.view != null }
        main.view<View>(R.id.inputDateOfBirth).performClick()
        // Recreating while the birthday picker is open simulates a rotation, which must not crash.
        screen.recreate() // turned while the birthday picker is open: no crash
    }
}
