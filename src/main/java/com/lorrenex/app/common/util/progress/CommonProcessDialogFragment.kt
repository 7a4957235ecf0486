package com.lorrenex.app.common.util.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorrenex.app.R

/**
 * A modal progress dialog; each id names one dialog, so show and dismiss with the same id pair up.
 */
class CommonProcessDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialog_common_process, container, false)

    companion object {

        private fun tag(id: Int) = "CommonProcessDialogFragment_$id"

        fun show(fragmentManager: FragmentManager, id: Int) {
            // Shown at once, so a dismiss right after finds it; after the state is saved it is
            // not shown.
            if (fragmentManager.findFragmentByTag(tag(id)) == null && !fragmentManager.isStateSaved) {
                CommonProcessDialogFragment().showNow(fragmentManager, tag(id))
            }
        }

        fun dismiss(fragmentManager: FragmentManager, id: Int) {
            (fragmentManager.findFragmentByTag(tag(id)) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
