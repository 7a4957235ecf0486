/*
 * Registration rules and error handling: phone validity through RegistrationPhoneInteractor, the
 * ValidationUtils and HeightUtils ranges, the birth-date wheels of RegistrationDataPresenter, and
 * RegistrationPresenter's reaction to each sign-in failure. The error test builds the real
 * registration screen and wires a presenter to a repository whose profile-exists call fails with
 * whatever `failure` holds. It then starts signInApple once per case and waits for the matching
 * sign on screen. The cases run in order: the last two need the code step to be open, and the 401
 * moves the flow on to the name step. OAuthProvider.testEmail is set in that test and cleared
 * after every test.
 */
package com.lorrenex.app.registration

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.OAuthProvider
import com.lorrenex.app.R
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.*
import com.lorrenex.app.screens.registration.RegistrationConfirmCodeScreen
import com.lorrenex.app.screens.registration.RegistrationPresenter
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.screens.registration.data.RegistrationRepository
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor
import com.lorrenex.app.screens.registration.domain.exceptions.VerificationFailedException
import com.lorrenex.app.screens.registration.rest.model.*
import com.lorrenex.app.screens.registration.router.RegistrationActivityRouter
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataPresenter
import com.lorrenex.app.screens.registration.screens.birth.RegistrationDataView
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import com.lorrenex.app.screens.registration.screens.name.RegistrationNameFragment
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor
import com.lorrenex.app.utils.HeightUtils
import com.lorrenex.app.utils.ValidationUtils
import com.lorrenex.app.utils.auth.UnauthorizedException
import com.terrakokupdate.phonematter.PhoneFormat
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {

    @After
    fun noAppleAccount() {
        // Cleared after each test so that an account set in one test does not reach the next.
        OAuthProvider.testEmail = null
    }

    /** A phone number needs 10+ digits and a valid number plan ("+683 4002" is a valid but 7-digit Niue number). */
    @Test
    fun phoneValidity() {
        // Trampoline on both sides runs any Rx work on the test thread.
        val rule = RegistrationPhoneInteractor(PhoneFormat.getInstance(app()),
            RxWorkers(Schedulers.trampoline(), Schedulers.trampoline()))
        val numbers = listOf("+1 650-253-0003", "+49 30 123456", "+683 4002", "+1 000-000-0000", "16502530003", "")
        // Eleven digits without a leading + still pass; a number with 10+ digits that fits no
        // number plan fails, as does the empty string.
        assertEquals(listOf(true, true, false, false, true, false), numbers.map { rule.isPhoneValid(it) })
    }

    /** The ranges of the answers: name, weight (kg/lb), pressure, height (cm, feet and inches), birth date wheels. */
    @Test
    fun answerRanges() {
        val v = ValidationUtils
        // Null and one-letter names fail; two letters are enough.
        assertEquals(listOf(false, false, true), listOf(null, "A", "Al").map { v.isNameValid(it) })
        assertEquals(listOf(false, true, true, false, false, false),
            listOf("19", "20", "500", "501", "", "70.5").map { v.isWeightValid(WeightUnit.KG, it) })
        assertEquals(listOf(false, true, true, false), listOf("39", "40", "1102", "1103").map { v.isWeightValid(WeightUnit.LB, it) })
        assertEquals(listOf(false, true, true, false), listOf("0", "1", "300", "301").map { v.isSystolicValid(it) })
        // Empty diastolic input fails just like an out-of-range value.
        assertEquals(listOf(false, true, true, false), listOf("", "1", "300", "301").map { v.isDiastolicValid(it) })
        assertEquals(listOf(false, true, true, false), listOf("0", "1", "300", "301").map { v.isHeightValid(HeightUnit.CM, it) })
        // Feet and inches become total inches, e.g. 5' 10" is 5*12+10 = 70; anything above 9' 00",
        // or an inch part above 11, gives 0.
        assertEquals(listOf(12, 70, 108, 0, 0), listOf("1' 00\"", "5' 10\"", "9' 00\"", "9' 01\"", "5' 13\"").map { HeightUtils.parseInches(it) })
        // Inch heights are valid from 1' 00" to 9' 00" inclusive; 0' 11" falls below the floor.
        assertEquals(listOf(true, true, false, false), listOf("1' 00\"", "9' 00\"", "9' 01\"", "0' 11\"").map { v.isHeightValid(HeightUnit.IN, it) })
        // 61 inches shows a two-digit inch part, 5' 01"; an exact number of feet (60) ends after
        // the feet mark.
        assertEquals(listOf("5' 10\"", "5' 01\"", "5' "), listOf(70, 61, 60).map { HeightUtils.formatInches(it) })

        var days = emptyList<Int>()
        var years = emptyList<Int>()
        // The presenter reports its wheel contents through the view; this view keeps only the day
        // and year lists.
        val pickers = RegistrationDataPresenter(app().component.analyticsManager())
        pickers.bindView(object : RegistrationDataView {
            override fun initDayPicker(daysList: List<Int>) { days = daysList }
            override fun initYearPicker(yearsList: List<Int>) { years = yearsList }
            override fun setDefaultPickersDate(day: Int, month: Int, year: Int) {}
            override fun onBirthValidated(gender: String, birthDay: BirthDay) {}
            override fun goToWeightAndPressureScreen() {}
            override fun enableNextStep() {}
            override fun enablePageThree() {}
        })
        pickers.doOnStart(false)
        // The year wheel runs from 1920 through the current year.
        assertEquals(listOf(1920, Calendar.getInstance().get(Calendar.YEAR)), listOf(years.first(), years.last()))
        // Month and year are wheel positions, as the birth step passes them.
        val counts = listOf(1 to 2000, 1 to 2001, 1 to 1920, 3 to 2001, 11 to 2001).map { (month, year) ->
            pickers.showDaysForCurrentMonth(month, pickers.toYearPosition(year)); days.size
        }
        assertEquals(listOf(29, 28, 29, 30, 31), counts)
    }

    /**
     * RegistrationPresenter.onError: each failure after a sign-in, as the user sees it. The registration screen is
     * the view; only the profile-exists call is replaced, to fail with each error in turn.
     */
    @Test
    fun errorsShownToTheUser() {
        val activity = openRegistration()
        var failure: Throwable = Exception()
        val failingServer = object : RegistrationRepository {
            // Only the profile-exists call fails; the other two never emit.
            override fun isProfileExists() = Single.error<ProfileExistsResponse>(failure)
            override fun createProfile(profile: Profile) = Completable.never()
            override fun fetchProfile() = Single.never<Profile>()
        }
        val app = app()
        val presenter = RegistrationPresenter(RegistrationActivityRouter(activity), RegistrationInteractor(failingServer,
            app.localRepository, app.webimRepository, app.authHelper, app.component.workers(), activity))
        presenter.bindView(activity)
        // Gives signInApple an account to sign in with; noAppleAccount clears it again.
        OAuthProvider.testEmail = "errors@example.test"

        // Sets the failure, starts the sign-in and waits, up to 60 s, for the given sign on
        // screen.
        fun signInFailing(error: Throwable, shown: () -> Boolean) {
            failure = error
            presenter.signInApple()
            await(shown)
        }
        // True only while the latest dialog is showing and contains every text; a showing dialog
        // is dismissed once it is checked, so the next case starts without it.
        fun dialogShows(vararg texts: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { textsUnder(it.window!!.decorView).containsAll(texts.toList()).also { _ -> it.dismiss() } } == true
        // Returns a condition rather than a result, so await can poll it.
        fun toastShows(text: String) = { ShadowToast.getTextOfLatestToast() == text }

        // An invalid phone number is reported as the phone field's error, not in a dialog or a
        // toast.
        val phoneError = activity.stepView<TextInputLayout>(R.id.editUserPhoneInputLayout)
        signInFailing(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "bad number")) {
            phoneError.error == "Invalid phone number"
        }
        signInFailing(FirebaseNetworkException("offline")) { dialogShows("Check your internet connection") }
        signInFailing(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "Wrong code")) {
            dialogShows("Confirmation code", "Wrong code")
        }
        signInFailing(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Expired")) { dialogShows("Expired") }
        signInFailing(UnauthorizedException(), toastShows("Something went wrong"))
        // The second meta message has no user text, so exactly one toast follows for the two
        // messages.
        val toasts = ShadowToast.shownToastCount()
        signInFailing(ServerException(Meta(listOf(MetaMessage(1006, MetaLevel.ERROR, "m", "Invalid data"),
            MetaMessage(1003, MetaLevel.ERROR, "n", null)))), toastShows("Invalid data"))
        assertEquals("one toast per localized message", toasts + 1, ShadowToast.shownToastCount())
        signInFailing(ConnectException("Failed to connect"), toastShows("Failed to connect"))
        // With an empty body, the toast shows the exception's own message, made from the status
        // and Retrofit's default message.
        signInFailing(HttpException(Response.error<Any>(500, "".toResponseBody())), toastShows("HTTP 500 Response.error()"))

        // VerificationFailedException is checked on the code step, so that step is opened first;
        // there the failure shows the resend-code link.
        RegistrationActivityRouter(activity).openScreen(RegistrationConfirmCodeScreen())
        await { activity.getCurrentFragment() is RegistrationCodeFragment }
        signInFailing(VerificationFailedException()) { activity.stepView<View>(R.id.resendSmsCode).visibility == View.VISIBLE }

        // A 401 after sign-in moves the flow on to the name step instead of showing an error.
        signInFailing(HttpException(Response.error<Any>(401, "".toResponseBody()))) {
            activity.getCurrentFragment() is RegistrationNameFragment
        }
    }
}
