/*
 * Runs the measurements home screen. An injected presenter calls the MeasurementMainView methods,
 * and the fragment passes each call to one of four places: a single list adapter, the
 * swipe-refresh spinner, a toast or the MainListener host. Adapter items and the sticky button
 * send their clicks back to the presenter. The fragment needs a host that is a MainActivity
 * implementing MainListener. The presenter is bound between onViewCreated and onDestroyView, and
 * it reloads data on every onStart and on each pull-to-refresh.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.data.models.CardioArrowState
import com.lorrenex.app.databinding.FragmentMeasurementMainBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.di.DaggerMeasurementMainComponent
import com.lorrenex.app.screens.main.screens.home.measurements.di.MeasurementMainComponent
import com.lorrenex.app.screens.main.screens.home.measurements.di.MeasurementMainModule
import javax.inject.Inject

class MeasurementMainFragment : BaseFragment(), MeasurementMainView {

	companion object {
		fun create(): Fragment = MeasurementMainFragment()
	}

	@Inject
	lateinit var presenter: MeasurementMainPresenter

	/**
	 * Built lazily on first access, which is in onCreate. It casts the activity to MainActivity,
	 * so it must not be read before the fragment is attached.
	 */
	val component: MeasurementMainComponent by lazy {
		DaggerMeasurementMainComponent.builder()
			.mainComponent((activity as MainActivity).component)
			.measurementMainModule(MeasurementMainModule())
			.build()
	}

	/**
	 * Set in onAttach and cleared in onDetach. The navigation methods call it with ?., so they do
	 * nothing while the fragment is detached.
	 */
	private var listener: MainListener? = null
	private val binding: FragmentMeasurementMainBinding by viewBinding(FragmentMeasurementMainBinding::bind)
	/**
	 * Created with the fragment, before injection. The lambdas read presenter only when they are
	 * invoked, and by then onCreate has injected it.
	 */
	private val mainAdapter = MeasurementMainAdapter().apply {
		onNewMeasurementClick = { presenter.onNewMeasurementClick() }
		onNewMeasurementLongClick = { presenter.onNewMeasurementLongClick() }
		onHealthStateClick = { presenter.onHealthStateClick(it) }
		onChartClick = { it: ChartType -> presenter.onChartClick(it) }
		onIndicatorsDynamicsClick = { presenter.onIndicatorsDynamicsClick() }
	}
	/**
	 * Kept so that repeated reminder taps do not stack dialogs, and so that onDestroyView can
	 * dismiss it.
	 */
	private var turnOnNotificationDialog: AlertDialog? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context !is MainListener) {
			// Rejects a host that cannot handle navigation at attach time, instead of failing
			// silently at the first click.
			throw RuntimeException("${requireContext()} must implement MainListener")
		}
		listener = context
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection runs here so that presenter exists before onViewCreated binds the view to it.
		component.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.fragment_measurement_main, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Pairs with unbindView in onDestroyView, so the presenter holds a live view only between
		// these two callbacks.
		presenter.bindView(this)
		initViews()
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the screen reloads when the user comes back from other screens.
		// showLoading and hideLoading drive the same spinner used by pull-to-refresh.
		presenter.loadData()
	}

	override fun onDestroyView() {
		// Unbinding first stops presenter callbacks from reaching binding after the view is gone.
		// The dialog is dismissed so it does not outlive the view.
		presenter.unbindView()
		turnOnNotificationDialog?.dismiss()
		super.onDestroyView()
	}

	override fun onDetach() {
		listener = null
		super.onDetach()
	}

	private fun initViews() {
		binding.swipeRefreshContainer.setOnRefreshListener { presenter.loadData() }
		binding.stickyButton.btnNewMeasurement.setOnClickListener { presenter.onNewMeasurementClick() }
		// Returning true consumes the long press, so the normal click handler does not also run.
		binding.stickyButton.btnNewMeasurement.setOnLongClickListener { presenter.onNewMeasurementLongClick(); true }

		with(binding.rvMainItems) {
			layoutManager = LinearLayoutManager(context)
			adapter = mainAdapter
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)
					showStickyHeaderIfNeed(recyclerView.layoutManager as LinearLayoutManager)
				}
			})
		}

		// Runs once after setup so the sticky and in-list buttons match the list before any scroll
		// happens.
		showStickyHeaderIfNeed(binding.rvMainItems.layoutManager as LinearLayoutManager)
	}

	/**
	 * The ?: Unit keeps the return type Unit when the listener is null.
	 */
	override fun openHasDevice() = listener?.openHasDevice() ?: Unit

	override fun openTests() = listener?.openTests() ?: Unit

	override fun openMeasurement() = listener?.openMeasurement() ?: Unit

	override fun openScreen(screen: MainFrgScreen) = listener?.openScreen(screen) ?: Unit

	override fun showLoading() = with(binding.swipeRefreshContainer) { isRefreshing = true }

	override fun hideLoading() = with(binding.swipeRefreshContainer) { isRefreshing = false }

	override fun updateHeader(baevskyIndexes: BaevskyMeasurementHistory?, firstMeasurementMade: Boolean) =
		mainAdapter.updateHeader(baevskyIndexes, firstMeasurementMade = firstMeasurementMade)

	override fun updateLivePowerChart(totalPower: MeasurementHistory?, arrowState: CardioArrowState?) =
		mainAdapter.updateLivePowerChart(totalPower, arrowState)

	override fun updateFunctionalStateChart(pars: MeasurementHistory?, arrowState: CardioArrowState?) {
		mainAdapter.updateFunctionalStateChart(pars, arrowState)
	}

	override fun updateStressLevelChart(stressIndexes: MeasurementHistory?, arrowState: CardioArrowState?) {
		mainAdapter.updateStressIndexChart(stressIndexes, arrowState)
	}

	override fun updateLnRmssdChart(stressIndexes: MeasurementHistory?, arrowState: CardioArrowState?) {
		mainAdapter.updateLnRmssdChart(stressIndexes, arrowState)
	}

	override fun updateMeasurementReminder(measurementsLeft: Int) =
		mainAdapter.updateMeasurementReminder(measurementsLeft)

	override fun showChartsDescription(show: Boolean) = mainAdapter.showChartsDescription(show)

	override fun showMeasurementReminderTrigger() =
		mainAdapter.showMeasurementReminderTrigger(onNotificationsTurnOn = { onTurnOnMeasurementReminder() })

	override fun showMeasurementReminderTriggerPlaceholder() =
		mainAdapter.showMeasurementReminderTriggerPlaceholder()

	override fun showIndicatorsInDynamics() = mainAdapter.showIndicatorsInDynamics()

	override fun hideIndicatorsInDynamics() = mainAdapter.hideIndicatorsInDynamics()

	override fun hideMeasurementReminderTrigger() = mainAdapter.hideMeasurementReminderTrigger()

	private fun onTurnOnMeasurementReminder() {
		// isShowing != true holds when no dialog exists (null) and also when the old one was
		// closed. A new dialog is therefore skipped only while one is on screen.
		val shouldCreateNewDialog = turnOnNotificationDialog?.isShowing != true
		if (shouldCreateNewDialog) {
			// Not cancelable, so back presses and outside taps cannot close it. Only the two
			// buttons, or the dismiss in onDestroyView, can close it.
			turnOnNotificationDialog =
				AlertDialog.Builder(context)
					.setMessage(R.string.turn_on_reminders_confirmation)
					.setCancelable(false)
					.setPositiveButton(R.string.app_yes) { _, _ ->
						presenter.onTurnOnReminderConfirmed()
					}
					.setNegativeButton(R.string.app_no) { _, _ ->
						presenter.onTurnOnReminderDeclined()
					}
					.create()
			turnOnNotificationDialog?.show()
		}
	}

	// Shows the sticky "new measurement" button once the in-list button scrolls out of view
	private fun showStickyHeaderIfNeed(linearLayoutManager: LinearLayoutManager) {
		// Example: if the adapter reports position 2, first visible positions 0 and 1 keep the
		// in-list button shown and the sticky one gone. Position 2 or later swaps them. The
		// visibility checks make most scroll events no-ops, so the adapter is told only when the
		// state flips.
		if (linearLayoutManager.findFirstVisibleItemPosition() >= mainAdapter.getNewMeasurementButtonPosition()) {
			if (binding.stickyButton.btnNewMeasurement.visibility != View.VISIBLE) {
				binding.stickyButton.btnNewMeasurement.visibility = View.VISIBLE
				mainAdapter.showNewMeasurementButton(show = false)
			}
		} else {
			if (binding.stickyButton.btnNewMeasurement.visibility != View.GONE) {
				binding.stickyButton.btnNewMeasurement.visibility = View.GONE
				mainAdapter.showNewMeasurementButton(show = true)
			}
		}
	}

	/**
	 * Each article click is reported to the presenter and then opened through the listener. After
	 * detach, only the tracking call runs.
	 */
	override fun showArticles(articles: List<Article>) {
		mainAdapter.showArticles(articles) { article ->
			presenter.trackArticleClick(article)
			listener?.openArticle(article)
		}
	}

	override fun openIndicatorsInDynamics() {
		listener?.openIndicatorsInDynamicsScreen()
	}

	override fun showErrorMessage(message: String) {
		// context?. drops the message if the fragment is detached when the presenter reports it.
		context?.toast(message)
	}

	override fun showUnexpectedError() {
		context?.toast(R.string.app_something_went_wrong)
	}

	override fun showServerError() {
		context?.toast(R.string.app_server_error)
	}

	override fun showSessionError() {
		context?.toast(R.string.session_error_please_log_in)
	}
}
