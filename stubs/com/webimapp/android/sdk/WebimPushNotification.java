// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): a parsed chat push
// (filled by Gson in Webim.parseFcmPushNotification).
package com.webimapp.android.sdk;

import java.util.List;

public final class WebimPushNotification {
    private String event;
    private NotificationType type;
    private List<String> params;

    private WebimPushNotification() {
    }

    /** "add" or "del". */
    public String getEvent() {
        return event;
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getParams() {
        return params;
    }

    public enum NotificationType {
        CONTACT_INFORMATION_REQUEST, OPERATOR_ACCEPTED, OPERATOR_FILE, OPERATOR_MESSAGE
    }
}
