package com.lorrenex.app.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.BarChart
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.registration.rest.model.*
import com.lorrenex.app.support.*
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.*

// Test data and screen helpers for the main area: a registered, signed-in user, measurements on the server stand-in.

fun app() = RuntimeEnvironment.getApplication() as App

fun string(id: Int, vararg args: Any): String = app().getString(id, *args)

fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * 86_400_000L)

fun profile(phone: String) = Profile(phone, null, "Anna Petrova", "15-04-1990", "FEMALE", 60, WeightUnit.KG,
    BloodPressure(120, 80), 170, HeightUnit.CM)

/** A fresh install: Firebase started as the manifest's FirebaseInitProvider does at process start (Robolectric
 *  creates providers only on demand; the app of an earlier test is dropped first), nothing stored, nobody signed in. */
fun reset() {
    TestBackend.use()
    FirebaseApp.clearInstancesForTest()
    Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
    Paper.book().destroy()
    FirebaseAuth.getInstance().signOut()
}

/** Signs in by phone, registers the profile on the server and stores it as the app does after registration. */
fun signedIn(phone: String, profile: Profile = profile(phone)): String {
    val token = signInWithPhone(phone)
    call("POST", "profile/customer", token, Gson().toJson(profile))
    app().component.authHelper().authenticate(profile)
    return token
}

/** Posts one 5-minute RR measurement (CardioDataBody) taken at [date]. */
fun measure(token: String, date: Date = Date(), deviceType: String = "ECG") {
    var offset = 0
    val body = mapOf("measurementId" to UUID.randomUUID().toString(), "deviceId" to "AA:BB:$deviceType",
        "deviceName" to "Beat $deviceType", "deviceType" to deviceType, "frequency" to 200, "sdnn" to 0.0, "rmssd" to 0.0,
        "measurementDate" to SimpleDateFormat("dd-MM-yyyy HH:mm:ss'T'Z", Locale.US).format(date), "nn" to emptyList<Any>(),
        "rr" to List(60) { listOf(780, 820, 800, 850, 750)[it % 5] }.map { offset += it; mapOf("rr" to it, "offset" to offset) })
    call("POST", "data/rr", token, Gson().toJson(body))
}

fun call(method: String, path: String, token: String, body: String? = null): String {
    val connection = URL("http://127.0.0.1:${TestBackend.use().port}/api/$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("X-Authorization", token)
    connection.setRequestProperty("Content-Type", "application/json")
    if (body != null) connection.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
    return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
}

/** The data of a server answer (BaseObj envelope). */
fun data(json: String) = JsonParser.parseString(json).asJsonObject["data"]

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The fragment shown in the activity's container. */
val FragmentActivity.shown get() = supportFragmentManager.findFragmentById(R.id.container)

fun Activity.texts() = visibleTexts(this)

fun <T : View> Activity.view(id: Int): T = findViewById(id)

private fun View.walk(): Sequence<View> = sequence {
    if (isShown) {
        yield(this@walk)
        if (this@walk is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).walk())
    }
}

fun View.textsBelow() = walk().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()

fun Activity.viewWithText(text: String): View = window.decorView.walk()
    .firstOrNull { it is TextView && it.text.toString() == text } ?: error("no \"$text\" among ${texts()}")

/** Pulls the list down: the SwipeRefreshLayout's listener is called as after the gesture. */
fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** The bound rows of a list, by adapter position. */
fun RecyclerView.rows(): List<View> = (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }

/** The y values of the home bar chart titled [titleRes]. */
fun MainActivity.chartValues(titleRes: Int): List<Float> = view<RecyclerView>(R.id.rvMainItems).rows()
    .first { it.findViewById<TextView>(R.id.textChartType)?.text == string(titleRes) }.findViewById<BarChart>(R.id.chart)
    .data.dataSets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
