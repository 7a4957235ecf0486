// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): the chat of a session, kept in
// memory. Sent visitor messages are added to the history and reported to every live tracker's
// listener; no operator is online, so the online status goes from UNKNOWN to OFFLINE on resume. An
// operator's typing and read marks come from the service's side (tests play it through package access).
// Callbacks run on the main looper, like the real SDK's.
package com.webimapp.android.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps chat history in process memory, shared by streams made with the same key, and sends
 * nothing to a server: a sent message is SENT at once, whereas the real SDK first shows it as
 * SENDING, and no operator can come online.
 */
public final class MessageStream {
    /** Histories of the process, by account, location and visitor. */
    private static final Map<String, Chat> CHATS = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    final Chat chat;
    final List<MessageTracker> trackers = new ArrayList<>();
    private final String key;
    private final WebimLog logger;
    private OnlineStatus onlineStatus = OnlineStatus.UNKNOWN;
    private OnlineStatusChangeListener onlineStatusChangeListener;
    OperatorTypingListener operatorTypingListener;
    private String visitorTypingDraft;
    private long chatReadTime;

    MessageStream(String key, WebimLog logger) {
        this.key = key;
        this.logger = logger;
        synchronized (CHATS) {
            Chat known = key == null ? null : CHATS.get(key);
            chat = known != null ? known : new Chat();
            if (key != null) CHATS.put(key, chat);
        }
    }

    public MessageTracker newMessageTracker(MessageListener listener) {
        MessageTracker tracker = new MessageTracker(this, listener);
        trackers.add(tracker);
        return tracker;
    }

    public Message.Id sendMessage(String text) {
        VisitorMessage message = new VisitorMessage(chat.id, text);
        chat.messages.add(message);
        log("visitor message sent: " + message.getId());
        for (MessageTracker tracker : new ArrayList<>(trackers)) {
            handler.post(() -> {
                if (trackers.contains(tracker)) tracker.listener.messageAdded(null, message);
            });
        }
        return message.getId();
    }

    /** A null or empty draft means the visitor stopped typing. */
    public void setVisitorTyping(String draftMessage) {
        // Only stored here; the real SDK passes the draft on to the operator.
        visitorTypingDraft = draftMessage;
    }

    /** Records that the visitor has read the chat up to now. */
    public void setChatRead() {
        // The time is only logged; the real SDK reports the read to the server.
        chatReadTime = System.currentTimeMillis();
        log("chat read at " + chatReadTime);
    }

    public Operator getCurrentOperator() {
        return null;
    }

    public void setOnlineStatusChangeListener(OnlineStatusChangeListener listener) {
        onlineStatusChangeListener = listener;
    }

    /** Called when the operator starts or stops typing. */
    public void setOperatorTypingListener(OperatorTypingListener listener) {
        operatorTypingListener = listener;
    }

    void setResumed(boolean resumed) {
        // Only the first resume changes anything, since later ones find the status no longer
        // UNKNOWN.
        if (resumed && onlineStatus == OnlineStatus.UNKNOWN) {
            handler.post(() -> {
                OnlineStatus old = onlineStatus;
                onlineStatus = OnlineStatus.OFFLINE;
                if (onlineStatusChangeListener != null && old != onlineStatus) {
                    onlineStatusChangeListener.onOnlineStatusChanged(old, onlineStatus);
                }
            });
        }
    }

    void clear() {
        synchronized (CHATS) {
            if (key != null) CHATS.remove(key);
        }
        chat.messages.clear();
        for (MessageTracker tracker : new ArrayList<>(trackers)) {
            handler.post(() -> {
                if (trackers.contains(tracker)) tracker.listener.allMessagesRemoved();
            });
        }
        trackers.clear();
    }

    void log(String message) {
        if (logger != null) logger.log(message);
    }

    public enum OnlineStatus {
        OFFLINE, UNKNOWN
    }

    public interface OnlineStatusChangeListener {
        void onOnlineStatusChanged(OnlineStatus oldStatus, OnlineStatus newStatus);
    }

    public interface OperatorTypingListener {
        void onOperatorTypingStateChanged(boolean isTyping);
    }

    static final class Chat {
        final String id = UUID.randomUUID().toString();
        /** Oldest first. */
        final List<Message> messages = new ArrayList<>();
    }

    static final class StringId implements Message.Id {
        private final String value;

        StringId(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StringId && ((StringId) o).value.equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return value;
        }
    }

    static final class VisitorMessage implements Message {
        private final Message.Id id = new StringId(UUID.randomUUID().toString());
        private final long time = System.currentTimeMillis();
        private final String chatId;
        private final String text;
        boolean readByOperator;

        VisitorMessage(String chatId, String text) {
            this.chatId = chatId;
            this.text = text;
        }

        @Override public Attachment getAttachment() { return null; }
        @Override public String getData() { return null; }
        @Override public Message.Id getId() { return id; }
        @Override public boolean canBeEdited() { return false; }
        @Override public boolean canBeReplied() { return false; }
        @Override public Keyboard getKeyboard() { return null; }
        @Override public KeyboardRequest getKeyboardRequest() { return null; }
        @Override public Quote getQuote() { return null; }
        @Override public String getSenderAvatarUrl() { return null; }
        @Override public String getSenderName() { return ""; }
        @Override public SendStatus getSendStatus() { return SendStatus.SENT; }
        @Override public String getText() { return text; }
        @Override public long getTime() { return time; }
        @Override public Type getType() { return Type.VISITOR; }
        @Override public String getCurrentChatId() { return chatId; }
        @Override public boolean isReadByOperator() { return readByOperator; }
        @Override public Operator.Id getOperatorId() { return null; }

        @Override
        public boolean equals(Object o) {
            return o instanceof VisitorMessage && ((VisitorMessage) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
