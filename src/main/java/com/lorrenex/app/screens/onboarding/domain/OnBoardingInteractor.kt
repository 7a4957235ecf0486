/*
 * Records through LocalRepository that onboarding has been shown.
 */
package com.lorrenex.app.screens.onboarding.domain

import com.lorrenex.app.data.LocalRepository

class OnBoardingInteractor(private val repository: LocalRepository) {

    fun setOnBoardingShown() {
        repository.setOnBoardingShown()
    }
}
