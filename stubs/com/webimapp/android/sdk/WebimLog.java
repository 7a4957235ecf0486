// Stand-in for the Webim chat SDK (com.webimapp.android.sdk 3.3x): logger set on the session builder.
package com.webimapp.android.sdk;

public interface WebimLog {
    void log(String log);
}
