/*
 * Converts between inches and feet with integer math; the division truncates, so 30 inches give 2
 * feet.
 */
@file:JvmName("MathUtilsKt")

package com.lorrenex.app.common.util

const val INCH_TO_FOOT_RATIO = 12

fun inchesToFt(inches: Int) = inches / INCH_TO_FOOT_RATIO

fun ftToInches(ft: Int) = ft * INCH_TO_FOOT_RATIO
