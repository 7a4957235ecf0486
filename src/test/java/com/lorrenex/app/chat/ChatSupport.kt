package com.lorrenex.app.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.lorrenex.app.App
import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.support.TestBackend
import com.lorrenex.app.support.signInWithPhone
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import io.paperdb.Paper
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

// Test data and host parts for the chat, payments and push tests.
private val systemLocale: Locale = Locale.getDefault()
private val started = mutableListOf<ActivityController<*>>()

fun app() = RuntimeEnvironment.getApplication() as App

fun component() = app().component

/** Signs in by phone through the sign-in stand-in, registers the profile on the server and stores it as
 *  registration does. Returns the ID token ("stub-id-token:phone:<phone>"). */
fun signedIn(phone: String): String {
    TestBackend.use()
    val token = signInWithPhone(phone)
    val profile = Profile(phone, null, "Ivan Petrov", "15-04-1990", "MALE", 80, WeightUnit.KG,
        BloodPressure(120, 80), 180, HeightUnit.CM)
    call("POST", "profile/customer", token, Gson().toJson(profile))
    component().authHelper().authenticate(profile)
    return token
}

/** One 5-minute RR measurement stored on the server, so the history has a row. */
fun measure(token: String) {
    var offset = 0
    val rr = List(60) { listOf(780, 820, 800, 850, 750)[it % 5] }.map { offset += it; mapOf("rr" to it, "offset" to offset) }
    val date = SimpleDateFormat("dd-MM-yyyy HH:mm:ss'T'Z", Locale.US).format(Date())
    call("POST", "data/rr", token, Gson().toJson(mapOf("measurementDate" to date, "deviceType" to "ECG", "rr" to rr)))
}

fun call(method: String, path: String, token: String, body: String? = null): String {
    val connection = URL("http://127.0.0.1:${TestBackend.use().port}/api/$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("X-Authorization", token)
    connection.setRequestProperty("Content-Type", "application/json")
    if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
}

fun hasPurchase(token: String) = call("GET", "payment/purchase/hasPurchase", token).contains("\"hasPurchase\":true")

/** Android starts the manifest-merged FirebaseInitProvider with the process; Robolectric only on demand. A fresh
 *  install has no instance ID token yet (FirebaseInstanceId keeps an earlier test's in a static store). */
fun startFirebase() {
    FirebaseApp.clearInstancesForTest()
    FirebaseInstanceId.clearInstancesForTest()
    Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
}

/** The chat and blog are offered only where the system language is one of BuildConfig.EXTENSIONS_FOR_LOCATIONS. */
fun useRussian() {
    RuntimeEnvironment.setQualifiers("ru")
    Locale.setDefault(Locale("ru"))
}

fun <T : Activity> start(activity: Class<T>, intent: android.content.Intent? = null): T =
    Robolectric.buildActivity(activity, intent).setup().also { started += it }.get()

/** Paper keeps its first storage folder for the whole test JVM, so what an earlier test stored is dropped. */
fun reset() {
    Paper.book().destroy()
    component().chatSessionHolder().destroySession()
    FirebaseAuth.getInstance().signOut()
}

/** Stops what the test started, so the app's foreground tracking (BackgroundManager) is left empty. */
fun tearDown() {
    started.reversed().forEach { runCatching { it.pause().stop() } }
    started.clear()
    Locale.setDefault(systemLocale)
    Paper.book().destroy()
}


/** Runs the main looper, moving its clock on, until [condition] holds (answers arrive on other threads). */
fun settle(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun Activity.shownText(text: String): View? {
    fun find(view: View): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    return find(window.decorView)
}

/** Collects the app's Timber messages (the Webim log and the presenters' errors) while [block] runs. */
fun <T> timberLog(block: (List<String>) -> T): T {
    val messages = java.util.Collections.synchronizedList(mutableListOf<String>())
    val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { messages += message }
    }
    Timber.plant(tree)
    try {
        return block(messages)
    } catch (e: Throwable) {
        throw AssertionError("${e.message}; the app logged: $messages", e)
    } finally {
        Timber.uproot(tree)
    }
}

/** The app's APIs take the server's address when the app starts, so it is set before the first test's app. Each test
 *  starts from a clean app state and stops the screens it started. */
abstract class AppTest {
    @get:Rule
    val fixtures = object : ExternalResource() {
        override fun before() = reset()
        override fun after() = tearDown()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun useServerStandIn() {
            TestBackend.use()
        }
    }
}
