/*
 * Four month kinds, each named by its day count from 28 to 31.
 */
package com.lorrenex.app.screens.registration.screens.birth

enum class MonthTypeEnum {

    DAYS_28, DAYS_29, DAYS_30, DAYS_31
}
