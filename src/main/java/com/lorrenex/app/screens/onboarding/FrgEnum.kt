/*
 * Onboarding pages in display order; a constant's name travels as the fragment argument.
 */
package com.lorrenex.app.screens.onboarding

enum class FrgEnum {
    FIRST_PAGE,
    SECOND_PAGE,
    THIRD_PAGE,
    FORTH_PAGE
}
