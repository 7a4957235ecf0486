// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): an error passed to handlers.
package com.webimapp.android.sdk;

public interface WebimError<T extends Enum<T>> {
    T getErrorType();

    String getErrorString();
}
