package com.lorrenex.app.registration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.screens.registration.screens.code.RegistrationCodeFragment
import com.lorrenex.app.support.TestBackend
import com.lorrenex.app.support.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

fun app(): App = RuntimeEnvironment.getApplication() as App

fun <T : View> RegistrationActivity.stepView(id: Int): T = getCurrentFragment()!!.requireView().findViewById(id)

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** waitUntil with room for a first run (the first requests of a test JVM load much of the app). */
fun await(condition: () -> Boolean) = waitUntil(60_000, condition)

fun RegistrationActivity.text(id: Int) = stepView<TextView>(id).text.toString()

fun RegistrationActivity.shown(id: Int) = stepView<View>(id).visibility == View.VISIBLE

/** Taps a view the user can tap (shown and enabled). */
fun RegistrationActivity.click(id: Int) {
    val view = stepView<View>(id)
    check(view.isShown && view.isEnabled) { "${view.javaClass.simpleName} cannot be tapped" }
    view.performClick()
    idleMain()
}

fun RegistrationActivity.type(id: Int, text: String) {
    stepView<EditText>(id).setText(text)
    idleMain()
}

/** Types key by key into the field as it stands (the phone field reformats itself on each key). */
fun RegistrationActivity.typeKeys(id: Int, keys: String) {
    type(id, "")
    keys.forEach { stepView<EditText>(id).append(it.toString()) }
    idleMain()
}

/** Texts shown under a view (a dialog's window, a screen). */
fun textsUnder(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { textsUnder(view.getChildAt(it)) }
    else -> emptyList()
}

/** Advances the main looper's clock in small steps (animations, delayed posts) until the activity starts another. */
fun runUntilStarted(activity: Activity, maxMs: Long = 10_000): Intent {
    repeat((maxMs / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shadowOf(activity).nextStartedActivity?.let { return it }
    }
    error("no activity started in $maxMs ms")
}

/** Registration as the user reaches it: HasDevice → "yes, I have the device". */
fun openRegistration(): RegistrationActivity {
    val hasDevice = Robolectric.buildActivity(HasDeviceActivity::class.java).setup().get()
    hasDevice.findViewById<View>(R.id.btnHasDevice).performClick()
    return Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(hasDevice).nextStartedActivity)
        .setup().get()
}

/** Phone step: types the digits, accepts the privacy terms and sends the code; ends on the code step. */
fun RegistrationActivity.sendCodeTo(digits: String) {
    typeKeys(R.id.editUserPhone, digits)
    click(R.id.switchPrivacy)
    click(R.id.btnNextStep)
    await { getCurrentFragment() is RegistrationCodeFragment }
}

fun RegistrationActivity.typeSentCode() = type(R.id.confirmCodeInput, PhoneAuthProvider.lastSentCode)

/** A call straight to the server stand-in as the user with this sign-in uid. */
fun serverCall(uid: String, method: String, path: String, body: String? = null): JsonObject {
    val c = URL("http://127.0.0.1:${TestBackend.server.port}/api/$path").openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("X-Authorization", "stub-id-token:$uid")
    c.setRequestProperty("Content-Type", "application/json")
    if (body != null) {
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
}
