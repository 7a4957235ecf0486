/*
 * Turns each scroll change into a fraction of the scrollable height and hands it to the optional
 * listener.
 */
package com.lorrenex.app.screens.common.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view that reports its vertical scroll progress.
 */
class CompatWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

  var onScrollProgressChanged: ((progress: Float) -> Unit)? = null

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    // Example: range 3000, height 1000, scrollY 500 gives 500/2000 = 0.25.
    val scrollRange = computeVerticalScrollRange() - height
    val progress = scrollY.toFloat() / scrollRange
    onScrollProgressChanged?.invoke(progress)
  }
}
