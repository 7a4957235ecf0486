/*
 * Tracks which activities are started in order to report whether the app is in the foreground. It
 * only works once registered as lifecycle callbacks with the Application. Started activities sit
 * in a stack with the most recently started on top, and listeners hear only the transitions
 * between an empty and a non-empty stack.
 */
package com.lorrenex.app.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList

object BackgroundManager : Application.ActivityLifecycleCallbacks {
    /**
     * The copy-on-write list lets a listener add or remove listeners while a notification loop is
     * running. Null entries are skipped.
     */
    private val backgroundListeners: MutableList<BackgroundStateListener?> =
        CopyOnWriteArrayList<BackgroundStateListener?>()
    private val activityStack = Stack<Activity>()

    val isForeground: Boolean
        get() = activityStack.isNotEmpty()

    fun addBackgroundListener(listener: BackgroundStateListener) {
        backgroundListeners.add(listener)
    }

    fun removeBackgroundListener(listener: BackgroundStateListener) {
        backgroundListeners.remove(listener)
    }

    fun currentActivity(): Activity? = if (isForeground) activityStack.peek() else null

    override fun onActivityStarted(activity: Activity) {
        // This check runs before the push, so only the first started activity triggers
        // onBecameForeground.
        if (activityStack.isEmpty()) {
            for (listener in backgroundListeners) {
                listener?.onBecameForeground()
            }
        }
        // Removing before pushing moves an already tracked activity to the top instead of holding
        // it twice.
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // stack does not empty and no background event fires.
        activityStack.remove(activity)
        if (activityStack.isEmpty()) {
            for (listener in backgroundListeners) {
                listener?.onBecameBackground()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    interface BackgroundStateListener {
        fun onBecameForeground()
        fun onBecameBackground()
    }
}
