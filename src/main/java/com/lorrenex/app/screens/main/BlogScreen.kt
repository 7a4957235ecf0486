package com.lorrenex.app.screens.main

/** Фрагмент c блогом*/

object BlogScreen : MainFrgScreen(true)
