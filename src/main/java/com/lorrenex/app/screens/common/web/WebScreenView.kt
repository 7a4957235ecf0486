/*
 * Calls the presenter makes on its screen. loadUrl takes optional extra request headers, empty by
 * default.
 */
package com.lorrenex.app.screens.common.web

import com.lorrenex.app.common.arch.View

interface WebScreenView : View {
  fun initToolbar(screenTitle: String?, showBackButton: Boolean)
  fun showLoading()
  fun hideLoading()
  fun loadUrl(url: String?, extraHeaders: Map<String, String> = mapOf())
  fun showUnexpectedError()
}
