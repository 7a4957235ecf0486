package com.lorrenex.app.screens.main

import java.io.Serializable

/** Базовый класс фрагментов, по которым происходит навигация в главной активити*/

sealed class MainFrgScreen(val isRootScreen: Boolean) : Serializable
