/*
 * Callbacks the presenter uses to have the host open a legal document.
 */
package com.lorrenex.app.screens.main.screens.more.about

import com.lorrenex.app.common.arch.View

interface AboutEngyView : View {

    fun openPrivacyPolicy()

    fun openTermsOfUse()

}
