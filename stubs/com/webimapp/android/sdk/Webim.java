// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x, not served): entry point.
// The chat service can't be reached, so a session keeps its chat in memory (see MessageStream).
package com.webimapp.android.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class Webim {
    private Webim() {
    }

    public static SessionBuilder newSessionBuilder() {
        return new SessionBuilder();
    }

    /**
     * Reads a push payload {event, type (a NotificationType name), params: [..]} with lenient Gson,
     * so the {k=v, ...} text of Map.toString() is accepted too. Null when it is not a chat push.
     */
    public static WebimPushNotification parseFcmPushNotification(String message) {
        try {
            WebimPushNotification push = new Gson().fromJson(message, WebimPushNotification.class);
            return push != null && push.getType() != null && push.getEvent() != null ? push : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public enum PushSystem {
        NONE, FCM
    }

    public static final class SessionBuilder {
        private String accountName;
        private String location;
        private String visitorFieldsJson;
        private boolean storeHistoryLocally = true;
        private WebimLog logger;
        private PushSystem pushSystem = PushSystem.NONE;

        SessionBuilder() {
        }

        /** No fatal errors can come from the in-memory chat, so the context and handler are not kept. */
        public SessionBuilder setContext(Context context) {
            return this;
        }

        public SessionBuilder setErrorHandler(FatalErrorHandler errorHandler) {
            return this;
        }

        public SessionBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public SessionBuilder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public SessionBuilder setVisitorFieldsJson(String visitorFieldsJson) {
            this.visitorFieldsJson = visitorFieldsJson;
            return this;
        }

        public SessionBuilder setStoreHistoryLocally(boolean storeHistoryLocally) {
            this.storeHistoryLocally = storeHistoryLocally;
            return this;
        }

        public SessionBuilder setLogger(WebimLog logger, WebimLogVerbosityLevel verbosityLevel) {
            this.logger = logger;
            return this;
        }

        public SessionBuilder setPushSystem(PushSystem pushSystem) {
            this.pushSystem = pushSystem;
            return this;
        }

        /** Sessions of one account, location and visitor share their chat history while the process lives. */
        public WebimSession build() {
            String key = storeHistoryLocally ? accountName + '/' + location + '/' + visitorFieldsJson : null;
            WebimSession session = new WebimSession(new MessageStream(key, logger), pushSystem);
            session.log("session built for account " + accountName + ", location " + location);
            return session;
        }

        public enum WebimLogVerbosityLevel {
            VERBOSE
        }
    }
}
