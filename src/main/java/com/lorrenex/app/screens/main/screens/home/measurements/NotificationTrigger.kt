package com.lorrenex.app.screens.main.screens.home.measurements

/**
 * Carries whether the reminders button row should be shown.
 */
internal data class NotificationTrigger(
    var showButton: Boolean
) : MainAdapterItem()
