/*
 * Chat screen that shows either a sign-in placeholder or a message list with an input bar, with a
 * ChatPresenter driving it through the ChatView callbacks. A Dagger component built from
 * MainActivity's component injects the presenter in onCreate. The view is bound in onViewCreated,
 * and the presenter is started in onStart and stopped in onStop. onStop also empties the adapter
 * and detaches the header decoration and text watcher, which showChat and enableInput attach
 * again. Scrolling the reversed list asks the presenter for older messages and reports new
 * messages as read once position 0 is visible.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.SimpleTextWatcher
import com.lorrenex.app.common.util.headerdecoration.DateHeaderViewHolder
import com.lorrenex.app.common.util.headerdecoration.HeaderDecoration
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.common.util.trimmedString
import com.lorrenex.app.databinding.FragmentChatBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.screens.chat.di.ChatModule
import com.lorrenex.app.screens.main.screens.chat.di.DaggerChatComponent
import com.lorrenex.app.utils.DisableActionMode
import com.lorrenex.app.utils.EnableActionMode
import com.webimapp.android.sdk.Message
import javax.inject.Inject

class ChatFragment : BaseFragment(), ChatView {

    private var listener: MainListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement MainListener, or attaching fails with a
        // RuntimeException. Login and purchase requests are forwarded to it.
        if (context !is MainListener)
            throw RuntimeException("${requireContext()} must implement MainListener")
        listener = context
    }

    /**
     * Lazy so that the activity is available when onCreate first reads it. The cast throws
     * ClassCastException if the host is not a MainActivity.
     */
    private val component by lazy {
        DaggerChatComponent.builder()
                .mainComponent((activity as MainActivity).component)
                .chatModule(ChatModule())
                .build()
    }

    @Inject lateinit var presenter: ChatPresenter

    private val chatAdapter = ChatAdapter()
    private val headerDecoration = HeaderDecoration<DateHeaderViewHolder>(chatAdapter).apply { stickyHeader = false }
    private val messagesScrollListener = MessagesScrollListener()

    /**
     * Every edit is reported to the presenter as typing and also shows or hides the send button.
     * enableInput attaches this watcher, and disableInput and onStop detach it.
     */
    private val inputTextListener = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            presenter.onVisitorTyping(s?.toString())
            updateSendBtnVisibility(s)
        }
    }

    /**
     * Only usable between onViewCreated and onDestroyView, because it binds to the fragment's
     * view.
     */
    private val binding by viewBinding(FragmentChatBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which calls presenter.bindView.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.doOnStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes go to the presenter, and the Intent data is ignored.
        presenter.handlePurchaseResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        presenter.doOnStop()
        // The decoration is removed here because initChatRecycler adds it on each showChat.
        // Without this removal, restarting the screen would stack duplicate header decorations.
        chatAdapter.clearAllMessages()
        binding.rvMessages.removeItemDecoration(headerDecoration)
        binding.inputLayout.etMessage.removeTextChangedListener(inputTextListener)
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showUnauthorizedPlaceholder() {

        // showNext moves one child forward, so the id check keeps the switcher from flipping away
        // from the placeholder when it is already shown.
        if (binding.chatSwitcher.currentView.id != R.id.unauthorizedChatPlaceholder) {
            binding.chatSwitcher.showNext()
        }

        // This replaces any earlier click listener, so repeated calls leave a single login action.
        binding.unauthorizedChatPlaceholder.btnAuthorize.setOnClickListener {
            listener?.openLogin()
        }

        binding.inputLayout.root.visibility = View.GONE
    }

    override fun showChat() {
        if (binding.chatSwitcher.currentView.id != R.id.rvMessages) {
            binding.chatSwitcher.showNext()
        }

        binding.inputLayout.root.visibility = View.VISIBLE

        initChatRecycler()
    }

    override fun addNewMessage(message: Message) {
        chatAdapter.addNewMessage(message)
    }

    override fun addOldMessages(messages: List<Message>) {
        chatAdapter.addOldMessages(messages)
    }

    override fun updateMessage(from: Message, to: Message) {
        chatAdapter.updateMessage(from, to)
    }

    override fun removeMessage(message: Message) {
        chatAdapter.removeMessage(message)
    }

    override fun removeAllMessages() {
        chatAdapter.clearAllMessages()
    }

    override fun openPurchaseForResult(requestCode: Int) {
        listener?.openPurchaseForResult(requestCode)
    }

    override fun enableInput() {
        // Reverses disableInput. The container stops swallowing taps, and the key listener is
        // restored with sentence capitalisation and no auto-text.
        binding.inputLayout.ltMessageInput.setOnClickListener(null)
        binding.inputLayout.ltMessageInput.isClickable = false

        binding.inputLayout.etMessage.apply {
            keyListener = TextKeyListener(TextKeyListener.Capitalize.SENTENCES, false)
            isCursorVisible = true
            onFocusChangeListener = null
            setOnClickListener(null)

            customSelectionActionModeCallback = EnableActionMode()

            // Removing before adding keeps exactly one watcher registered when enableInput is
            // called repeatedly.
            removeTextChangedListener(inputTextListener)
            addTextChangedListener(inputTextListener)
        }

        // The watcher only reacts to later edits, so the button state is synced here with any text
        // already present.
        updateSendBtnVisibility(binding.inputLayout.etMessage.text)
        binding.inputLayout.btnSend.setOnClickListener {
            val inputMessage = binding.inputLayout.etMessage.trimmedString()
            // Trimmed, so whitespace-only input such as "   " becomes empty and nothing is sent.
            // The field is not cleared here and is left to clearEnteredText.
            if (!TextUtils.isEmpty(inputMessage)) {
                presenter.sendMessage(inputMessage)
            }
        }

        binding.inputLayout.btnAttach.setOnClickListener {
            presenter.onAttachClicked()
        }
    }

    /**
     * After this, taps on the container, field, send and attach buttons, and gaining focus, all
     * run onClickAction instead of editing or sending.
     */
    override fun disableInput(onClickAction: () -> Unit) {

        binding.inputLayout.ltMessageInput.setOnClickListener {
            onClickAction.invoke()
        }

        binding.inputLayout.etMessage.apply {
            // Detaching before clearing keeps the text = null change from reaching the presenter
            // as visitor typing.
            removeTextChangedListener(inputTextListener)
            text = null
            keyListener = null
            isCursorVisible = false
            // Focus arriving without a click, for example through keyboard navigation, also
            // triggers the action.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onClickAction.invoke()
                }
            }
            setOnClickListener { onClickAction.invoke() }

            customSelectionActionModeCallback = DisableActionMode()
        }

        // Null counts as empty, so the send button is hidden.
        updateSendBtnVisibility(null)
        binding.inputLayout.btnSend.setOnClickListener {
            onClickAction.invoke()
        }

        binding.inputLayout.btnAttach.setOnClickListener {
            onClickAction.invoke()
        }
    }

    override fun clearEnteredText() {
        // If the watcher is attached, this reports empty typing to the presenter and hides the
        // send button.
        binding.inputLayout.etMessage.setText(null)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showUnexpectedError() {
        // Toasts are silently skipped when the fragment has no context.
        context?.toast(R.string.app_something_went_wrong)
    }

    override fun showErrorMessage(message: String) {
        context?.toast(message)
    }

    override fun showServerError() {
        context?.toast(R.string.app_server_error)
    }

    override fun showSessionError() {
        context?.toast(R.string.session_error_please_log_in)
    }

    private fun initChatRecycler() {
        // With reverseLayout true, position 0 sits at the bottom and higher positions stack
        // upward, so the last visible position is the topmost row on screen.
        binding.rvMessages.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)

        // Index 0 places this decoration first in the RecyclerView's decoration order.
        binding.rvMessages.addItemDecoration(headerDecoration, 0)

        // Remove-then-add prevents duplicate scroll listeners across repeated showChat calls.
        binding.rvMessages.removeOnScrollListener(messagesScrollListener)
        binding.rvMessages.addOnScrollListener(messagesScrollListener)

        binding.rvMessages.adapter = chatAdapter
    }

    private fun updateSendBtnVisibility(inputMessage: Editable?) {
        binding.inputLayout.btnSend.visibility =
                if (TextUtils.isEmpty(inputMessage)) View.GONE else View.VISIBLE
    }

    private inner class MessagesScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Relies on the LinearLayoutManager installed by initChatRecycler, and throws if
            // another manager is set.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            loadMoreMessagesIfNeed(linearLayoutManager)
            checkNewMessageRead(linearLayoutManager)
        }

        private fun loadMoreMessagesIfNeed(linearLayoutManager: LinearLayoutManager) {
            // This runs on every scroll callback. Older messages are requested, anchored on the
            // adapter's last message, whenever the presenter has not flagged all messages as
            // loaded and the adapter's shouldLoadMore accepts the top visible position.
            val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
            if (!presenter.allMessagesLoaded
                    && chatAdapter.shouldLoadMore(lastVisiblePosition)) {

                presenter.fetchOldMessages(chatAdapter.getLastMessage())
            }
        }

        private fun checkNewMessageRead(linearLayoutManager: LinearLayoutManager) {

            val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            // Position 0 is the bottom row, so scrolling it into view while the presenter holds
            // unread new messages marks them as read.
            if (firstVisiblePosition == 0 && presenter.isNewMessagesReceived) {
                presenter.notifyNewMessagesRead()
            }
        }
    }

    companion object {

        /**
         * Factory that returns a fresh fragment with no arguments. Dependencies arrive through
         * injection in onCreate.
         */
        fun create(): Fragment = ChatFragment()
    }
}
