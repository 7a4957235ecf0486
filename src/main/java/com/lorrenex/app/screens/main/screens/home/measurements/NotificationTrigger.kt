package com.lorrenex.app.screens.main.screens.home.measurements

/**
 * Private to this file. Carries whether the reminders button row should be shown.
 */
private data class NotificationTrigger(
    var showButton: Boolean
) : MainAdapterItem()
