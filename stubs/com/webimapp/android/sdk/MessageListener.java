// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): receives a tracker's live changes.
package com.webimapp.android.sdk;

public interface MessageListener {
    /** before is the message the new one goes in front of; null means it is the newest. */
    void messageAdded(Message before, Message message);

    void messageRemoved(Message message);

    void messageChanged(Message from, Message to);

    void allMessagesRemoved();
}
