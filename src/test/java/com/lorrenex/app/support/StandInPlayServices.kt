// Plays Google Play services' token service for tests: installs the package com.google.android.gms (a version that
// makes the cloud-messaging Rpc bind its REGISTER service, granted com.google.android.c2dm.permission.SEND, which
// firebase-messaging checks before it syncs topics) and binds that service to a Messenger which answers each token
// or topic (un)subscription request (Message.data "data" = the request bundle; a topic one has "gcm.topic") with a
// reply to replyTo carrying the same arg1 and "data" = {registration_id: "fcm-<appid>"}. It answers on the main
// looper, so idling the looper lets it reply.
package com.lorrenex.app.support

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object StandInPlayServices {
    private const val GMS = "com.google.android.gms"
    /** The tokens handed out, in order. */
    val issued = mutableListOf<String>()

    fun install() {
        issued.clear()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GMS
            versionCode = 21_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        val service = Messenger(Handler(Looper.getMainLooper()) { request ->
            val asked = request.data.getBundle("data")!!
            val token = "fcm-" + asked.getString("appid")
            if (!asked.containsKey("gcm.topic")) issued += token
            request.replyTo.send(Message.obtain().apply {
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", token) }) }
            })
            true
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GMS), ComponentName(GMS, "$GMS.Register"),
            service.binder)
    }
}
