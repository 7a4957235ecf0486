// Stand-in for firebase-auth's GetTokenResult (not served): holds a user's ID token (see FirebaseUser).
package com.google.firebase.auth;

public final class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
