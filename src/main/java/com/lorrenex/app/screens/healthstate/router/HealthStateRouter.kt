/*
 * Navigation contract the health-state presenter uses to open its details screen.
 */
package com.lorrenex.app.screens.healthstate.router

interface HealthStateRouter {
    fun openDetails()
}
