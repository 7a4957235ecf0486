/*
 * Picks the locale used for formatting and request headers: Russian when the system language
 * matches any BuildConfig.EXTENSIONS_FOR_LOCATIONS entry, English otherwise.
 */
package com.lorrenex.app.common.util

import com.lorrenex.app.BuildConfig

import java.util.Locale

object LocaleUtils {

    fun getDefault(): Locale {
        val systemLocale = Locale.getDefault()
        BuildConfig.EXTENSIONS_FOR_LOCATIONS.forEach { ability ->
            if (Locale(ability).language == systemLocale.language) {
                return Locale("ru")
            }
        }
        return Locale.ENGLISH
    }

    /**
     * Applies the same language test as getDefault, but reports whether a match exists instead of
     * returning a locale.
     */
    fun isCurrentLocaleAvailableForExtensions(): Boolean {
        val systemLocale = Locale.getDefault()
        BuildConfig.EXTENSIONS_FOR_LOCATIONS.forEach { ability ->
            if (Locale(ability).language == systemLocale.language) {
                return true
            }
        }
        return false
    }
}
