package com.lorrenex.app.screens.main

/** Фрагмент c чатом*/

object ChatScreen : MainFrgScreen(true)
