/*
 * Forwards button clicks to the view, at most once per resume. Both buttons share termsOpened,
 * which the first click sets and onResume clears, so further taps open nothing.
 */
package com.lorrenex.app.screens.main.screens.more.about

import com.lorrenex.app.common.arch.Presenter

class AboutEngyPresenter : Presenter<AboutEngyView>() {

    private var termsOpened = false

    fun onPrivacyPolicyClicked() {
        if (!termsOpened) {
            termsOpened = true
            view?.openPrivacyPolicy()
        }
    }

    fun onTermsOfUseClicked() {
        if (!termsOpened) {
            termsOpened = true
            view?.openTermsOfUse()
        }
    }

    fun onResume() {
        termsOpened = false
    }
}
