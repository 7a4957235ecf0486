// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): a chat operator.
package com.webimapp.android.sdk;

public interface Operator {
    Id getId();

    String getName();

    String getAvatarUrl();

    interface Id {
    }
}
