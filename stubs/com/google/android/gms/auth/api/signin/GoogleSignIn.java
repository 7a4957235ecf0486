// Stand-in for play-services-auth's GoogleSignIn (not served). The account comes from the sign-in result
// Intent: EXTRA_ACCOUNT_EMAIL (and optional EXTRA_ACCOUNT_NAME); without it the sign-in counts as
// cancelled (ApiException 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.stub.ACCOUNT_EMAIL";
    public static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.stub.ACCOUNT_NAME";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // Ignores the options, which the library uses to set the requested scopes and account
        // data.
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra(EXTRA_ACCOUNT_NAME)));
    }
}
