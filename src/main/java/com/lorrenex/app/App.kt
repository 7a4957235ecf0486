/*
 * Sets up the application process: the locale-adjusted context becomes the base context, storage,
 * the Facebook SDK and logging are initialised, then the Dagger component injects this object's
 * own fields. For a signed-in user it then schedules measurement sync, only if offline
 * measurements exist, and starts the chat session.
 */
package com.lorrenex.app

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.lorrenex.app.common.util.registerBackgroundManager
import com.lorrenex.app.common.util.updateLocale
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.di.AppComponent
import com.lorrenex.app.di.AppModule
import com.lorrenex.app.di.DaggerAppComponent
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService
import com.lorrenex.app.utils.CrashReportingTree
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.facebook.FacebookSdk
import io.paperdb.Paper
import javax.inject.Inject
import timber.log.Timber

@Suppress("unused")
class App : MultiDexApplication() {

    /**
     * Built lazily on first access, which is the inject call in onCreate, so it is not built
     * before onCreate needs it.
     */
    val component: AppComponent by lazy {
        DaggerAppComponent.builder()
                .context(this)
                .plus(AppModule())
                .build()
    }

    override fun attachBaseContext(base: Context) {
        // Whatever context updateLocale returns becomes the base context for the whole
        // application.
        super.attachBaseContext(base.updateLocale())
    }

    override fun onCreate() {
        super.onCreate()

        registerBackgroundManager()
        Paper.init(this)
        FacebookSdk.setApplicationId("FACEBOOK_APP_ID")
        FacebookSdk.sdkInitialize(this)
        Timber.plant(CrashReportingTree())

        // Must run before the checks below, because the three fields are lateinit and reading them
        // earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        if (authHelper.isAuthenticated()) {
            if (localRepository.isOfflineMeasurementAvailable()) {
                MeasurementSynchService.schedule(this)
            }
            // Starts for any authenticated user, whether or not a sync was scheduled.
            webimRepository.initChatSession()
        }
    }


    @Inject
    lateinit var authHelper: AuthHelper

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var webimRepository: WebimRepository
}
