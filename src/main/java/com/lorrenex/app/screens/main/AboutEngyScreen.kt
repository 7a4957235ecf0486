package com.lorrenex.app.screens.main

/** Фрагмент с информацией об Engy*/

object AboutEngyScreen : MainFrgScreen(false)
