/*
 * Drives a WebView screen. onStart stores the start URL, the screen type and the authorization
 * flag, then every load goes through loadUrl, which adds the mobilewv and lang queries. When
 * authorized and the target has the start URL's scheme, host and port, loadUrl first fetches a
 * token and sends it as an X-Authorization header. WebView callbacks toggle the loading indicator,
 * and trackProgress sends one article-read event. onStart must run before trackProgress, because
 * screenType is lateinit.
 */
package com.lorrenex.app.screens.common.web

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.common.util.composeWith
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.utils.addQueries
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.auth.AuthHelper
import io.reactivex.disposables.Disposable
import timber.log.Timber

@Suppress("NAME_SHADOWING")
class WebPresenter(
    private val analyticsManager: AnalyticsManager,
    private val authHandler: AuthHelper,
    private val workers: RxWorkers) : Presenter<WebScreenView>() {

  companion object {
    private const val MOBILE_WV_QUERY = "mobilewv"
    private const val LANG_QUERY = "lang"
    private const val MIN_PROGRESS_SCREEN_READ = 0.7
  }

  private var startedUrl: String? = null
  private lateinit var screenType: ScreenType
  private var disposable: Disposable? = null
  private var article: Article? = null
  /**
   * Set once the start page passes the read threshold and never reset, so the read event is sent
   * at most once per presenter.
   */
  private var staredScreenRead: Boolean = false
  private var authorized: Boolean = false

  fun onStart(
      screenType: ScreenType,
      startedUrl: String?,
      title: String?,
      showBackButton: Boolean,
      jsonExtraParams: String?,
      authorized: Boolean) {
    this.startedUrl = startedUrl
    this.screenType = screenType
    this.authorized = authorized
    @Suppress("UNCHECKED_CAST")
    if (screenType == ScreenType.ARTICLE) {
      // Only ARTICLE screens parse their JSON, and a null JSON leaves article null, so no read
      // event can be sent.
      article = jsonExtraParams?.fromJson(Article.serializer())
    }
    view?.showLoading()
    view?.initToolbar(title, showBackButton)

    loadUrl(startedUrl)
  }

  fun onStop() {
    disposable?.dispose()
  }

  private fun loadUrl(url: String?) {
    val url = addQuery(url)
    if (authorized && hasStartedOrigin(url)) {
      // Each branch cancels any pending token request first, so a late token can't load an older
      // URL over this one.
      disposable?.dispose()
      // retry(1) resubscribes once after a failed token fetch. A second failure shows the
      // unexpected-error view.
      disposable = authHandler.getTokenAsync()
          .retry(1)
          .composeWith(workers)
          .subscribe(
              { token -> view?.loadUrl(url, mapOf(Pair("X-Authorization", token))) },
              {
                Timber.e(it, "Cannot get FirebaseAuth token")
                view?.showUnexpectedError()
              })
    } else {
      disposable?.dispose()
      view?.loadUrl(url)
    }
  }

  private fun hasStartedOrigin(url: String?): Boolean {
    val started = startedUrl?.let { Uri.parse(it) } ?: return false
    val target = url?.let { Uri.parse(it) } ?: return false
    if (started.host.isNullOrEmpty()) return false
    return started.scheme.equals(target.scheme, ignoreCase = true) &&
        started.host.equals(target.host, ignoreCase = true) &&
        started.port == target.port
  }

  private fun addQuery(url: String?): String? {
    val locale = LocaleUtils.getDefault()
    return url?.addQueries(Pair(MOBILE_WV_QUERY, "true"),
        Pair(LANG_QUERY, locale.language + "-" + locale.country))
  }

  fun trackProgress(url: String, progress: Float) {
    // startedUrl is kept without the added queries, so both URLs drop their query before
    // comparing. progress must be at least 0.7.
    if (checkUrlEqual(startedUrl, url) && !staredScreenRead && progress >= MIN_PROGRESS_SCREEN_READ) {
      staredScreenRead = true
      if (screenType == ScreenType.ARTICLE) {
        trackArticleRead()
      }
    }
  }

  private fun trackArticleRead() {
    article?.let { analyticsManager.track(Event.MainArticleScreenRead(it.title, it.tags.toString())) }
  }

  fun onPageStarted(url: String) {
    view?.showLoading()
    Timber.d("WebView start loading Url: $url")
  }

  fun onPageFinished(url: String) {
    Timber.d("WebView receive startedUrl: $url")
    view?.hideLoading()
  }

  fun shouldOverrideUrlLoading(request: WebResourceRequest) {
    Timber.d("Should override startedUrl loading " + request.url)
    // Before onStart sets a URL, nothing reloads. After that, the navigation goes through loadUrl
    // to get the queries and, for the same origin, the token header.
    if (startedUrl != null) {
      loadUrl(request.url.toString())
    }
  }

  fun onReceivedError(error: WebResourceError) {
    Timber.d("WebView receive error code: ${error.errorCode}, message: ${error.description}")
    view?.hideLoading()
  }

  fun onReceivedHttpError(errorResponse: WebResourceResponse) {
    Timber.d("WebView receive HTTP error code: ${errorResponse.statusCode}, reason: ${errorResponse.reasonPhrase}")
    view?.hideLoading()
  }

  fun checkUrlEqual(url: String?, url2: String?): Boolean {
    return removeQueryFromUrl(url) == removeQueryFromUrl(url2)
  }

  private fun removeQueryFromUrl(url: String?): String {
    if (TextUtils.isEmpty(url)) {
      return ""
    }
    val url = url!!
    val questionMarkIndex = url.indexOf("?")
    val end = if (questionMarkIndex > 0 && url[questionMarkIndex - 1] == '/') questionMarkIndex - 1 else questionMarkIndex
    return if (end != -1) url.substring(0, end) else url
  }

  fun onScreenLoadingProgressChanged(newProgress: Int) {
    // Only exactly 100 hides the indicator here. The page-finished and error callbacks hide it as
    // well.
    if (newProgress == 100) view?.hideLoading()
  }

  fun onSwipedToRefresh(currentUrl: String?) {
    loadUrl(currentUrl)
  }
}
