/*
 * Lets OnBoardingPresenter ask the screen to advance one page.
 */
package com.lorrenex.app.screens.onboarding

import com.lorrenex.app.common.arch.View

interface OnBoardingView: View {

    fun nextPageScroll()

}
