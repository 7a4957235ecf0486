// Stand-in for firebase-auth's OAuthProvider (not served): a provider for
// FirebaseAuth.startActivityForSignInWithProvider. No provider page can be shown here, so that sign-in
// is cancelled unless a test sets OAuthProvider.testEmail (then it signs in as "<provider>:<email>").
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OAuthProvider {
    /** For tests: the account email the provider page would give back; null means the user cancels. */
    public static volatile String testEmail;

    final String providerId;
    final Map<String, String> customParameters;
    final List<String> scopes;

    private OAuthProvider(Builder builder) {
        providerId = builder.providerId;
        customParameters = builder.customParameters;
        scopes = builder.scopes;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static final class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();
        private List<String> scopes = new ArrayList<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(this);
        }
    }
}
