/*
 * Binds a list row that switches between a turn-on-reminders layout and a reminders-on layout. It
 * advances the switcher only when the current child is not the one the flag asks for.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemMainNotificationsTriggerBinding

class NotificationsTriggerViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(ItemMainNotificationsTriggerBinding::bind)

    fun bind(showButton: Boolean, onNotificationsTurnOn: (() -> Unit)?) {
        with(binding) {
            if (showButton) {
                // Checking the current child first stops a rebind with the same flag from flipping
                // the layout back.
                if (switcher.currentView.id != R.id.layoutTurnOnReminders) {
                    switcher.showNext()
                }
                btnTurnOnRemainder.setOnClickListener {
                    onNotificationsTurnOn?.invoke()
                }
            } else {
                if (switcher.currentView.id != R.id.layoutRemindersOn) {
                    switcher.showNext()
                }
            }
        }
    }
}
