// Stand-in for play-services-auth's GoogleSignInAccount (not served): a signed-in Google account. Its ID
// token is "stub-google-id-token:<email>", which the FirebaseAuth stand-in accepts.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getIdToken() {
        return "stub-google-id-token:" + email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
