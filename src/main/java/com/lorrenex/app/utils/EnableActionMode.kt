/*
 * A callback whose only true answer is onCreateActionMode, so the selection mode may start, while
 * prepare and item clicks report nothing changed or handled.
 */
package com.lorrenex.app.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Lets the text selection menu (copy, paste...) appear as usual.
 */
class EnableActionMode : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
