/*
 * Builds the list of heart rate variability tests from string resources and hands it to the view.
 * When a test is chosen, it sends it to onboarding or to the measurement screen, or uploads the
 * test-only types at once through the interactor. Upload failures are sorted by exception type
 * into a logout, a specific error or a generic error on the view.
 */
package com.lorrenex.app.screens.main.screens.tests

import android.content.Context
import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isRequestProcessingError
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.main.screens.tests.data.TestItem
import com.lorrenex.app.screens.main.screens.tests.domain.TestsInteractor
import com.lorrenex.app.screens.main.screens.tests.router.TestsRouter
import com.lorrenex.app.screens.measurement.MeasurementType
import retrofit2.HttpException
import timber.log.Timber

class TestsPresenter(
    private val interactor: TestsInteractor,
    private val router: TestsRouter,
    private val repository: LocalRepository
): Presenter<TestsView>() {

    /**
     * Only loadTests writes this list, and it is never cleared, so each call to loadTests appends
     * the rows again and passes the larger list to the view.
     */
    private var testsList: MutableList<TestItem> = mutableListOf()

    /**
     * Titles, recommendations and durations come from string resources, which is why a Context is
     * needed; the two test-only rows are added only when isDev() is true.
     */
    fun loadTests(context: Context) {
        testsList.add(TestItem(context.getString(R.string.text_variability), context.getString(R.string.text_variability), context.getString(R.string.text_twice_a_week), context.getString(R.string.text_duration_2_min), MeasurementType.HEART_RATE_VARIABILITY_2_MIN))
        testsList.add(TestItem(context.getString(R.string.text_variability), context.getString(R.string.text_variability), context.getString(R.string.text_twice_a_week), context.getString(R.string.text_duration_5_min), MeasurementType.HEART_RATE_VARIABILITY_5_MIN))

        if (isDev()) {
            testsList.add(TestItem(context.getString(R.string.text_variability), context.getString(R.string.text_variability), context.getString(R.string.text_twice_a_week), context.getString(R.string.text_duration_2_min_test), MeasurementType.HEART_RATE_VARIABILITY_2_MIN_TEST))
            testsList.add(TestItem(context.getString(R.string.text_variability), context.getString(R.string.text_variability), context.getString(R.string.text_twice_a_week), context.getString(R.string.text_duration_5_min_test), MeasurementType.HEART_RATE_VARIABILITY_5_MIN_TEST))
        }

        view?.initAdapter(testsList)
    }

    /**
     * The two test-only types skip both onboarding and the measurement screen and upload right
     * away; any other type opens the measurement screen if the repository's onboarding flag is
     * set, otherwise onboarding with the same type.
     */
    fun openTest(type: MeasurementType) {
        if (type == MeasurementType.HEART_RATE_VARIABILITY_2_MIN_TEST || type == MeasurementType.HEART_RATE_VARIABILITY_5_MIN_TEST) {
            sendTestMeasurement(type)
        } else if (repository.isOnBoardingShown) {
            router.openMeasurement(type)
        } else {
            router.openOnBoarding(type)
        }
    }

    fun close() = router.close()

    /**
     * On success the result screen opens with the returned result; a failure that is neither a
     * ServerException nor an HttpException gets the generic unexpected-error message.
     */
    private fun sendTestMeasurement(type: MeasurementType) {
        interactor.sendTestMeasurement(
            type,
            {
                router.openMeasurementResult(it)
            },
            {
                Timber.e(it, "Cannot send measurement!")
                when (it) {
                    is ServerException -> parseServerException(it)
                    is HttpException -> parseHttpException(it)
                    else -> {
                        Timber.d("Error on sending cardio data: ${it.message}")
                        view?.showUnexpectedError()
                    }
                }
            }
        )
    }

    /**
     * Messages are checked in order: the first unauthorized message logs out and the first
     * request-processing message shows the measurement error, and either one ends the loop; every
     * other message shows its localized text if it has one, so several errors may appear, and an
     * empty list shows nothing.
     */
    private fun parseServerException(error: ServerException) {
        for (message in error.meta.messages) {
            when {
                message.isUnauthorized() -> {
                    logout()
                    return
                }
                message.isRequestProcessingError() -> {
                    view?.showMeasurementError()
                    return
                }
                else -> message.localizedMessage?.let {
                    view?.showError(it)
                }
            }
        }
    }

    private fun parseHttpException(error: HttpException) {
        when {
            error.isUnauthorized() -> logout()
            else -> {
                Timber.d("Error on sending cardio data: ${error.message}")
                view?.showServerError()
            }
        }
    }

    /**
     * Clears the session through the interactor, then tells the user and routes to login.
     */
    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
        router.openLogin()
    }

    private fun isDev(): Boolean {
        return false
    }
}
