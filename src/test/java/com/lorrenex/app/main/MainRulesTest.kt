/*
 * Tests the rules behind the main-area presenters and the home header holder, without starting
 * screens. Presenters get real interactors whose Rx work runs on trampoline schedulers, so each
 * call finishes before it returns. Views and repositories are dynamic-proxy fakes that append
 * every call as "name(args)" to one shared list. Assertions read the tail of that list or filter
 * it. Covered are header states, the reminder count, profile field validation and saving, and the
 * error-to-view mapping that three presenters share.
 */
package com.lorrenex.app.main

import android.view.*
import android.widget.*
import com.google.gson.Gson
import com.lorrenex.app.R
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.*
import com.lorrenex.app.screens.main.screens.home.measurements.*
import com.lorrenex.app.screens.main.screens.home.measurements.data.*
import com.lorrenex.app.screens.main.screens.home.measurements.domain.MeasurementMainInteractor
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryPresenter
import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryView
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor
import com.lorrenex.app.screens.main.screens.more.editprofile.*
import com.lorrenex.app.screens.main.screens.more.editprofile.data.EditProfileRepository
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor
import com.lorrenex.app.screens.main.screens.more.main.*
import com.lorrenex.app.screens.main.screens.more.main.data.MoreRepository
import com.lorrenex.app.screens.main.screens.more.main.domain.MoreInteractor
import com.lorrenex.app.screens.registration.rest.model.*
import com.lorrenex.app.utils.ValidationUtils as V
import com.lorrenex.app.utils.auth.AuthHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.*

/** The rules the main-area jobs rest on, through the presenters with recording stand-ins for view and server. */
@RunWith(RobolectricTestRunner::class)
class MainRulesTest {
    // Shared by all fakes in a test; only outcomes() clears it, so other assertions read its last
    // entries.
    private val calls = mutableListOf<String>()
    // Trampoline runs work on the calling thread, so the view calls are recorded before loadData
    // or a save returns.
    private val workers = RxWorkers(Schedulers.trampoline(), Schedulers.trampoline())
    // Only isAuthenticated answers true; every other method gets the fake's neutral value.
    private val auth = fake<AuthHelper> { name, _ -> if (name == "isAuthenticated") true else null }
    // Getters, so the component is read at each use instead of when the test instance is built.
    private val local get() = app().component.localRepository()
    private val analytics get() = app().component.analyticsManager()

    @Before
    fun fresh() = reset()

    /** An interface stand-in recording "name(args)", answering with [answer] or a neutral value. */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            val a = args ?: emptyArray()
            // Object methods are answered here, not recorded; equals is identity.
            if (method.declaringClass == Any::class.java) return@newProxyInstance if (method.name == "equals") proxy === a[0] else 0
            calls += method.name + a.joinToString(",", "(", ")")
            // A primitive boolean return cannot be null, so false is returned there to keep the
            // proxy from failing on unboxing.
            answer(method.name, a) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private fun mainPresenter(repository: MeasurementMainRepository) =
        MeasurementMainPresenter(MeasurementMainInteractor(local, auth, repository, workers), analytics).apply { bindView(fake()) }

    @Test
    fun headerStates() {
        val view = LayoutInflater.from(app()).inflate(R.layout.item_main_header, FrameLayout(app()), false)
        // A view counts as shown only if it and every parent up to the header root are VISIBLE;
        // the root stops the recursion.
        fun shown(v: View): Boolean = v.visibility == View.VISIBLE && (v === view || shown(v.parent as View))
        // Hidden fields come out as null, so one list captures the header's whole state.
        fun texts() = listOf(R.id.textScreenDescription, R.id.textReserves, R.id.textVoltage, R.id.textHealthState)
            .map { view.findViewById<TextView>(it).takeIf(::shown)?.text?.toString() }
        var opened: BaevskyMeasurementHistory? = null
        // Each state owns a range of Baevsky values; 3.0 falls in Tense's 3.0–4.0, while 2.5 falls
        // in neither range.
        val states = listOf(State("Good", 0xFF2E7D32.toInt(), listOf(Border(1.0, 2.0))), State("Tense", -24576, listOf(Border(3.0, 4.0))))
        // Null builds no history; otherwise one item with the given index, 1.52 and -0.3 on that
        // date. Each bind clicks the header, recording what the click handler receives.
        fun bind(baevsky: Double?, date: Date = Date(), measured: Boolean = true) = baevsky
            ?.let { BaevskyMeasurementHistory(mutableListOf(BaevskyHistoryItem(it, 1.52, -0.3, date)), states, "") }
            .also { HeaderViewHolder(view).bind(it, measured) { h -> opened = h }; view.performClick() }

        // Never measured: only the screen description.
        bind(null, measured = false)
        assertEquals(listOf(string(R.string.screen_description), null, null, null), texts())
        // Measured but no history: only the not-actual text.
        bind(null)
        assertEquals(listOf(string(R.string.history_not_actual_long_time), null, null, null), texts())
        // A three-day-old item shows a prompt, and the click does not report it.
        bind(3.0, daysAgo(3))
        assertEquals(listOf("Your last measurement was three days ago. Take a new one.", null, null, null), texts())
        assertEquals(null, opened)
        // 47 hours old still counts as current: 1.52 shows as 1.5, and 3.0 picks Tense.
        val actual = bind(3.0, Date(System.currentTimeMillis() - 47 * 3_600_000L))
        assertEquals(listOf(null, "1.5", "-0.3", "Tense"), texts())
        assertEquals(actual, opened)
        // 2.5 matches no state range, so the state line is hidden while both numbers stay.
        bind(2.5)
        assertEquals(listOf(null, "1.5", "-0.3", null), texts())
    }

