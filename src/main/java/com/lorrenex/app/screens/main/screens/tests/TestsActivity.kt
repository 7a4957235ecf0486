/*
 * Screen listing the available tests. It builds its Dagger component, then injects and binds the
 * presenter in onCreate. In onPostCreate it sets up the list and the back button before asking the
 * presenter to load tests. The presenter answers through the TestsView methods, handing back the
 * list via initAdapter or an error to show as a toast. Row taps reach the presenter through
 * testItemClick.
 */
package com.lorrenex.app.screens.main.screens.tests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.common.arch.View
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.FragmentTestsBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.main.screens.tests.data.TestItem
import com.lorrenex.app.screens.main.screens.tests.di.DaggerTestsComponent
import com.lorrenex.app.screens.main.screens.tests.di.TestsComponent
import com.lorrenex.app.screens.main.screens.tests.di.TestsModule
import com.lorrenex.app.screens.measurement.MeasurementType
import javax.inject.Inject

class TestsActivity : BaseLocalizedActivity(), TestsView {

    @Inject
    lateinit var presenter: TestsPresenter

    private val binding: FragmentTestsBinding by viewBinding(FragmentTestsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewBinding delegate binds the layout set here, so this call must come before
        // binding is first read.
        setContentView(com.lorrenex.app.R.layout.fragment_tests)
        // The presenter must be injected before bindView uses it, since reading an unset lateinit
        // property throws.
        component.inject(this)
        presenter.bindView(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        initRecyclerView()
        initViews()

        // Runs after the recycler view has its layout manager, so the adapter set by initAdapter
        // can lay out rows at once.
        presenter.loadTests(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun showError(message: String) = toast(message)

    override fun showSessionError() = toast(com.lorrenex.app.R.string.session_error_please_log_in)

    override fun showMeasurementError() = toast(com.lorrenex.app.R.string.measurement_error_please_try_again)

    override fun showServerError() = toast(com.lorrenex.app.R.string.app_server_error)

    override fun showUnexpectedError() = toast(com.lorrenex.app.R.string.app_something_went_wrong)

    override fun initAdapter(testsList: MutableList<TestItem>) {
        // A new adapter is created on each call, wrapping the given list as it is.
        binding.rvTests.adapter = TestAdapter(testsList) { testItemClick(it) }
    }

    private fun initViews() {
        binding.backBtn.setOnClickListener { presenter.close() }
    }

    private fun initRecyclerView() = with(binding.rvTests) {
        layoutManager = LinearLayoutManager(this@TestsActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    internal fun testItemClick(type: MeasurementType) {
        presenter.openTest(type)
    }

    /**
     * Built once on first access, so every inject on this activity draws on the same screen-scoped
     * instances.
     */
    val component: TestsComponent by lazy {
        DaggerTestsComponent
            .builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(TestsModule())
            .build()
    }

    companion object {
        fun launch(
            context: Context
        ) {
            val intent = Intent(context, TestsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
