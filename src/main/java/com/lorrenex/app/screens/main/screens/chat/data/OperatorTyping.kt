/*
 * Wraps an operator's typing state as a fake chat message so it can be shown in the same list as
 * real messages. Its fields are fixed placeholders, except the avatar, name, chat id and operator
 * id, which come from the operator when one is given.
 */
package com.lorrenex.app.screens.main.screens.chat.data

import com.webimapp.android.sdk.Message
import com.webimapp.android.sdk.Operator

class OperatorTyping(val operator: Operator?, val isTyping: Boolean) : Message,
    Message.Id {

    override fun getAttachment(): Message.Attachment? = null
    override fun getData(): String? = null
    /**
     * The object is its own id, so two instances count as the same id only if the Id type's
     * equality says so.
     */
    override fun getId(): Message.Id = this
    override fun canBeEdited() = false
    override fun canBeReplied() = false
    override fun getKeyboard(): Message.Keyboard? = null
    override fun getKeyboardRequest(): Message.KeyboardRequest? = null
    override fun getQuote(): Message.Quote? = null
    override fun getSenderAvatarUrl(): String? = operator?.avatarUrl
    override fun getSenderName(): String = operator?.name.orEmpty()
    override fun getSendStatus(): Message.SendStatus = Message.SendStatus.SENT
    override fun getText(): String = ""
    /**
     * The largest possible timestamp means no real message time can be later than this entry.
     */
    override fun getTime(): Long = Long.MAX_VALUE
    override fun getType(): Message.Type = Message.Type.KEYBOARD_RESPONSE
    /**
     * With no operator this falls back to "0" as the chat id.
     */
    override fun getCurrentChatId(): String = operator?.id?.toString() ?: "0"
    override fun isReadByOperator() = false
    override fun getOperatorId(): Operator.Id? = operator?.id
}
