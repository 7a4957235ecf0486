/*
 * Hosts a WebView screen whose behaviour is decided by a WebPresenter. The fragment reads its
 * launch arguments, passes them to presenter.onStart, and then acts as the presenter's view: it
 * loads URLs, sets up the toolbar and toggles the refresh spinner when asked. WebView events such
 * as progress, page start and finish, link taps, errors and scroll progress are forwarded to the
 * presenter instead of being handled here. The order matters: injection happens in onCreate,
 * binding in onViewCreated before onStart, and onStop runs before unbinding in onDestroyView.
 */
package com.lorrenex.app.screens.common.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.common.util.toJson
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.ActivityWebBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.common.web.di.DaggerWebComponent
import com.lorrenex.app.screens.common.web.di.WebComponent
import com.lorrenex.app.screens.common.web.di.WebModule
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article

import javax.inject.Inject

class WebFragment : BaseFragment(), WebScreenView {
    private val binding by viewBinding(ActivityWebBinding::bind)

    @Inject
    lateinit var presenter: WebPresenter
    /**
     * Lazily builds the component from the host activity's component. The host must be a
     * RootFragmentActivity or the cast throws, and it is first touched in onCreate, when the
     * activity is attached.
     */
    val component: WebComponent by lazy {
        DaggerWebComponent.builder()
            .rootComponent((activity as RootFragmentActivity).component)
            .webModule(WebModule())
            .build()
    }

    /**
     * Holds the URL from the arguments so onBackPressed can stop walking history once the page is
     * back at the first URL. It stays null if there are no arguments.
     */
    private var startedUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here sets presenter before onViewCreated uses it. Any earlier access to the
        // lateinit property throws.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before the WebView clients are installed and before onStart, so the
        // presenter has a view for any calls it makes back.
        presenter.bindView(this)

        initWebView()

        // With no arguments, onStart is never called and nothing is loaded.
        arguments?.run {
            val url = getString(URL)
            startedUrl = url
            val title = getString(TITLE)
            val showBackButton = getBoolean(BACK_BUTTON)
            // A missing or wrongly typed value falls back to BLOG.
            val screenType = getSerializable(SCREEN_TYPE) as? ScreenType ?: ScreenType.BLOG
            // Present only when the caller passed a Bundle from getArticleParams as extraParams to
            // create.
            val extraParams = getString(EXTRA_PARAMS)
            val isRequestAuthorized = getBoolean(AUTHORIZED_REQUEST, false)
            presenter.onStart(screenType, url, title, showBackButton, extraParams, isRequestAuthorized)
        }
    }

    override fun onDestroyView() {
        // onStop runs while the view is still bound.
        presenter.onStop()
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun initToolbar(screenTitle: String?, showBackButton: Boolean) {
        (activity as AppCompatActivity).run {
            setSupportActionBar(this@WebFragment.binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(showBackButton)
                setHomeButtonEnabled(showBackButton)
            }
            // Inside run the receiver is the activity, so this call resolves to the activity's
            // onBackPressed, not the fragment's.
            this@WebFragment.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
            // The toolbar is hidden only with no back button and no title. For example, false with
            // "" hides it, while false with "Blog" shows it.
            this@WebFragment.binding.toolbar.isGone = showBackButton.not() && screenTitle.isNullOrEmpty()
            title = screenTitle
        }
    }

    override fun loadUrl(url: String?, extraHeaders: Map<String, String>) {
        // A null URL is loaded as an empty string.
        binding.webContent.loadUrl(url.orEmpty(), extraHeaders)
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Deprecated("Changed deprecated methods")
    private fun initWebView() {
        // This is a static switch, so remote debugging is turned off for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webContent.run {
            settings.allowContentAccess = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    presenter.onScreenLoadingProgressChanged(newProgress)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    // Returning false leaves console messages to the default handling.
                    return false
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    presenter.onPageStarted(url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onPageFinished(url)
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning true stops the WebView from following the link itself, so what
                    // happens next is left to the presenter.
                    presenter.shouldOverrideUrlLoading(request)
                    return true
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                @Suppress("OverridingDeprecatedMember", "DEPRECATION")
                @Deprecated("Changed deprecated methods")
                override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, url)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // super is not called; the error is only reported to the presenter.
                    presenter.onReceivedError(error)
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    presenter.onReceivedHttpError(errorResponse)
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    // Every certificate error cancels the load, so it never stays pending.
                    handler.cancel()
                }
            }
            onScrollProgressChanged = { progress ->
                presenter.trackProgress(binding.webContent.url.orEmpty(), progress)
            }
        }

        binding.swipeRefreshContainer.setOnRefreshListener {
            // The URL can be null if no page has loaded yet, and it is passed on unchanged.
            val url = binding.webContent.url
            presenter.onSwipedToRefresh(url)
        }
    }

    override fun showLoading() {
        binding.swipeRefreshContainer.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshContainer.isRefreshing = false
    }

    override fun showUnexpectedError() {
        context?.toast(R.string.app_something_went_wrong)
    }

    override fun onBackPressed(): Boolean {
        // A true result lets the caller leave the screen, and false means the tap was used to go
        // back in history. For example, after moving from start page A to B, the first back
        // returns to A and gives false. At A the URLs match, so the result is true even if older
        // history exists.
        return if (binding.webContent.canGoBack() && presenter.checkUrlEqual(binding.webContent.url, startedUrl).not()) {
            binding.webContent.goBack()
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * These are the Bundle keys that create writes and onViewCreated reads back.
         */
        private const val URL = "com.lorrenex.app.URL"
        private const val TITLE = "com.lorrenex.app.TITLE"
        private const val EXTRA_PARAMS = "com.lorrenex.app.EXTRA_PARAMS"
        private const val SCREEN_TYPE = "com.lorrenex.app.SCREEN_TYPE"
        private const val BACK_BUTTON = "com.lorrenex.app.BACK_BUTTON"
        private const val AUTHORIZED_REQUEST = "com.lorrenex.app.AUTHORIZED_REQUEST"

        fun create(
            url: String,
            title: String?,
            showBackButton: Boolean,
            screenType: ScreenType,
            extraParams: Bundle? = null,
            authorized: Boolean = false
        ): Fragment {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putString(TITLE, title)
                    putBoolean(BACK_BUTTON, showBackButton)
                    putSerializable(SCREEN_TYPE, screenType)
                    putBoolean(AUTHORIZED_REQUEST, authorized)
                    // extraParams is merged last, so any of its keys that share a name with those
                    // above replace them.
                    extraParams?.let { putAll(it) }
                }
            }
        }

        /**
         * The result is meant to be passed as create's extraParams. It stores the article as JSON
         * under EXTRA_PARAMS, which onViewCreated reads back as a string.
         */
        fun getArticleParams(article: Article): Bundle = Bundle().apply {
            putString(EXTRA_PARAMS, article.toJson(Article.serializer()))
        }
    }
}
