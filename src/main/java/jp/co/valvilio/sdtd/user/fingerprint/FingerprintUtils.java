package jp.co.valvilio.sdtd.user.fingerprint;

import android.content.Context;
import android.os.Build;

import jp.co.valvilio.sdtd.user.LoginService;

/**
 * Creates the SDK's default FingerprintService: biometric where the platform has it, else none.
 */
public final class FingerprintUtils {
    private FingerprintUtils() {
    }

    public static FingerprintService createFingerprintService(Context context, LoginService loginService) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? new FingerprintServiceImpl(context, loginService)
                : new FingerprintServiceNull();
    }
}
