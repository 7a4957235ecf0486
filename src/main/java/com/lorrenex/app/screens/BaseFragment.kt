package com.lorrenex.app.screens

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens hosted by RootFragmentActivity, which asks the current one first on
 * back.
 */
abstract class BaseFragment : Fragment() {

    /**
     * True lets the host do its default back; false means the fragment consumed it.
     */
    open fun onBackPressed(): Boolean = true

    fun setSoftInputMode(mode: Int) {
        activity?.window?.setSoftInputMode(mode)
    }
}
