/*
 * Shows the user's measurement history as a paged list, with a placeholder when there is none and
 * a pull-to-refresh container. User actions from the list and the new-measurement button go to the
 * presenter, and the presenter answers through the MeasurementHistoryView methods at the bottom.
 * The adapter holds the loaded items, and its item count is the offset for the next page. The
 * lifecycle sets things up in order: onAttach stores the host listener, onCreate injects the
 * presenter, onViewCreated binds it and builds the list, and onStart reloads from the first page.
 */
package com.lorrenex.app.screens.main.screens.measurements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.common.util.OffsetDecorator
import com.lorrenex.app.common.util.PagingRecyclerViewScrollListener
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.headerdecoration.HeaderDecoration
import com.lorrenex.app.data.models.MeasurementHistoryShortItem
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.databinding.FragmentMeasurementHistoryBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.MeasurementResultScreen
import com.lorrenex.app.screens.main.screens.measurements.di.DaggerMeasurementHistoryComponent
import com.lorrenex.app.screens.main.screens.measurements.di.MeasurementHistoryModule

import javax.inject.Inject

class MeasurementHistoryFragment : BaseFragment(), MeasurementHistoryView {

    companion object {
        fun create(): Fragment {
            return MeasurementHistoryFragment()
        }
    }

    @Inject
    lateinit var presenter: MeasurementHistoryPresenter

    /**
     * The activity is cast to MainActivity, so the first access in onCreate fails with a
     * ClassCastException under any other host activity.
     */
    val component by lazy {
        val activity = activity as MainActivity
        DaggerMeasurementHistoryComponent.builder()
            .mainComponent(activity.component)
            .measurementHistoryModule(MeasurementHistoryModule())
            .build()
    }

    private val binding by viewBinding(FragmentMeasurementHistoryBinding::bind)

    /**
     * The adapter is built with the fragment, before injection. The lambdas read presenter only
     * when an event fires, after onCreate has set it. The chat callback uses the nullable host
     * listener, so it does nothing while the fragment is detached.
     */
    private val adapter = MeasurementHistoryAdapter().also {
        it.itemClickListener = { id -> presenter.onItemClicked(id) }
        it.itemRemoveListener = { measurement -> presenter.onItemSwipedToRemove(measurement) }
        it.openChatListener = { listener?.openChat() }
        it.removeChatListener = { presenter.removeChatItem() }
        it.allMeasurementsRemoveListener = { presenter.onAllMeasurementsRemoved() }
    }

    private var listener: MainListener? = null
    private var removeMeasurementDialog: AlertDialog? = null

    /**
     * The decoration lives as long as the fragment, not the view. onDestroyView removes it so each
     * new view can add it again.
     */
    private val headerDecoration: RecyclerView.ItemDecoration =
        HeaderDecoration(adapter).apply { stickyHeader = false }

    /**
     * Both are assigned in initViews, so refreshHistory and onDestroyView must not run before
     * onViewCreated.
     */
    private lateinit var bottomOffsetDecoration: RecyclerView.ItemDecoration
    private lateinit var pagingScrollListener: PagingRecyclerViewScrollListener

    /**
     * The host context must implement MainListener; any other host makes attaching throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement MainListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_measurement_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        initViews()
    }

    /**
     * This runs on every start, so coming back to the screen reloads the list from the first page.
     * By this point onViewCreated has set pagingScrollListener.
     */
    override fun onStart() {
        super.onStart()
        refreshHistory()
    }

    override fun onStop() {
        removeMeasurementDialog?.dismiss()
        super.onStop()
    }

