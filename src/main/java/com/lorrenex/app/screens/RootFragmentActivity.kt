package com.lorrenex.app.screens

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorrenex.app.R

/**
 * Hosts the screens in R.id.container and gives them its component.
 */
abstract class RootFragmentActivity : BaseLocalizedActivity() {

    abstract val component: RootComponent

    fun getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment !is BaseFragment || fragment.onBackPressed()) {
            if (supportFragmentManager.backStackEntryCount > 1) super.onBackPressed() else finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities the host started for its screen (e.g. payments for the chat)
        // reach the screen shown.
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }
}
