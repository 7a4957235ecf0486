/*
 * More tab screen object, created with isRootScreen set to true.
 */
package com.lorrenex.app.screens.main

object MoreScreen : MainFrgScreen(isRootScreen = true)
