package com.lorrenex.app.measurement

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.lorrenex.app.App
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.common.util.toReadableDateWithTimezone
import com.lorrenex.app.data.models.CardioBodyParameters
import com.lorrenex.app.data.models.RrIntervalDto
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.registration.rest.RegistrationApi
import com.lorrenex.app.screens.registration.rest.model.*
import com.lorrenex.app.support.TestBackend
import com.lorrenex.app.support.signInWithPhone
import com.lorrenex.app.utils.DeviceType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

val app: App get() = RuntimeEnvironment.getApplication() as App

fun str(id: Int): String = app.getString(id)

/**
 * The measurement's timers are Rx intervals and delays on the computation scheduler: here a TestScheduler that
 * [pass] moves on together with the main looper's clock, which the stand-in device streams on.
 */
class Clock : AutoCloseable {
    private val rx = TestScheduler()

    init {
        RxJavaPlugins.setComputationSchedulerHandler { rx }
    }

    /** Moves both clocks on in 50 ms steps for up to [seconds], or until [until] holds; returns whether it held. */
    fun pass(seconds: Int, until: () -> Boolean = { false }): Boolean {
        repeat(seconds * 20) {
            Thread.sleep(1) // timers are subscribed on an io thread (subscribeOn): let them reach the scheduler
            rx.advanceTimeBy(50, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return true
        }
        return until()
    }

    override fun close() = RxJavaPlugins.reset()
}

/** Firebase started as the app starts it (FirebaseInitProvider, RegistrationActivity). */
fun startFirebase() {
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(app)
}

fun profile(phone: String) =
    Profile(phone, null, "Anna Meyer", "14-03-1985", "FEMALE", 70, WeightUnit.KG, BloodPressure(120, 80), 170, HeightUnit.CM)

/** Signed in by phone, with a profile created on the server and stored as after registration. */
fun signedInUser(phone: String): Profile {
    TestBackend.use()
    signInWithPhone(phone)
    val profile = profile(phone)
    val authHelper = app.component.authHelper()
    createService(RegistrationApi::class.java, authHelper).createProfile(profile).subscribeOn(Schedulers.io()).blockingGet()
    authHelper.authenticate(profile)
    return profile
}

/** Builds the Activity that [start] launches through the app's own launch call. */
fun <T : Activity> launched(type: Class<T>, start: (Context) -> Unit): ActivityController<T> {
    var intent: Intent? = null
    start(object : ContextWrapper(app) {
        override fun startActivity(started: Intent) { intent = started }
    })
    check(intent?.component?.className == type.name) { "started ${intent?.component}" }
    return Robolectric.buildActivity(type, intent).setup()
}

fun startMeasurement(type: MeasurementType) = launched(MeasurementActivity::class.java) { MeasurementActivity.launch(it, type) }

/** Builds the Activity that [from] started last. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun Activity.shows(id: Int) = findViewById<View>(id)?.isShown == true

fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

fun View.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun View.click(id: Int) = findViewById<View>(id).performClick()

/** The message of the dialog on top, while it shows. */
fun dialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

fun clickDialogButton(which: Int) {
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** RR intervals (ms) of a calm 75 bpm heart. */
val RR = List(60) { listOf(800, 820, 790, 810, 780)[it % 5] }

/** A measurement body as the confirm screen builds it. */
fun cardioBody(rr: List<Int>, nn: List<Int> = rr): CardioDataBody {
    fun List<Int>.dto() = runningFold(0, Int::plus).zip(this) { offset, interval -> RrIntervalDto(interval, offset) }
    return CardioDataBody(UUID.randomUUID().toString(), "c47f51001ec6", "Engy Beat", DeviceType.ECG, "", 200,
        Date().toReadableDateWithTimezone(), CardioBodyParameters(70, WeightUnit.KG, BloodPressure(120, 80), 170,
            HeightUnit.CM, "14-03-1985"), rr.dto(), nn.dto(), 0.0, 0.0)
}
