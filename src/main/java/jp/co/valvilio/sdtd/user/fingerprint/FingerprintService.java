package jp.co.valvilio.sdtd.user.fingerprint;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Verifies the logged-in user by fingerprint, then re-authenticates on the server.
 */
public interface FingerprintService {
    boolean isSupported();

    void authenticate(FragmentActivity activity, String userId, Bundle options,
            FingerprintVerificationCallback callback);

    void cancel();
}
