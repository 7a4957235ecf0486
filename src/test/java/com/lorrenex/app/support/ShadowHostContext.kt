// The tests' host as a phone without Play services' advertising-ID service, where binding it fails. Robolectric
// would accept that bind and never connect; Facebook's SDK then waits for the binder for ever, one pooled AsyncTask
// thread per test, until the pool is used up and the app's own AsyncTasks (anjlab's billing set-up) never run.
// Registered for every test in robolectric.properties.
package com.lorrenex.app.support

import android.content.Intent
import android.content.ServiceConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowHostContext : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean =
        intent.action != "com.google.android.gms.ads.identifier.service.START" && super.bindService(intent, connection, flags)
}
