// Stand-in for firebase-auth's AuthResult (not served): the outcome of a sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
