/*
 * Robolectric tests of measurement upload: the offline queue kept in the local repository, the
 * MeasurementSynchService job that drains it, the confirm screen's presenter reacting to each kind
 * of upload failure, and the weight and pressure validators. The sync test first points the API
 * URL at a closed loopback port, so the job fails and asks to be rescheduled, then switches to
 * TestBackend and checks that the queue empties and the server history holds both items. The
 * error-table test uses a MeasurementRepository that fails with whatever `answer` holds, and sets
 * `answer` before each tap, so one presenter walks through every error branch. Later cases there
 * depend on state left by earlier ones: the queue size and whether the user is signed in.
 */
package com.lorrenex.app.measurement

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import com.lorrenex.app.R
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.PaperLocalRepository
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.*
import com.lorrenex.app.screens.confirmweightpressure.*
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor
import com.lorrenex.app.screens.confirmweightpressure.rest.model.*
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureActivityRouter
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi
import com.lorrenex.app.screens.registration.rest.model.WeightUnit.*
import com.lorrenex.app.services.measurementsynch.MeasurementSynchService
import com.lorrenex.app.support.TestBackend
import com.lorrenex.app.support.waitUntil
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.ValidationUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class UploadAndSyncTest {
    /**
     * A getter, not a stored value, so each use reads the repository from the app component as it
     * stands at that moment.
     */
    private val local get() = app.component.localRepository()

    /** The sync job uploads the queue one by one with its notifications; unreachable, it asks for a retry. */
    @Test
    fun syncUploadsTheOfflineQueue() {
        // The user is signed in before anything is queued, because the queue is kept per user, as
        // offlineQueueIsPerUser shows.
        signedInUser("+4915110000015")
        // Two bodies, the second built from the reversed RR list, so the order and equality checks
        // on the queue can tell them apart.
        val queued = listOf(cardioBody(RR), cardioBody(RR.reversed()))
        queued.forEach { local.addOfflineMeasurement(it) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Returns the body text of the notification with this id, or null when none is posted; the
        // assertions below use 1000 for the progress notification and 1001 for the finish one.
        fun shown(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

        // Binds a free loopback port and closes it at once through use, so nothing listens there
        // and connections to it are refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // The service below is created only after this property points the API at the closed port.
        System.setProperty("lorrenex.api.url", "http://127.0.0.1:$closedPort/api/")
        val offline = Robolectric.buildService(MeasurementSynchService::class.java).create().get()
        // A null JobParameters is passed; the Robolectric shadow records the jobFinished call and
        // its reschedule flag, which the next lines read.
        offline.onStartJob(null)
        waitUntil { shadowOf(offline).isJobFinished }
        // With the server unreachable, the job ends asking for a retry, the queue still holds both
        // items in their order, and no progress notification is left.
        assertTrue(shadowOf(offline).isRescheduleNeeded)
        assertEquals(queued, local.getOfflineMeasurements())
        assertNull(shown(1000))

        // A new service instance then runs the same job against TestBackend.
        TestBackend.use()
        val service = Robolectric.buildService(MeasurementSynchService::class.java).create().get()
        service.onStartJob(null)
        // Checked straight after onStartJob, before any waiting: the progress text uses the plural
        // form for the number of queued items, here 2.
        assertEquals(app.getString(R.string.measurement_synchronization_body,
            app.resources.getQuantityString(R.plurals.measurement_count, 2, 2)), shown(1000))
        waitUntil { shadowOf(service).isJobFinished }
        assertFalse(shadowOf(service).isRescheduleNeeded)
        // Once the job has finished, the queue is empty, the progress notification 1000 is gone
        // and a separate finish notification 1001 is shown.
        assertFalse(local.isOfflineMeasurementAvailable())
        assertNull(shown(1000))
        assertEquals(str(R.string.measurement_synchronization_finished_body), shown(1001))
        // Reads the history straight from the server through the app's auth helper, blocking on
        // the io scheduler, to confirm that exactly two measurements arrived.
        val history = createService(MeasurementHistoryApi::class.java, app.component.authHelper())
            .loadMeasurementHistory(0, 30, 0).subscribeOn(Schedulers.io()).blockingGet().dataObj!!
        assertEquals(2, history.totalCount)
    }

    /** The upload's error table (ConfirmWeightAndPressurePresenter), with the server's answers handed in. */
    @Test
    fun uploadErrorTable() {
        startFirebase()
        // The profile is kept so that the unauthorized cases can sign the user back in before each
        // try.
        val profile = signedInUser("+4915110000016")
        val body = cardioBody(RR)
        // The confirm screen is built after the pending measurement is stored locally; its RR and
        // NN lists come from the same body an upload would send.
        local.setMeasurement(CardioData("c47f51001ec6", "Engy Beat", DeviceType.ECG, "", body.measurementDate, 200,
            emptyList(), body.rr, body.nn, 12.0, 15.0))
        val screen = Robolectric.buildActivity(ConfirmWeightAndPressureActivity::class.java).setup().get()
        // Mutable, so send() can change what both cardio upload calls fail with between taps; the
        // ECG call returns true every time.
        var answer: Throwable = ConnectException()
        val server = object : MeasurementRepository {
            override fun sendCardioData(data: CardioDataBody) = Single.error<MeasurementResult>(answer)
            override fun sendRr(data: CardioDataBody) = Single.error<MeasurementResult>(answer)
            override fun sendEcg(ecg: Ecg) = Single.just(true)
        }
        // The presenter is built by hand around the failing repository, with the activity as both
        // router target and view.
        val presenter = ConfirmWeightAndPressurePresenter(ConfirmWeightAndPressureActivityRouter(screen),
            ConfirmWeightAndPressureInteractor(server, local, app.component.authHelper(), app.component.workers(), screen),
            app.component.analyticsManager())
        presenter.bindView(screen)
        presenter.doOnStart()
        // Selects kilograms, in which "70" is a valid weight (20-500 kg).
        presenter.changeUnitOfMeasurement(KG, "70")
        // Sets the next failure, clears earlier toasts, taps "get result" with weight 70 and
        // pressure 120/80, waits for a toast and returns its text.
        fun send(error: Throwable): String? {
            answer = error
            ShadowToast.reset()
            presenter.onGetResultClick("70", "120", "80")
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        // A server error with a single meta message for this code; its last field is the text the
        // user should see, as the 1007 case checks.
        fun meta(code: Int) = ServerException(Meta(listOf(MetaMessage(code, MetaLevel.ERROR, "error $code", "Server says $code"))))
        // An HTTP error with this status and an empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

        // 1007 "not sent": queued, the sync scheduled, the server's text shown
        assertEquals("Server says 1007", send(meta(1007)))
        // One item is queued, and the only pending job has id 1111, the sync job scheduled after
        // queueing.
        assertEquals(1, local.getOfflineMeasurements().size)
        assertEquals(listOf(1111), app.getSystemService(JobScheduler::class.java).allPendingJobs.map { it.id })
        // no network: queued as well; "something went wrong", back to the previous step
        assertEquals(str(R.string.app_something_went_wrong), send(ConnectException()))
        // The connection failure queues a second item, so the count rises to 2, and it finishes
        // the screen.
        assertEquals(2, local.getOfflineMeasurements().size)
        assertTrue(screen.isFinishing)
        // a processing error (1005/1006) or another HTTP error: a message, nothing queued
        assertEquals(str(R.string.measurement_error_please_try_again), send(meta(1006)))
        assertEquals(str(R.string.app_server_error), send(http(500)))
        assertEquals(2, local.getOfflineMeasurements().size)
        // unauthorized, by meta code or HTTP 401: logged out, on to the login
        for (unauthorized in listOf(meta(1001), http(401))) {
            app.component.authHelper().authenticate(profile)
            assertEquals(str(R.string.session_error_please_log_in), send(unauthorized))
            assertFalse(local.isAuthenticated())
            assertEquals(HasDeviceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    /** The offline queue is kept per user (phone or e-mail); remove takes only a queued item; emptied, it is gone. */
    @Test
    fun offlineQueueIsPerUser() {
        // A new repository, with no profile set yet, reports no queued items.
        val queue = PaperLocalRepository()
        val byPhone = profile("+49 151 1000-0017").also { queue.setProfile(it) }
        val (a, b) = listOf(cardioBody(RR), cardioBody(RR.reversed()))
        assertFalse(queue.isOfflineMeasurementAvailable())
        queue.addOfflineMeasurement(a)
        queue.addOfflineMeasurement(b)
        // A newly built body that was never queued: removing it leaves both queued items in place
        // and in order.
        queue.removeOfflineMeasurement(cardioBody(RR))
        assertEquals(listOf(a, b), queue.getOfflineMeasurements())
        // The same profile identified by e-mail instead of phone sees an empty queue; setting the
        // phone profile again brings its queue back.
        queue.setProfile(byPhone.copy(phone = null, email = "anna.meyer@example.org"))
        assertEquals(emptyList<CardioDataBody>(), queue.getOfflineMeasurements())
        queue.setProfile(byPhone)
        queue.removeOfflineMeasurement(a)
        assertEquals(listOf(b), queue.getOfflineMeasurements())
        assertTrue(queue.isOfflineMeasurementAvailable())
        // Removing the last item makes the queue report nothing available, as at the start.
        queue.removeOfflineMeasurement(b)
        assertFalse(queue.isOfflineMeasurementAvailable())
    }

    /** The confirm screen's ranges: weight 20-500 kg or 40-1102 lb, whole numbers; pressure 1-300. */
    @Test
    fun weightAndPressureRanges() {
        // Both ends of each range are inclusive; a decimal or empty value fails even when it lies
        // within the range.
        assertEquals(listOf(false, true, true, false, false, false),
            listOf("19", "20", "500", "501", "", "70.5").map { ValidationUtils.isWeightValid(KG, it) })
        assertEquals(listOf(false, true, true, false), listOf("39", "40", "1102", "1103").map { ValidationUtils.isWeightValid(LB, it) })
        // A non-numeric value fails both checks; systolic and diastolic share the same bounds.
        val pressures = listOf("0", "1", "300", "301", "x")
        assertEquals(listOf(false, true, true, false, false), pressures.map(ValidationUtils::isSystolicValid))
        assertEquals(listOf(false, true, true, false, false), pressures.map(ValidationUtils::isDiastolicValid))
    }
}
