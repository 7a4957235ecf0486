/*
 * Background job that uploads offline measurements once a network is available, and shows progress
 * and completion notifications. schedule enqueues the job with JobScheduler. The system then
 * creates the service, and onCreate builds the Dagger component and injects the interactor before
 * onStartJob uses it. onStartJob hands the work to the interactor and reports the outcome through
 * jobFinished from its callbacks, asking for a retry only on error. Progress and finished
 * notifications use separate ids, so clearing the progress one leaves the finished one showing.
 */
package com.lorrenex.app.services.measurementsynch

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.screens.splash.SplashActivity
import com.lorrenex.app.services.measurementsynch.di.DaggerMeasurementSynchComponent
import com.lorrenex.app.services.measurementsynch.di.MeasurementSynchComponent
import com.lorrenex.app.services.measurementsynch.di.MeasurementSynchModule
import com.lorrenex.app.services.measurementsynch.domain.MeasurementSynchInteractor
import com.lorrenex.app.utils.fcm.BaseNotificationDto
import com.lorrenex.app.utils.fcm.NotificationChannelDetails
import com.lorrenex.app.utils.fcm.removeNotification
import com.lorrenex.app.utils.fcm.showNotification
import javax.inject.Inject
import timber.log.Timber

class MeasurementSynchService : JobService() {

    companion object {

        /**
         * Scheduling again with the same id replaces any pending job instead of adding a second
         * one.
         */
        private const val JOB_ID = 1111

        fun schedule(context: Context) {
            // Runs once a network is available; a failed run asks for a retry in onStartJob.
            val jobInfo = JobInfo.Builder(JOB_ID, ComponentName(context, MeasurementSynchService::class.java))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(jobInfo)
        }

        private const val SYNCH_PROGRESS_NOTIFICATION_ID = 1000
        private const val SYNCH_FINISHED_NOTIFICATION_ID = 1001
    }

    @Inject
    lateinit var interactor: MeasurementSynchInteractor

    /**
     * Built lazily on first access, which is in onCreate, when application is already attached and
     * can be cast to App.
     */
    val component: MeasurementSynchComponent by lazy {
        DaggerMeasurementSynchComponent.builder()
                .appComponent((application as App).component)
                .plus(MeasurementSynchModule())
                .build()
    }

    override fun onCreate() {
        Timber.d("Job created!")

        super.onCreate()

        // Must happen before onStartJob, which reads the lateinit interactor.
        component.inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {

        Timber.d("Job started!")

        interactor.synchOfflineMeasurements(
                onProgressChanged = { measurementsCount ->
                    showMeasurementSyncProgress(measurementsCount)
                },
                onSuccess = {
                    removeMeasurementSyncProgressNotification()

                    showMeasurementSyncFinished()

                    jobFinished(params, false)
                },
                onError = {
                    removeMeasurementSyncProgressNotification()

                    jobFinished(params, true)
                }
        )

        // True tells the system the work goes on after this returns; the job stays running until
        // one of the callbacks above calls jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {

        Timber.d("Job stopped!")

        removeMeasurementSyncProgressNotification()

        // Returning true asks JobScheduler to reschedule the job when the system stops it early.
        return true
    }

    private fun showMeasurementSyncProgress(measurementsCount: Int) {
        val title = getString(R.string.measurement_synchronization_title)
        // measurementsCount both picks the plural form and fills it in, e.g. 3 picks the form for
        // 3 with 3 inserted, and that text is then put into the body template.
        val body = getString(R.string.measurement_synchronization_body, resources.getQuantityString(R.plurals.measurement_count, measurementsCount, measurementsCount))

        val notificationDto = BaseNotificationDto(
                SYNCH_PROGRESS_NOTIFICATION_ID,
                title,
                body,
                NotificationChannelDetails.DEFAULT,
                true
        )

        showNotification(notificationDto, null)
    }

    private fun removeMeasurementSyncProgressNotification() = removeNotification(SYNCH_PROGRESS_NOTIFICATION_ID)

    private fun showMeasurementSyncFinished() {
        val title = getString(R.string.measurement_synchronization_title)
        val body = getString(R.string.measurement_synchronization_finished_body)

        // The intent passed with the finished notification targets SplashActivity.
        val intent = Intent(this, SplashActivity::class.java)

        showNotification(BaseNotificationDto(
                SYNCH_FINISHED_NOTIFICATION_ID,
                title,
                body,
                NotificationChannelDetails.DEFAULT
        ), intent)
    }
}
