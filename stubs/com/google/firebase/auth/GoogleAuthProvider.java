// Stand-in for firebase-auth's GoogleAuthProvider (not served): makes a credential from a Google ID token
// (the Google sign-in stand-in issues "stub-google-id-token:<email>", see GoogleSignInAccount).
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
