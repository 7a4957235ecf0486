// Stand-in for firebase-auth's FirebaseAuth (not served): signs in locally, with no Firebase project.
// A phone credential needs the code sent for its verification id (PhoneAuthProvider); a Google
// credential needs an ID token from the Google sign-in stand-in; the user's ID token is described
// in FirebaseUser.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks credentials locally: a phone code must match what PhoneAuthProvider stored for its
 * verification id, and the user is held only in memory, whereas real Firebase keeps it across
 * restarts.
 */
public final class FirebaseAuth {
    static final String GOOGLE_ID_TOKEN_PREFIX = "stub-google-id-token:";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;
    private volatile String languageCode;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String[] sent = PhoneAuthProvider.VERIFICATIONS.get(phone.verificationId);
            if (sent == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                        "ERROR_INVALID_VERIFICATION_ID", "The verification ID used is invalid."));
            }
            if (!sent[1].equals(phone.smsCode)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                        "ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."));
            }
            return signIn(new FirebaseUser("phone:" + sent[0], null, sent[0], null));
        }
        String token = credential.idToken;
        if (GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider())
                && token != null && token.startsWith(GOOGLE_ID_TOKEN_PREFIX)) {
            String email = token.substring(GOOGLE_ID_TOKEN_PREFIX.length());
            return signIn(new FirebaseUser("google:" + email, email, null, null));
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
    }

    /** No provider flow is ever left pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        String email = OAuthProvider.testEmail;
        if (email == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user."));
        }
        // Drops a trailing .com, so apple.com gives a uid of apple:<email>.
        String prefix = provider.providerId.replaceFirst("\\.com$", "");
        return signIn(new FirebaseUser(prefix + ":" + email, email, null, null));
    }

    public void signOut() {
        currentUser = null;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