    @Test
    fun reminderCountIsTwoMinusTodaysMeasurements() {
        // The date pattern used inside the history JSON built below.
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
        fun item(date: Date) = """{"totalPower":"1","pars":"1","stressIndex":"1","lnrmssd":"1","date":"${format.format(date)}",
            "baevskyIndexes":{"baevsky":"1","functionalReserve":"1","strainRate":"1"}}"""
        // Builds a history with today items dated now and older items dated three days back, runs
        // loadData, and returns the digits of the last reminder call.
        fun left(today: Int, older: Int, everMeasured: Boolean = false): String {
            val dto = Gson().fromJson("""{"history":[${(List(today) { item(Date()) } + List(older) { item(daysAgo(3)) }).joinToString(",")}],
                "states":{"totalPower":[],"pars":[],"stressIndex":[],"baevsky":[]},"descriptions":
                {"totalPower":"","pars":"","stressIndex":"","baevsky":"","functionalReserve":"","strainRate":""}}""", CardioHistoryDto::class.java)
            mainPresenter(fake { name, _ ->
                when (name) { "loadMeasurementHistory" -> Single.just(dto); "isFirstMeasurementMade" -> Single.just(everMeasured)
                    else -> Single.just(emptyList<Any>()) }
            }).loadData()
            // Digits only, so the argument's formatting does not matter.
            return calls.last { it.startsWith("updateMeasurementReminder") }.filter(Char::isDigit)
        }
        // 0 today → 2, 1 today → 1, 3 today → 0 (not negative); with empty history, a user who has
        // ever measured gets 2 and one who never has gets 0.
        assertEquals(listOf("2", "1", "0", "2", "0"), listOf(left(0, 1), left(1, 1), left(3, 0), left(0, 0, true), left(0, 0)))
    }

