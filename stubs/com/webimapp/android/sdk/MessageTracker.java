// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): pages through a session's
// in-memory history, newest page first; callbacks run on the main looper.
package com.webimapp.android.sdk;

import java.util.ArrayList;
import java.util.List;

public final class MessageTracker {
    final MessageListener listener;
    private final MessageStream stream;
    /** Index in the history of the oldest message handed out; -1 before the first page. */
    private int headIndex = -1;

    MessageTracker(MessageStream stream, MessageListener listener) {
        this.stream = stream;
        this.listener = listener;
    }

    /** The newest messages, at most limit, oldest first. */
    public void getLastMessages(int limit, GetMessagesCallback callback) {
        deliver(stream.chat.messages.size(), limit, callback);
    }

    /** The messages before the oldest one handed out so far, at most limit, oldest first. */
    public void getNextMessages(int limit, GetMessagesCallback callback) {
        deliver(headIndex < 0 ? stream.chat.messages.size() : headIndex, limit, callback);
    }

    public void destroy() {
        stream.trackers.remove(this);
    }

    private void deliver(int end, int limit, GetMessagesCallback callback) {
        int start = Math.max(0, end - limit);
        List<Message> page = new ArrayList<>(stream.chat.messages.subList(start, end));
        headIndex = start;
        stream.handler.post(() -> {
            if (stream.trackers.contains(this)) callback.receive(page);
        });
    }

    public interface GetMessagesCallback {
        void receive(List<? extends Message> messages);
    }
}
