/*
 * Adapter that keeps chat messages in one list, newest first, with an optional typing indicator
 * pinned at index 0. New messages enter at the front, and older pages are merged and re-sorted by
 * time. Each change sends notify calls for the changed row and its neighbours, because a row's
 * grouping and its date header depend on the rows beside it. A cached read index marks the newest
 * visitor message the operator has read, and it is shifted whenever rows are inserted or removed
 * ahead of it. The attached RecyclerView is kept for scrolling, for its layout manager and for the
 * context used to format header dates.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.common.util.headerdecoration.DateHeaderViewHolder
import com.lorrenex.app.common.util.headerdecoration.HeaderAdapter
import com.lorrenex.app.common.util.toShortDateFormat
import com.lorrenex.app.screens.main.screens.chat.data.OperatorTyping
import com.webimapp.android.sdk.Message
import java.util.Date

class ChatAdapter
    : RecyclerView.Adapter<VhChatItemViewHolder>(),
        HeaderAdapter<DateHeaderViewHolder> {

    // View type codes returned by getItemViewType and turned into holders in onCreateViewHolder.
    // Several codes share one layout.
    companion object {
        val SELF_TEXT = 0
        val SELF_ATTACHMENT = 1
        val OPPOSITE_TEXT = 2
        val OPPOSITE_ATTACHMENT = 3
        val OPPOSITE_TYPING = 4
        val OPPOSITE_OPTIONS = 5
        val CHAT_EVENT = 6
        val CHAT_RATING = 7
        val MEMBER_EVENT = 8
        val UNKNOWN = 9
    }

    // Kept newest first: new messages go in at the front, and merged history is sorted by
    // descending time.
    private var messages = ArrayList<Message>()

    /**
     * OperatorTyping message always located on the first position if exists.
     * It's a special message indicating that operator is typing.
     */
    private var recyclerView: RecyclerView? = null
    // Index of the newest visitor message the operator has read. It is null until first computed
    // and -1 when no message matches; the shift helpers leave both null and -1 as they are.
    private var lastMessageReadPosition: Int? = null

    // region Public methods

    fun addNewMessage(message: Message) {
        // The typing indicator arrives as a Message subtype and is routed apart, so it never joins
        // the regular ordering.
        if (message is OperatorTyping)
            updateOperatorTyping(message)
        else
            addRegularMessage(message)
    }

    private fun updateOperatorTyping(message: OperatorTyping) {
        // There are three cases. Typing with no indicator inserts one, typing with an indicator
        // replaces it, and not typing removes an existing indicator. Not typing with no indicator
        // does nothing.
        if (message.isTyping) {
            // Typing indication message was sent by operator.
            if (messages.isEmpty() || messages.first() !is OperatorTyping) {
                // We don't have TypingIndicationMessage yet.
                messages.add(0, message)
                // Every row moves down by one, so the cached read index moves with it, e.g. 3
                // becomes 4.
                incrementLastMessageReadPosition()
                notifyItemInserted(0)

                // A first visible position below 2 means the user is at or next to the newest
                // rows, so the list follows the new item. Otherwise the scroll position stays
                // where it is.
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < 2) {
                    // First messages are visible.
                    recyclerView?.smoothScrollToPosition(0)
                }

            } else {
                // We already have TypingIndicationMessage.
                messages[0] = message
                notifyItemChanged(0)
            }

        } else if (messages.isNotEmpty() && messages.first() is OperatorTyping) {
            // Typing indication message was cancelled by operator.
            messages.removeAt(0)
            // Rows move up by one after index 0 is removed, e.g. a read index of 4 becomes 3.
            decrementLastMessageReadPosition()
            notifyItemRemoved(0)
        }
    }

    private fun addRegularMessage(message: Message) {
        // The insert position is 1 while the typing indicator holds index 0, so the indicator
        // stays on top; otherwise it is 0.
        val inserted = if (messages.isNotEmpty() && messages.first() is OperatorTyping) 1 else 0

        // Duplicates, compared with equals, are skipped. While no RecyclerView is attached the
        // message is dropped, because later steps use its layout manager.
        if (messages.contains(message) || recyclerView == null) return

        messages.add(inserted, message)
        // The shift happens first so that updateLastMessageRead compares the old read row at its
        // new index.
        incrementLastMessageReadPosition()
        updateLastMessageRead()
        notifyItemInserted(inserted)
        // The former front message now has a newer neighbour, which can change its group location.
        // E.g. an insert at 0 with 5 items also refreshes row 1.
        if (itemCount > inserted + 1)
            notifyItemChanged(inserted + 1)

        val manager = recyclerView!!.layoutManager as LinearLayoutManager
        // The list jumps to the newest row for the visitor's own text or file messages, or when
        // the user already sees the top two rows.
        if (message.type == Message.Type.VISITOR
                || message.type == Message.Type.FILE_FROM_VISITOR
                || manager.findFirstVisibleItemPosition() < 2) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    fun addOldMessages(messages: List<Message>) {
        // Size before adding. The parameter shadows the field, hence this.messages.
        val lastPosition = this.messages.size
        if (this.messages.isEmpty()) {
            // An empty list takes the page in its given order, without sorting.
            this.messages.addAll(messages)
            notifyItemRangeInserted(0, messages.size)
            if (lastPosition > 0)
                notifyItemChanged(lastPosition - 1)
        }
        else {
            // Already known messages are dropped, then all rows are sorted by descending time so
            // the page interleaves correctly.
            val filteredMessages = messages.filterNot { this.messages.contains(it) }
            this.messages.addAll(filteredMessages)
            this.messages.sortByDescending { it.time }
            // Positions are looked up after the full sort. Each new row and the rows on both sides
            // of it are refreshed.
            for (message in filteredMessages) {
                var position = this.messages.indexOf(message)
                notifyItemInserted(position)
                if (position > 0)
                    notifyItemChanged(position - 1)
                if (position < itemCount - 1)
                    notifyItemChanged(++position)
            }
        }
        // The read index is recomputed from scratch, since merged rows may land ahead of the
        // cached index.
        updateLastMessageRead()

        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < 2) {
            // First messages are visible.
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    fun removeMessage(message: Message) {
        // Expects the message to be in the list, matched by equals.
        val position = messages.indexOf(message)
        messages.removeAt(position)
        // Only removals ahead of the read row move it. E.g. with a read index of 4, removing row 1
        // gives 3, while removing row 6 leaves 4.
        if (lastMessageReadPosition?.let { position < it } == true)
            decrementLastMessageReadPosition()
        notifyItemRemoved(position)
        updateLastMessageRead()
        // The row above and the row that slid into this position both have a new neighbour, so
        // both rebind.
        if (position > 0)
            notifyItemChanged(position - 1)
        if (position < itemCount)
            notifyItemChanged(position)
    }

    fun clearAllMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    // Returns the end of the list, which in newest-first order is the oldest loaded message.
    fun getLastMessage() = messages.lastOrNull()

    // True once the last visible position reaches the final index, e.g. position 19 with 20 items.
    // An empty list gives true for any position of -1 or more.
    fun shouldLoadMore(lastVisiblePosition: Int) = lastVisiblePosition >= itemCount - 1

    fun updateMessage(from: Message, to: Message) {
        // Matched by id, not equals, so a new object for the same message replaces the old one.
        val position = messages.indexOfFirst { it.id == from.id }
        if (position != -1) {
            messages[position] = to
            updateLastMessageRead()
            notifyItemChanged(position)
        }
    }

    // endregion

    private fun updateLastMessageRead() {
        // The previous index is kept to decide which row must redraw.
        val lastMessageReadPosition = this.lastMessageReadPosition

        // The scan starts at the newest row, so it finds the newest read visitor message, or -1.
        val position = messages.indexOfFirst { message ->
            message.isReadByOperator
                    && (message.type == Message.Type.VISITOR || message.type == Message.Type.FILE_FROM_VISITOR)
        }

        this.lastMessageReadPosition = position
        // Redraws the old row only when it was a real index and differs from the new one. E.g. old
        // 3 and new 0 notifies row 3, which then drops its read mark.
        if (lastMessageReadPosition?.takeIf { it != this.lastMessageReadPosition } != null
                && lastMessageReadPosition != -1) {
            notifyItemChanged(lastMessageReadPosition!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhChatItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Info events, member events and types with no dedicated holder share the event
            // layout. Text and attachment types share one layout per side.
            UNKNOWN, CHAT_EVENT, MEMBER_EVENT -> {
                val view = inflater.inflate(R.layout.item_chat_event, parent, false)
                VhChatEvent(view)
            }
            SELF_TEXT, SELF_ATTACHMENT -> {
                val view = inflater.inflate(R.layout.item_message_text_self, parent, false)
                SelfTextMessageViewHolder(view)
            }
            OPPOSITE_TEXT, OPPOSITE_ATTACHMENT -> {
                val view = inflater.inflate(R.layout.item_message_text_opposite, parent, false)
                OppositeTextMessageViewHolder(view)
            }
            OPPOSITE_TYPING -> {
                val view = inflater.inflate(R.layout.item_typing_opposite, parent, false)
                VhOppositeTyping(view)
            }
            else -> {
                // Should not occur.
                val view = inflater.inflate(R.layout.item_chat_event, parent, false)
                VhChatEvent(view)
            }
        }
    }

    override fun onBindViewHolder(holder: VhChatItemViewHolder, position: Int) {
        val message = messages[position]

        val messageLocation = getMessageLocation(position)
        // Each holder receives its group location and whether it is the row that carries the read
        // marker.
        holder.bind(message, messageLocation, lastMessageReadPosition?.let { it == position } ?: false)
    }

    /**
     * Use only for getting View type.
     */
    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions yield -1, which onCreateViewHolder sends to its else branch.
        if (position >= itemCount) {
            return -1
        }

        return when (messages[position].type) {
            Message.Type.VISITOR -> SELF_TEXT
            Message.Type.OPERATOR -> OPPOSITE_TEXT
            Message.Type.FILE_FROM_VISITOR -> SELF_ATTACHMENT
            Message.Type.FILE_FROM_OPERATOR -> OPPOSITE_ATTACHMENT
            Message.Type.INFO -> CHAT_EVENT
            Message.Type.ACTION_REQUEST,
            Message.Type.CONTACT_REQUEST,
            Message.Type.KEYBOARD,
            Message.Type.OPERATOR_BUSY -> UNKNOWN
            Message.Type.KEYBOARD_RESPONSE -> OPPOSITE_TYPING
        }
    }

    // region Sticky header

    override fun getHeaderId(position: Int): Long =
            if (position in 0 until messages.size) {
                // The id is the hash of the formatted short date, so rows with the same formatted
                // date share an id. Needs an attached RecyclerView for its context.
                val date = Date(messages[position].time)
                date.toShortDateFormat(recyclerView!!.context).hashCode().toLong()
            } else -1L

    override fun onCreateHeaderViewHolder(parent: ViewGroup): DateHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_date_header, parent, false)
        return DateHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: DateHeaderViewHolder, position: Int) {
        viewHolder.bind(Date(messages[position].time))
    }

    // The last row always gets a header. Any other row gets one when its date id differs from the
    // next, older row, and the typing indicator gets one only when it is last. E.g. rows 0–1 on
    // one day and row 2 on another: rows 1 and 2 get headers.
    override fun showHeaderAboveItem(itemAdapterPosition: Int) =
            itemAdapterPosition == itemCount - 1 ||
                    messages[itemAdapterPosition] !is OperatorTyping &&
                    getHeaderId(itemAdapterPosition) != getHeaderId(itemAdapterPosition + 1)

    // endregion

    private fun getMessageLocation(position: Int): MessageLocation {
        // position - 1 is the newer neighbour and position + 1 the older one.
        val message = messages[position]
        val messageAbove = if (position - 1 >= 0) messages[position - 1] else null
        val messageBelow = if (position + 1 < itemCount) messages[position + 1] else null

        // A row starts a group when no older row follows, when it is a KEYBOARD_RESPONSE, when the
        // older row has another type, or when the older row is read but this one is not. The last
        // case splits read runs from unread runs.
        val isFirstMessageInGroup =
                messageBelow == null ||
                        message.type == Message.Type.KEYBOARD_RESPONSE ||
                        messageBelow.type != message.type ||
                        messageBelow.isReadByOperator && !message.isReadByOperator

        val isLastMessageInGroup =
                messageAbove == null ||
                        message.type == Message.Type.KEYBOARD_RESPONSE ||
                        messageAbove.type != message.type ||
                        message.isReadByOperator && !messageAbove.isReadByOperator

        // E.g. for three unread VISITOR rows 0–2, row 2 is FIRST, row 1 is MIDDLE and row 0 is
        // LAST. A row that both starts and ends a group is SINGLE.
        return when {
            isFirstMessageInGroup && isLastMessageInGroup -> MessageLocation.SINGLE
            isFirstMessageInGroup -> MessageLocation.FIRST
            isLastMessageInGroup -> MessageLocation.LAST
            else -> MessageLocation.MIDDLE
        }
    }

    override fun getItemCount() = messages.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Used by addRegularMessage, the scroll calls and getHeaderId.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Once cleared, addRegularMessage drops messages and the safe-call scroll lines do
        // nothing.
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun incrementLastMessageReadPosition() {
        val lastMessageReadPosition = this.lastMessageReadPosition
        // null and -1 pass through unchanged, so "unknown" and "none" survive the shift; e.g. 2
        // becomes 3.
        this.lastMessageReadPosition = lastMessageReadPosition?.let { if (it == -1) it else it + 1 }
    }

    private fun decrementLastMessageReadPosition() {
        val lastMessageReadPosition = this.lastMessageReadPosition
        this.lastMessageReadPosition = lastMessageReadPosition?.let { if (it == -1) it else it - 1 }
    }

}