    @Test
    fun editProfileValidatesEveryFieldAndSavesOnlyChangedValidData() {
        // About eleven years back; 366-day years keep the date safely past the eleventh birthday.
        val birthday11 = SimpleDateFormat("dd.MM.yyyy", Locale.US).format(daysAgo(11 * 366))
        // One digit per check in order, e.g. KG 500 passes and 501 fails, LB 1102 passes and 39
        // fails, and 0' 11" fails while 1' 00" passes.
        assertEquals("00110 01100 10011 00111".replace(" ", ""), listOf(V.isNameValid("A"), V.validateBirthday(""),
            V.isNameValid("Al"), V.validateBirthday("01.01.2000"), V.validateBirthday(birthday11),
            V.isWeightValid(WeightUnit.KG, "19"), V.isWeightValid(WeightUnit.KG, "500"), V.isWeightValid(WeightUnit.LB, "1102"),
            V.isWeightValid(WeightUnit.KG, "501"), V.isWeightValid(WeightUnit.LB, "39"),
            V.isSystolicValid("300"), V.isSystolicValid("0"), V.isDiastolicValid("301"), V.isDiastolicValid("1"),
            V.isHeightValid(HeightUnit.CM, "1"), V.isHeightValid(HeightUnit.CM, "301"), V.isHeightValid(HeightUnit.IN, "0' 11\""),
            V.isHeightValid(HeightUnit.IN, "1' 00\""), V.isHeightValid(HeightUnit.IN, "9' 00\""), V.isHeightValid(HeightUnit.IN, "5' 07\""))
            .joinToString("") { if (it) "1" else "0" })

        val stored = profile("+15550009901")
        local.setProfile(stored)
        var sent: Profile? = null
        // The repository fake keeps the Profile it is sent, so the test can see whether saving
        // reached it.
        val presenter = EditProfilePresenter(EditProfileInteractor(auth, local,
            fake<EditProfileRepository> { _, args -> sent = args[0] as Profile; Completable.complete() }, workers))
        presenter.bindView(fake())
        presenter.loadData()
        // These calls seed the presenter with the stored values, so nothing counts as changed yet.
        presenter.changeUnitOfMeasurement(WeightUnit.KG, "60") // as EditProfileFragment.setProfileData hands them back
        presenter.changeUnitOfHeight(HeightUnit.CM, "170")
        presenter.validateName(stored.name)
        // With nothing changed, cancel closes at once without asking.
        presenter.onCancelClicked()
        assertEquals(listOf("disableSaveBtn()", "closeEditScreen()"), calls.takeLast(2))
        presenter.validateWeight("19")
        assertEquals(listOf("showWeightError()", "disableSaveBtn()"), calls.takeLast(2))
        // An invalid weight blocks saving, so the repository is never called.
        presenter.onSaveClicked(stored.name, "15.04.1990", "19", "120", "80", "170")
        assertEquals(null, sent)
        presenter.validateWeight("61")
        assertEquals("enableSaveBtn()", calls.last())
        presenter.onCancelClicked()
        assertEquals("showCancelEditDialog()", calls.last())
        // Only the weight differs, so the profile sent equals the stored one with weight 61, and
        // it is also saved locally.
        presenter.onSaveClicked(stored.name, "15.04.1990", "61", "120", "80", "170")
        assertEquals(stored.copy(weight = 61), sent)
        assertEquals(sent, local.getProfile())
        assertEquals("closeEditScreen()", calls.last())
    }

    @Test
    fun presentersShareTheErrorTable() {
        fun server(code: Int) = ServerException(Meta(listOf(MetaMessage(code, MetaLevel.ERROR, "m", "Message $code"))))
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))
        val errors = listOf(server(1001), server(1002), server(1003), http(401), http(500), IOException("offline"))
        val shown = setOf("doLogout", "showSessionError", "showErrorMessage", "showServerError", "showUnexpectedError",
            "showUnknownError", "showMeasurements")
        // For each error, clears calls, runs one presenter, and keeps only the view calls named in
        // shown.
        fun outcomes(run: (Throwable) -> Unit) = errors.map { e -> calls.clear(); run(e); calls.filter { it.substringBefore('(') in shown } }
        local.setProfile(profile("+15550009902"))
        val logout = listOf("doLogout()", "showSessionError()")
        // Articles load, and everything else fails with the error, so the outcome comes from
        // measurement loading.
        val main = outcomes { e -> mainPresenter(fake { name, _ -> if (name == "loadArticles") Single.just(emptyList<Any>()) else Single.error<Any>(e) }).loadData() }
        // 1001 and 1002 log out with a session error, 1003 shows the server's localized text, HTTP
        // 401 logs out, HTTP 500 shows a server error, and IOException shows an unexpected error.
        assertEquals(listOf(logout, logout, listOf("showErrorMessage(Message 1003)"), logout, listOf("showServerError()"),
            listOf("showUnexpectedError()")), main)
        // MorePresenter must map the same six errors to exactly the same view calls.
        assertEquals(main, outcomes { e ->
            MorePresenter(MoreInteractor(local, auth, fake<MoreRepository> { _, _ -> Single.error<Any>(e) }, workers), analytics)
                .apply { bindView(fake<MoreView>()) }.loadData()
        })
        val cleared = listOf("doLogout()", "showMeasurements([])")
        // The history presenter differs: session codes log out and empty the list, 401 logs out
        // alone, and IOException shows an unknown error.
        assertEquals(listOf(cleared, cleared, listOf("showErrorMessage(Message 1003)"), listOf("doLogout()"), listOf("showServerError()"),
            listOf("showUnknownError()")), outcomes { e ->
            MeasurementHistoryPresenter(MeasurementHistoryInteractor(auth, local, fake<MeasurementHistoryRepository> { _, _ -> Single.error<Any>(e) },
                workers), analytics).apply { bindView(fake<MeasurementHistoryView>()) }.getMeasurementsHistory()
        })
    }
}
