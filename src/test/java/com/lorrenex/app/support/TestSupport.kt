package com.lorrenex.app.support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The server stand-in, started once per test JVM; the app is pointed at it through its base-URL setting. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer(0).start() }

    fun use(): BackendServer {
        System.setProperty("lorrenex.api.url", "http://127.0.0.1:${server.port}/api/")
        return server
    }
}

/** Runs the main looper until [condition] holds (network answers arrive on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Signs in through the sign-in stand-in's phone flow, as the code step does; returns the ID token.
 *  The stand-in's tasks are finished when returned (Tasks.await refuses the Robolectric main thread). */
fun signInWithPhone(phone: String): String {
    var verificationId: String? = null
    PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(exception: FirebaseException) = throw exception
            override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
        }, null)
    waitUntil { verificationId != null }
    val auth = FirebaseAuth.getInstance()
    auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, PhoneAuthProvider.lastSentCode)).result
    return auth.currentUser!!.getIdToken(true).result!!.token!!
}

/** The texts a user sees: every shown TextView (buttons included) under the activity's window. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}
