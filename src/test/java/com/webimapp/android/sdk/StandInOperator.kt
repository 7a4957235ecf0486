// Plays the chat operator at the service end of the Webim stand-in (stubs/): typing, and reading the visitor's messages.
package com.webimapp.android.sdk

object StandInOperator {
    fun typing(stream: MessageStream, isTyping: Boolean) {
        stream.handler.post { stream.operatorTypingListener?.onOperatorTypingStateChanged(isTyping) }
    }

    fun readAll(stream: MessageStream) {
        for (message in stream.chat.messages.filterIsInstance<MessageStream.VisitorMessage>()) {
            message.readByOperator = true
            stream.trackers.forEach { stream.handler.post { it.listener.messageChanged(message, message) } }
        }
    }
}
