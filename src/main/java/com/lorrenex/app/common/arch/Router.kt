/*
 * Gives implementers default fragment navigation, and all three public methods end in
 * showFragment, which swaps the container's fragment. replaceFragment first pops one back-stack
 * entry, while showFragmentAsRoot first pops every entry.
 */
package com.lorrenex.app.common.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

interface Router {

    fun replaceFragment(fragmentManager: FragmentManager, container: Int,
                                        fragment: Fragment,
                                        fragmentTag: String = fragment.javaClass.name,
                                        addToBackStack: Boolean = true) {
        // The pop is queued rather than done at once, and it does nothing when the back stack is
        // empty.
        fragmentManager.popBackStack()
        showFragment(fragmentManager, container, fragment, fragmentTag, addToBackStack)
    }

    fun showFragmentAsRoot(fragmentManager: FragmentManager, container: Int,
                                           fragment: Fragment,
                                           fragmentTag: String = fragment.javaClass.name,
                                           addToBackStack: Boolean = true) {
        fragmentManager.clearBackStack()
        showFragment(fragmentManager, container, fragment, fragmentTag, addToBackStack)
    }

    private fun FragmentManager.clearBackStack() {
        // Reads the count once and queues that many pops, so three entries give three popBackStack
        // calls.
        repeat(backStackEntryCount) {
            popBackStack()
        }
    }

    fun showFragment(fragmentManager: FragmentManager, container: Int,
                                     fragment: Fragment,
                                     fragmentTag: String = fragment.javaClass.name,
                                     addToBackStack: Boolean = true) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                .replace(container, fragment, fragmentTag)

        if (addToBackStack) {
            // The fragment tag is also used as the back-stack entry name.
            transaction.addToBackStack(fragmentTag)
        }

        // Unlike commit, this does not throw after onSaveInstanceState, but the change can be lost
        // if state is later restored.
        transaction.commitAllowingStateLoss()
    }


}
