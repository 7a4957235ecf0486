/*
 * Adapter item that wraps one Article for the main list.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import com.lorrenex.app.screens.main.screens.home.measurements.data.Article

internal data class ArticleItem(val article: Article) : MainAdapterItem()
