/*
 * Singleton adapter item marking where the charts description row goes.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

internal object ChartsDescription : MainAdapterItem()
