// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): handler of fatal session errors.
package com.webimapp.android.sdk;

public interface FatalErrorHandler {
    void onError(WebimError<FatalErrorType> error);

    enum FatalErrorType {
        ACCOUNT_BLOCKED, VISITOR_BANNED
    }
}
