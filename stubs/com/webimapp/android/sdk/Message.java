// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): a chat message.
package com.webimapp.android.sdk;

/**
 * Attachment, Quote and SendStatus are cut down here; the real SDK's versions carry more members.
 */
public interface Message {
    Attachment getAttachment();

    String getData();

    Id getId();

    boolean canBeEdited();

    boolean canBeReplied();

    Keyboard getKeyboard();

    KeyboardRequest getKeyboardRequest();

    Quote getQuote();

    String getSenderAvatarUrl();

    String getSenderName();

    SendStatus getSendStatus();

    String getText();

    /** Milliseconds since the epoch. */
    long getTime();

    Type getType();

    String getCurrentChatId();

    boolean isReadByOperator();

    Operator.Id getOperatorId();

    interface Id {
    }

    interface Attachment {
    }

    interface Quote {
    }

    interface Keyboard {
    }

    interface KeyboardRequest {
    }

    enum SendStatus {
        SENT
    }

    enum Type {
        ACTION_REQUEST, CONTACT_REQUEST, FILE_FROM_OPERATOR, FILE_FROM_VISITOR, INFO, KEYBOARD,
        KEYBOARD_RESPONSE, OPERATOR, OPERATOR_BUSY, VISITOR
    }
}
