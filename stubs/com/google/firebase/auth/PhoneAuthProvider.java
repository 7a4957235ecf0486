// Stand-in for firebase-auth's PhoneAuthProvider (not served). verifyPhoneNumber "sends" a fresh
// 6-digit code: it is logged (android.util.Log INFO, tag "PhoneAuthStub") and kept in lastSentCode
// for tests, and onCodeSent is called on the main looper. FirebaseAuth.signInWithCredential accepts
// the code of that verification id.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    /** The code of the last verification started; for tests. */
    public static volatile String lastSentCode;

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    /** verification id → {E.164 phone, code}. */
    static final Map<String, String[]> VERIFICATIONS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** There is no auto-retrieval, so timeout and activity are not used. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        Handler main = new Handler(Looper.getMainLooper());
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String e164;
        try {
            e164 = util.format(util.parse(phoneNumber, null), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        VERIFICATIONS.put(verificationId, new String[]{e164, code});
        lastSentCode = code;
        Log.i("PhoneAuthStub", "SMS code for " + e164 + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }
    }
}
