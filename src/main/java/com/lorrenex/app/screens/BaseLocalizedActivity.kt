/*
 * Applies the app locale on every start, before AppCompatActivity's own onStart runs.
 */
package com.lorrenex.app.screens

import androidx.appcompat.app.AppCompatActivity
import com.lorrenex.app.common.util.updateLocale

abstract class BaseLocalizedActivity : AppCompatActivity() {

  override fun onStart() {
    updateLocale()
    super.onStart()
  }
}