    /**
     * The decorations are removed from the old RecyclerView first, because the same
     * headerDecoration instance is added again when a new view is created.
     */
    override fun onDestroyView() {
        binding.rvMeasurements.removeItemDecoration(headerDecoration)
        binding.rvMeasurements.removeItemDecoration(bottomOffsetDecoration)
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun initViews() {
        binding.swipeRefreshContainer.setOnRefreshListener {
            refreshHistory()
        }

        // Returning true consumes the long press, so the plain click handler does not also fire.
        binding.btnNewMeasurement.root.setOnLongClickListener { presenter.onNewMeasurementLongClick(); true }
        binding.btnNewMeasurement.root.setOnClickListener {
            presenter.onNewMeasurementClick()
        }

        val linearLayout = LinearLayoutManager(context)
        // The layoutOffset argument is ignored. The next page starts at the adapter's measurement
        // count; with 20 loaded, the request asks for items from 20 on.
        pagingScrollListener = object : PagingRecyclerViewScrollListener(linearLayout) {
            override fun onLoadMore(layoutOffset: Int) {
                presenter.getMeasurementsHistory(adapter.measurementsCount)
            }
        }

        bottomOffsetDecoration = OffsetDecorator(
            RecyclerView.VERTICAL,
            0, 0, 0,
            requireContext().resources.getDimensionPixelSize(R.dimen.measurement_history_bottom_margin)
        )

        binding.rvMeasurements.layoutManager = linearLayout
        binding.rvMeasurements.adapter = adapter
        binding.rvMeasurements.addOnScrollListener(pagingScrollListener)
        // Index 0 puts the header decoration ahead of the bottom offset decoration at index 1.
        binding.rvMeasurements.addItemDecoration(headerDecoration, 0)
        binding.rvMeasurements.addItemDecoration(bottomOffsetDecoration, 1)
        binding.rvMeasurements.itemAnimator = null
    }

    /**
     * Paging state is reset and the adapter emptied before the first page is requested. The
     * default arguments to getMeasurementsHistory are used, unlike the offset passed when loading
     * more.
     */
    private fun refreshHistory() {
        pagingScrollListener.onRefresh()
        adapter.clear()
        presenter.getMeasurementsHistory()
    }

    //region -------------------------------------------MeasurementHistoryView
    override fun confirmItemRemove(measurement: MeasurementHistoryShortItem) {
        // Nothing is shown while detached. Any earlier dialog is dismissed, so at most one
        // confirmation is open. Because the dialog is not cancelable, the swiped row is settled by
        // a button: confirm tells the presenter and drops the row, decline restores it.
        context?.let {
            removeMeasurementDialog?.dismiss()
            removeMeasurementDialog = AlertDialog.Builder(requireContext())
                .apply {
                    setTitle(R.string.measurement_history_remove_title)
                    setMessage(R.string.measurement_history_remove_confirm)
                    setCancelable(false)
                    setPositiveButton(R.string.measurement_history_remove_confirm) { _, _ ->
                        presenter.removeMeasurementItem(measurement)
                        adapter.removeMeasurement(measurement)
                    }
                    setNegativeButton(R.string.measurement_history_remove_decline
                    ) { _, _ -> adapter.cancelRemoveMeasurement(measurement) }
                }
                .create()
            removeMeasurementDialog!!.show()
        }
    }

    /**
     * The placeholder shows only when nothing is loaded and the new page is also empty. With 20
     * loaded and an empty page, the list stays visible. showNext is called only when the wrong
     * child is showing, so repeated calls do not flip back. Chat visibility is checked only when
     * there is data to show.
     */
    override fun showMeasurements(measurements: List<MeasurementHistoryShortItem>) {
        if (adapter.measurementsCount <= 0 && measurements.isEmpty()) {
            if (binding.switcherMeasurementsPlaceholder.currentView.id == R.id.rvMeasurements) {
                binding.switcherMeasurementsPlaceholder.showNext()
            }
        } else {
            if (binding.switcherMeasurementsPlaceholder.currentView.id == R.id.placeholder) {
                binding.switcherMeasurementsPlaceholder.showNext()
            }
            presenter.checkChatItemVisibility()
        }
        adapter.addMeasurements(measurements)
    }

    /**
     * Tells the scroll listener to stop asking for more pages until the next refresh resets it.
     */
    override fun onAllMeasurementsLoaded() {
        pagingScrollListener.onLoadedAll()
    }

    override fun openMeasurementDetails(measurementResult: MeasurementResult) {
        listener?.openScreen(MeasurementResultScreen(measurementResult, false))
    }

    override fun openHasDevice() {
        listener?.openHasDevice()
    }

    override fun openTests() {
        listener?.openTests()
    }

    override fun openMeasurement() {
        listener?.openMeasurement()
    }

    /**
     * The chat row's visibility is one adapter flag, set to true here and false in hideChatItem.
     */
    override fun showChatItem() {
        adapter.showChatItem(true)
    }

    override fun hideChatItem() {
        adapter.showChatItem(false)
    }

    override fun showLoading() {
        binding.swipeRefreshContainer.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshContainer.isRefreshing = false
    }

    /**
     * The error methods use the nullable context, so errors that arrive after detach show no
     * toast.
     */
    override fun showErrorMessage(message: String) {
        context?.toast(message)
    }

    override fun showUnknownError() {
        context?.toast(R.string.app_something_went_wrong)
    }

    override fun showServerError() {
        context?.toast(R.string.app_server_error)
    }
    //endregion
}
