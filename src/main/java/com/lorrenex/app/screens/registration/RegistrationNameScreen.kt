/*
 * Name step destination, carrying an optional name and which later pages were visited.
 */
package com.lorrenex.app.screens.registration

class RegistrationNameScreen(
    val userName: String?,
    val pageTwoVisited: Boolean,
    val pageThreeVisited: Boolean
) : RegistrationFrgScreen(RegistrationFrgTag.NAME)
