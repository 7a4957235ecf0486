// Stand-in for firebase-auth's FirebaseUser (not served): the signed-in user of the sign-in stand-in.
// uid by sign-in method: "phone:<E.164 number>" (e.g. "phone:+79991234567"), "google:<email>",
// "apple:<email>". The ID token is "stub-id-token:" + uid (e.g. "stub-id-token:phone:+79991234567");
// the app sends it as X-Authorization, and the server stand-in reads the user from it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {
    public static final String ID_TOKEN_PREFIX = "stub-id-token:";

    private final String uid;
    private final String email;
    private final String phoneNumber;
    private final String displayName;

    FirebaseUser(String uid, String email, String phoneNumber, String displayName) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(ID_TOKEN_PREFIX + uid));
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }
}
