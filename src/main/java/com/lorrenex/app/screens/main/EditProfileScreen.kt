package com.lorrenex.app.screens.main

/** Фрагмент редактирования профиля*/

object EditProfileScreen : MainFrgScreen(false)
