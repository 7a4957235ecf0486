// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): a chat session. It holds its
// chat in memory (MessageStream); nothing is sent to a chat service.
package com.webimapp.android.sdk;

public final class WebimSession {
    private final MessageStream stream;
    private final Webim.PushSystem pushSystem;
    private String pushToken;

    WebimSession(MessageStream stream, Webim.PushSystem pushSystem) {
        this.stream = stream;
        this.pushSystem = pushSystem;
    }

    public MessageStream getStream() {
        return stream;
    }

    public void resume() {
        stream.setResumed(true);
    }

    public void pause() {
        stream.setResumed(false);
    }

    /** Ends the session and forgets the visitor's chat history. */
    public void destroyWithClearVisitorData() {
        stream.clear();
        log("session destroyed, visitor data cleared");
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
        log("push token set for " + pushSystem);
    }

    void log(String message) {
        stream.log(message);
    }
}
