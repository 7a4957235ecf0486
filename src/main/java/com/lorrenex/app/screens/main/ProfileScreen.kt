/*
 * Profile screen object, created with isRootScreen set to false.
 */
package com.lorrenex.app.screens.main

object ProfileScreen : MainFrgScreen(isRootScreen = false)
