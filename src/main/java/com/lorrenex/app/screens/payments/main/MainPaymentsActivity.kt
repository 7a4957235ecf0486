/*
 * Shows the list of purchasable products and leaves loading and product choice to an injected
 * presenter. It returns RESULT_OK to its caller when the presenter accepts a payment result and
 * RESULT_CANCELED on back. The lifecycle sets the call order: onCreate injects and binds the
 * presenter, onPostCreate sets up the views and then fetches products, and onDestroy tears the
 * presenter down. The view methods only show toasts, a loading indicator, products or consulting
 * text.
 */
package com.lorrenex.app.screens.payments.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.ActivityChatPaymentMainBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import com.lorrenex.app.screens.payments.main.di.DaggerMainPaymentsComponent
import com.lorrenex.app.screens.payments.main.di.MainPaymentsComponent
import com.lorrenex.app.screens.payments.main.di.MainPaymentsModule
import javax.inject.Inject

class MainPaymentsActivity : BaseLocalizedActivity(), MainPaymentsView {

    /**
     * The delegate binds against the content view, so binding is usable only after setContentView
     * in onCreate.
     */
    private val binding by viewBinding(ActivityChatPaymentMainBinding::bind)

    /**
     * Built lazily on first use in onCreate, when the application component can be reached.
     */
    val component: MainPaymentsComponent by lazy {
        DaggerMainPaymentsComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(MainPaymentsModule())
            .build()
    }

    private val productsAdapter: ProductsAdapter

    @Inject
    lateinit var presenter: MainPaymentsPresenter

    /**
     * The adapter is created at construction, but the click lambda reads presenter only on a
     * click, and by then onCreate has injected it.
     */
    init {
        productsAdapter = ProductsAdapter()
        productsAdapter.onItemClickListener = { presenter.onItemClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_payment_main)
        // Injection must come before bindView, because presenter is lateinit and unset until then.
        component.inject(this)
        presenter.bindView(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The views are set up before the fetch so that the products have an adapter to land in.
        initViews()
        presenter.fetchSubscriptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter decides whether this result completes the payment and closes the screen;
        // any other result goes to the default handling.
        if (presenter.handlePaymentResult(requestCode, resultCode)) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Changed deprecated methods")
    override fun onBackPressed() {
        // The canceled result is set before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup runs while the view is still bound.
        presenter.doOnDestroy()
        presenter.unbindView()
    }

    private fun initViews() {
        with(binding) {
            btnClose.setOnClickListener { onBackPressed() }
            rvSubscriptions.layoutManager = LinearLayoutManager(this@MainPaymentsActivity)
            rvSubscriptions.adapter = productsAdapter
        }
    }

    override fun showProducts(vararg products: ProductInfo) {
        productsAdapter.addProducts(*products)
    }

    override fun showFirstConsultingOrdered(ordered: Boolean) {
        with(binding) {
            // Once the first consultation has been ordered, the paid-period-ended text replaces
            // the consulting description.
            if (ordered) {
                textConsultingDescription.setText(R.string.chat_paid_period_ended)
            } else {
                textConsultingDescription.setText(R.string.chat_consulting_description)
            }
        }
    }

    override fun showUnexpectedError() {
        toast(R.string.app_something_went_wrong)
    }

    override fun showErrorMessage(message: String) {
        toast(message)
    }

    override fun showServerError() {
        toast(R.string.app_server_error)
    }

    override fun showSessionError() {
        toast(R.string.session_error_please_log_in)
    }

    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE keeps the indicator's layout space, so the rest of the screen does not shift.
        binding.loading.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * The caller receives RESULT_OK or RESULT_CANCELED in its onActivityResult under the given
         * requestCode.
         */
        fun launchForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, MainPaymentsActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
