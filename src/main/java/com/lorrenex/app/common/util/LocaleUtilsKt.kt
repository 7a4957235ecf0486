/*
 * Sets the app language to Russian or English based on the device locales, then applies it both to
 * the process and to a new Context.
 */
@file:JvmName("LocaleUtilsKt")

package com.lorrenex.app.common.util

import android.content.Context
import android.os.Build

import com.lorrenex.app.BuildConfig

import java.util.Locale

fun Context.updateLocale(): Context {
    // Before API 24 only the primary locale is checked; from API 24 on, every configured locale
    // counts.
    val currentLocales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val configLocales = resources.getConfiguration().locales
        MutableList(configLocales.size()) { index -> configLocales[index].language }
    } else {
        listOf(resources.getConfiguration().locale.language)
    }
    var newLocale = Locale.ENGLISH
    BuildConfig.EXTENSIONS_FOR_LOCATIONS.forEach {
        if (currentLocales.contains(Locale(it).language)) {
            newLocale = Locale("ru", "")
            return@forEach
        }
    }
    return this.setAppLanguage(newLocale.language)
}

fun Context.setAppLanguage(language: String): Context {
    val local = Locale(language)
    // Changing the default locale also changes what LocaleUtils and the date formatters read from
    // then on.
    Locale.setDefault(local)
    val configuration = resources.configuration
    configuration.setLocale(local)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return createConfigurationContext(configuration)
}
