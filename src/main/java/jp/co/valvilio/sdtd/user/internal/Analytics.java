/*
 * Builds analytics events and hands them to EventBroadcaster under "_rem_" event names. Most
 * report methods put their fields into a mutable map from singletonMap; reportVerificationStart
 * sends no payload. reportError adds device-state flags and a stack-trace report that is deflated
 * and then URL-safe Base64 encoded by compressToBase64. sendCredentialStrategies derives a
 * smart-lock strategy from Play services availability and application metadata, and adds whether
 * autofill is enabled.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.android.volley.AuthFailureError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.sdtd.analytics.EventBroadcaster;

public class Analytics {
    /**
     * Data flows through DeflaterOutputStream, then Base64OutputStream, into an in-memory buffer.
     * The Deflater uses the zlib wrapper (nowrap false) and best compression. An IOException makes
     * the method return null.
     */
    private static String compressToBase64(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, false);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // URL-safe Base64 without line wrapping and without padding
            final int flags = Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE;
            final Base64OutputStream b64os = new Base64OutputStream(baos, flags);
            try (final DeflaterOutputStream dos =
                         new DeflaterOutputStream(b64os, deflater)) {
                dos.write(data);
                // Closing before reading the buffer flushes the final deflate block and the last
                // partial Base64 group; reading earlier would return truncated output.
                dos.close();
                return new String(baos.toByteArray(), Charset.forName("UTF-8"));
            }
        } catch (IOException e) {
            return null;
        } finally {
            // A Deflater passed in explicitly is not ended by DeflaterOutputStream.close, so its
            // native memory is released here on both the success and failure paths.
            deflater.end();
        }
    }
    /**
     * Writes each frame on its own line, prefixed with a space.
     */
    private static String stackTraceToString(StackTraceElement[] stes) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement ste : stes) {
            sb.append(" ");
            sb.append(ste);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Concatenates a "+name" token for each state that holds, and returns an empty string when
     * none do. For example, a locked, secure, screen-on device on API 24 or later with its user
     * unlocked gives "+keylocked+screenlocked+secure+userunlocked".
     */
    static String deviceStateFlags(Context context) {
        StringBuilder sb = new StringBuilder();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            if (keyguardManager.isKeyguardLocked()) {
                sb.append("+keylocked");
            }
            if (keyguardManager.isDeviceLocked()) {
                sb.append("+screenlocked");
            }
            if (keyguardManager.isDeviceSecure()) {
                sb.append("+secure");
            }
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            if (!powerManager.isInteractive()) {
                sb.append("+noninteractive");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (UserManagerCompat.isUserUnlocked(context)) {
                sb.append("+userunlocked");
            }
        }
        return sb.toString();
    }

    /**
     * Unlike Collections.singletonMap, this returns a mutable HashMap, because callers keep adding
     * keys to it.
     */
    private static Map<String, Object> singletonMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    static void sendCredentialStrategies(Context context) {
        ApplicationInfo appInfo = Utils.getApplicationInfo(context, PackageManager.GET_META_DATA);
        // Missing application info or metadata is replaced by an empty Bundle, so the lookup below
        // yields null instead of failing.
        BaseBundle metaData = appInfo == null || appInfo.metaData == null ? new Bundle() : appInfo.metaData;

        int playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        int smartLock;
        // Play services present with "asset_statements" metadata gives 3 ("site-associated"),
        // present without it gives 2 ("standalone"), an update required gives 1 ("outdated"), and
        // any other status gives 0, which adds no smart-lock key.
        switch (playServices) {
            case ConnectionResult.SUCCESS:
                if (metaData.get("asset_statements") == null) {
                    smartLock = 2;
                } else {
                    smartLock = 3;
                }
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                smartLock = 1;
                break;
            default:
                smartLock = 0;
        }

        HashMap<String, Object> strategies = new HashMap<>();
        String smartLockStrategy = null;
        switch (smartLock) {
            case 1:
                smartLockStrategy = "outdated";
                break;
            case 2:
                smartLockStrategy = "standalone";
                break;
            case 3:
                smartLockStrategy = "site-associated";
                break;
            default:
                break;
        }
        if (smartLockStrategy != null) {
            strategies.put("smart-lock", smartLockStrategy);
        }
        // The "password-manager" key is added only when autofill is enabled; it is never sent as
        // false.
        if (Utils.isAutofillEnabled(context)) {
            strategies.put("password-manager", Boolean.TRUE);
        }
        EventBroadcaster.broadcastEvent(context, "_rem_credential_strategies", singletonMap("strategies", strategies));
    }

    public static void reportError(Context context, String message, Map<String, Object> data, Throwable throwable) {
        // Keys are message, flags, thrown, because and report, and data is merged last, so caller
        // entries override any of these with the same name.
        Map<String, Object> map = singletonMap("message", message);
        map.put("flags", deviceStateFlags(context));
        StringBuilder sb = new StringBuilder();
        if (throwable != null) {
            map.put("thrown", throwable.getClass().getSimpleName());
            map.put("because", throwable.getLocalizedMessage());
            // Walks the cause chain, writing each throwable's toString followed by its frames.
            while (throwable != null) {
                sb.append(throwable);
                sb.append("\n");
                sb.append(stackTraceToString(throwable.getStackTrace()));
                throwable = throwable.getCause();
            }
        } else {
            // Without a throwable, the current thread's trace is used with its first three entries
            // skipped; traces of three or fewer entries are kept whole.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace.length > 3) {
                stackTrace = Arrays.copyOfRange(stackTrace, 3, stackTrace.length);
            }
            sb.append(stackTraceToString(stackTrace));
        }
        String compressed = compressToBase64(sb.toString().getBytes(Charset.forName("UTF-8")));
        // The report key is left out when compression returned null.
        if (compressed != null) {
            map.put("report", compressed);
        }
        if (data != null) {
            map.putAll(data);
        }
        EventBroadcaster.broadcastEvent(context, "_rem_sad_parrot", map);
    }

    public static void reportSsoCredentialFound(Context context, String source) {
        EventBroadcaster.broadcastEvent(context, "_rem_sso_credential_found", singletonMap("source", source));
    }

    public static void reportLoginFailure(Context context, String accountType, Exception exception) {
        // Only AuthFailureError is reported; any other exception returns without an event.
        if (!(exception instanceof AuthFailureError)) {
            return;
        }
        AuthFailureError error = (AuthFailureError) exception;
        Map<String, Object> map = singletonMap("type", accountType);
        // The rae_error code and message are added only when the cause is an EngineException.
        if (error.getCause() instanceof EngineException) {
            EngineException raeException = (EngineException) error.getCause();
            map.put("rae_error", raeException.getCode());
            map.put("rae_error_message", error.getCause().getMessage());
        }
        EventBroadcaster.broadcastEvent(context, "_rem_login_failure", map);
    }

    public static void reportVerificationEnd(Context context, String result) {
        EventBroadcaster.broadcastEvent(context, "_rem_user_verification_end", singletonMap("result", result));
    }

    public static void reportVerificationStart(Context context) {
        // Sent with a null payload map.
        EventBroadcaster.broadcastEvent(context, "_rem_user_verification_start", null);
    }
}
