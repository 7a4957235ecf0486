package com.lorrenex.app.screens.main.screens.home.measurements

/**
 * Ten groups, as many as each placeholder series holds.
 */
private const val CHART_GROUPS_COUNT = 10

private const val BAR_SPACE = 0.05f

private const val GROUP_SPACE = 0.16f

private const val CHART_BAR_WIDTH = 0.34f

private const val X_AXIS_EXTRA_OFFSET = 5f

private const val Y_AXIS_WIDTH = 40f

private const val LIMIT_LINE_OPACITY = 0.4f
