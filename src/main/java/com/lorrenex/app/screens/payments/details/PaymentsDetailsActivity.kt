/*
 * Shows one subscription product and lets the user activate it for free or pay for it.
 * launchForResult serializes the ProductInfo to JSON into the intent. onPostCreate decodes it and
 * passes it to the presenter. showFreeSubscription or showRegularSubscription then fill the screen
 * and wire the pay button. The privacy switch state goes to the presenter. The view methods let
 * the presenter toggle the button, show loading and report errors. The presenter is bound in
 * onCreate after injection and unbound in onDestroy.
 */
package com.lorrenex.app.screens.payments.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.progress.CommonProcessDialogFragment
import com.lorrenex.app.databinding.ActivityChatPaymentDetailsBinding
import com.lorrenex.app.screens.BaseLocalizedActivity
import com.lorrenex.app.screens.payments.details.di.DaggerPaymentsDetailsComponent
import com.lorrenex.app.screens.payments.details.di.PaymentsDetailsComponent
import com.lorrenex.app.screens.payments.details.di.PaymentsDetailsModule
import com.lorrenex.app.screens.payments.main.data.ProductInfo
import javax.inject.Inject

class PaymentsDetailsActivity : BaseLocalizedActivity(), PaymentsDetailsView {

    /**
     * Resolved from the activity's content view on first access, so it is only read after
     * setContentView in onCreate.
     */
    private val binding: ActivityChatPaymentDetailsBinding by viewBinding(ActivityChatPaymentDetailsBinding::bind)
    /**
     * Built on first access from the App's component, this activity and a fresh
     * PaymentsDetailsModule. The lazy keeps one graph per activity instance, so scoped objects are
     * shared within it.
     */
    val component: PaymentsDetailsComponent by lazy {
        DaggerPaymentsDetailsComponent.builder()
            .appComponent((application as App).component)
            .activity(this)
            .plus(PaymentsDetailsModule())
            .build()
    }

    @Inject
    lateinit var presenter: PaymentsDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_payment_details)
        // Injection must precede bindView, because presenter is a lateinit field and reading it
        // earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        presenter.bindView(this)
    }

    /**
     * Runs after onCreate, so the toolbar and switch listener exist before loadData. A null intent
     * or a missing extra passes product = null to the presenter.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initToolbar()
        initViews()
        presenter.loadData(
            product = intent?.extras?.getString(ARG_PRODUCT)?.let { productJson ->
                productJson.fromJson(ProductInfo.serializer())
            }
        )
    }

    @Deprecated("Changed deprecated methods")
    override fun onBackPressed() {
        // Reports RESULT_CANCELED to the caller of launchForResult. The toolbar's navigation click
        // also routes here.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Stays blank until showFreeSubscription or showRegularSubscription sets the product
            // name.
            title = ""
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        window?.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    private fun initViews() {
        // Pushes the switch's current state first, because the listener below only fires on later
        // changes.
        presenter.setOfferConfirmed(binding.switchPrivacy.isChecked)
        binding.switchPrivacy.setOnCheckedChangeListener { _, isChecked ->
            presenter.setOfferConfirmed(isChecked)
        }
        // The offer text is stored as HTML and parsed here. Taps anywhere on it go to the
        // presenter.
        binding.textPrivacy.text =
            HtmlCompat.fromHtml(getString(R.string.chat_payment_offer), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textPrivacy.setOnClickListener { presenter.onOfferClicked() }
    }

    /**
     * Free variant: shows the fixed free price string, and the button starts a trial instead of a
     * payment.
     */
    override fun showFreeSubscription(product: ProductInfo) {
        supportActionBar?.title = product.name
        with(binding) {
            textSubscriptionName.text = product.name
            textTitle.text = product.name
            textSubscriptionDescription.text = product.description
            headerArea.setBackgroundResource(R.drawable.img_subscription_free)
            textSubscriptionPrice.setText(R.string.chat_payment_free)
            btnPay.setText(R.string.chat_payment_btn_activate)
            btnPay.setOnClickListener { presenter.startTrial() }
        }
    }

    /**
     * Paid variant: shows product.price as given and also formats it into the button label through
     * chat_payment_btn_pay. The button arranges payment.
     */
    override fun showRegularSubscription(product: ProductInfo) {
        supportActionBar?.title = product.name
        with(binding) {
            textSubscriptionName.text = product.name
            textTitle.text = product.name
            textSubscriptionDescription.text = product.description
            headerArea.setBackgroundResource(R.drawable.img_subscription_regular)
            textSubscriptionPrice.text = product.price
            btnPay.text = getString(R.string.chat_payment_btn_pay, product.price)
            btnPay.setOnClickListener { presenter.arrangePayment() }
        }
    }

    override fun enablePaymentButton() = binding.btnPay.setEnabled(true)

    override fun disablePaymentButton() = binding.btnPay.setEnabled(false)

    override fun showUnexpectedError() = toast(R.string.app_something_went_wrong)

    override fun showErrorMessage(message: String) = toast(message)

    override fun showServerError() = toast(R.string.app_server_error)

    override fun showSessionError() = toast(R.string.session_error_please_log_in)

    override fun showLoading() {
        // The same PROGRESS_DIALOG_ID is passed to show and dismiss so they address one dialog.
        CommonProcessDialogFragment.show(supportFragmentManager, PROGRESS_DIALOG_ID)
    }

    override fun hideLoading() {
        CommonProcessDialogFragment.dismiss(supportFragmentManager, PROGRESS_DIALOG_ID)
    }


    companion object {
        private const val ARG_PRODUCT = "com.lorrenex.app.PRODUCT"
        private const val PROGRESS_DIALOG_ID = 1000

        /**
         * Stores the product as JSON under ARG_PRODUCT, the key onPostCreate reads back. The
         * outcome reaches the caller's onActivityResult with requestCode.
         */
        fun launchForResult(activity: Activity, subscription: ProductInfo, requestCode: Int) {
            val intent = Intent(activity, PaymentsDetailsActivity::class.java)
            val jsonSubscription = subscription.toJson(ProductInfo.serializer())
            intent.putExtra(ARG_PRODUCT, jsonSubscription)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
