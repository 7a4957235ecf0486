// Stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException (not served): a wrong phone
// number, SMS code or token.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
