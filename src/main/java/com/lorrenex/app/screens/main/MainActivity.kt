/*
 * Hosts the main screen's bottom-tab navigation and serves as both view and listener for its
 * presenter, forwarding most navigation requests to it. The Dagger component is built lazily and
 * injected on start. The presenter is bound there and unbound on destroy. The starting tab comes
 * from a MainFrgScreen extra, adjusted by locale rules, and is applied again whenever a new intent
 * arrives.
 */
package com.lorrenex.app.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.databinding.ActivityMainBinding
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.main.di.DaggerMainComponent
import com.lorrenex.app.screens.main.di.MainComponent
import com.lorrenex.app.screens.main.di.MainModule
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.google.firebase.iid.FirebaseInstanceId
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class MainActivity : RootFragmentActivity(), MainView, MainListener {
    private val binding by viewBinding(ActivityMainBinding::bind)

    @Inject lateinit var presenter: MainPresenter

    /**
     * Lazy, so the component is built once per activity instance and reused by every onStart
     * injection.
     */
    override val component: MainComponent by lazy {
        DaggerMainComponent.builder()
                .appComponent((application as App).component)
                .activity(this)
                .plus(MainModule())
                .build()
    }

    override fun onStart() {
        super.onStart()
        // onPostCreate runs after onStart, so presenter is injected by the time initNavigationBar
        // hands it to the listener.
        component.inject(this)
        presenter.bindView(this)
        presenter.doOnStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initNavigationBar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets initNavigationBar read the new ARG_STARTED_SCREEN
        // rather than the one the activity was created with.
        setIntent(intent)
        initNavigationBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun openHasDevice() {
        presenter.openHasDevice()
    }

    override fun openLogin() {
        presenter.openLogin()
    }

    override fun openTests() {
        presenter.openTests()
    }

    override fun openChat() {
        // Switches tabs only in locales that allow extensions. Assigning selectedItemId goes
        // through the item-selected listener, which is the presenter's onNavigationItemSelected.
        if (LocaleUtils.isCurrentLocaleAvailableForExtensions()) {
            binding.navigation.selectedItemId = R.id.conversation
        }
    }

    override fun openMeasurement() {
        presenter.openMeasurement()
    }

    override fun openScreen(screen: MainFrgScreen) {
        presenter.openScreen(screen)
    }

    override fun openArticle(article: Article) {
        presenter.openArticle(article)
    }

    override fun writeFeedback() {
        presenter.writeFeedback()
    }

    override fun getPushToken() {
        // On failure both listeners run, so the error is logged twice. A successful task with a
        // null result or token sends nothing to the presenter.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.e(task.exception, "Getting token task is failure")
                    return@addOnCompleteListener
                }
                task.result?.token?.let { presenter.onReceiveToken(it) }
            }
            .addOnFailureListener { Timber.e(it, "Token cannot be received") }
    }

    override fun openIndicatorDetails(url: String) {
        presenter.openIndicatorDetails(url = url)
    }

    override fun openIndicatorsInDynamicsScreen() {
        presenter.openIndicatorsInDynamicsScreen()
    }

    override fun openPrivacyPolicy() {
        presenter.openPrivacyPolicy()
    }

    override fun openTermsOfUse() {
        presenter.openTermsOfUse()
    }

    override fun openPurchaseForResult(requestCode: Int) {
        presenter.openPurchaseForResult(requestCode)
    }

    override fun showNoEmailAppError() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.more_no_email_app_error_title)
            setMessage(R.string.more_no_email_app_error_text)
            setCancelable(false)
            setPositiveButton(R.string.app_ok, null)
        }.show()
    }

    private fun initNavigationBar() {
        // Attached before selectedItemId is assigned below, so the initial selection also reaches
        // the presenter.
        binding.navigation.setOnNavigationItemSelectedListener(presenter::onNavigationItemSelected)

        // With no intent or no extras there is no requested screen, and the main tab is chosen.
        var currentScreen: Serializable? = when (this.intent != null && intent.extras != null) {
            true -> intent.extras!!.getSerializable(ARG_STARTED_SCREEN)
            false -> null
        }

        val extensionsAvailable = LocaleUtils.isCurrentLocaleAvailableForExtensions()
        if (
            // Чат всегда заменяется главным экраном, блог - если текущая локаль не поддерживает расширения
            currentScreen is ChatScreen
            || (!extensionsAvailable && currentScreen is BlogScreen)
        ) {
            // Example: a ChatScreen extra, or a BlogScreen extra in a locale without extensions,
            // becomes MeasurementMainScreen and so the main tab.
            currentScreen = MeasurementMainScreen
        }

        val menu = binding.navigation.menu
        // Чат скрываем
        menu.findItem(R.id.conversation).isVisible = false
        // Скрываем блог, если текущая локаль не поддерживает расширения
        menu.findItem(R.id.blog).isVisible = extensionsAvailable

        // Only chat, history, blog and more map to their own tabs. Null or any other
        // MainFrgScreen, such as AboutEngyScreen, selects main.
        binding.navigation.selectedItemId =
            when (currentScreen) {
                is ChatScreen -> R.id.conversation
                is MeasurementHistoryScreen -> R.id.history
                is BlogScreen -> R.id.blog
                is MoreScreen -> R.id.more
                else -> R.id.main
            }

        // This empty handler keeps a tap on the current tab from re-running the selection
        // listener, so the open screen is not reloaded.
        binding.navigation.setOnNavigationItemReselectedListener { }
    }

    companion object {
        /** Ключ аргумента, содержащего экран, который будет выбран вкладкой по умолчанию*/
        const val ARG_STARTED_SCREEN = "com.lorrenex.app.STARTED_SCREEN"

        /**
         * The default empty Bundle gives the main tab. CLEAR_TOP removes activities stacked above
         * an existing MainActivity in the task.
         */
        fun launch(context: Context, extraParams: Bundle = Bundle()) {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtras(extraParams)
            }
            context.startActivity(intent)
        }
    }
}
