/*
 * Reads device settings through a process-wide singleton that initialize chooses by API level. On
 * API 25 and above the subclass reads the device name from global settings; below that,
 * getDeviceName returns null. Construction reads ANDROID_ID once and wraps it in LegacyIds
 * together with an MD5 hex hash. getInstance returns null until initialize has run. The auto-time,
 * time-zone and locale accessors query the system again on every call.
 */
package jp.co.valvilio.sdtd.deviceinformation.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.sdtd.deviceinformation.DeviceInformationType;

public class PlatformHelpers {

    /**
     * Immutable holder for the raw ID, its hash and its type; all three are null when no ID was
     * available.
     */
    public static class LegacyIds {
        public final String hashedId;
        public final String rawId;
        public final DeviceInformationType idType;

        LegacyIds(final String rawId, final DeviceInformationType idType) {
            if (rawId != null) {
                String hashedId = null;
                try {
                    // MD5 over the UTF-8 bytes; BigInteger with signum 1 treats the 16 digest
                    // bytes as an unsigned number.
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] byteData = digest.digest(rawId.getBytes(Charset.forName("UTF-8")));
                    BigInteger bigInteger = new BigInteger(1, byteData);
                    // %032x left-pads with zeros to 32 hex digits, so a digest whose first byte is
                    // 0x00 still yields a string starting "00" instead of a shorter 30-digit one.
                    hashedId = String.format("%032x", bigInteger);
                } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    // Leave the hash unset
                }

                // Stays null when MD5 is unavailable, while rawId and idType are still set.
                this.hashedId = hashedId;
            } else {
                this.hashedId = null;
            }
            this.rawId = rawId;
            this.idType = idType;
        }
    }

    /**
     * Replaced on every initialize call, so the last caller's context wins.
     */
    @SuppressLint("StaticFieldLeak")
    private static PlatformHelpers instance;

    public static PlatformHelpers getInstance() {
        return instance;
    }

    protected final Context context;
    private final LegacyIds legacyIds;

    private PlatformHelpers(Context context) {
        this.context = context;
        String id = Settings.Secure
            .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // TextUtils.isEmpty treats both null and "" as missing, and either case produces a
        // LegacyIds with no ID and no type.
        if (TextUtils.isEmpty(id)) {
            this.legacyIds = new LegacyIds(null, null);
        } else {
            this.legacyIds = new LegacyIds(id, DeviceInformationType.ANDROID_ID);
        }
    }

    static void initialize(Context context) {
        // N_MR1 is API 25, the level that added Settings.Global.DEVICE_NAME, which the subclass
        // reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            instance = new PlatformHelpers25(context);
        } else {
            instance = new PlatformHelpers(context);
        }
    }

    public String getDeviceName() {
        // Below API 25 there is no device-name setting to read, so callers must handle null.
        return null;
    }

    public String getAutoTime() {
        // Returns the raw setting string, or null when the key is not set.
        return Settings.System.getString(context.getContentResolver(), "auto_time");
    }

    public String getAutoTimeZone() {
        return Settings.System.getString(context.getContentResolver(), "auto_time_zone");
    }

    public List<String> getLocales() {
        // toLanguageTags joins the tags with commas, so "en-US,ja-JP" becomes ["en-US", "ja-JP"];
        // an empty locale list gives a single empty string. The list is fixed-size.
        return Arrays.asList(LocaleListCompat.getDefault().toLanguageTags().split(","));
    }

    /**
     * Instantiated only by initialize when SDK_INT is at least N_MR1.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private static class PlatformHelpers25 extends PlatformHelpers {
        PlatformHelpers25(Context context) {
            super(context);
        }

        @Override
        public String getDeviceName() {
            return Settings.Global.getString(context.getContentResolver(),
                Settings.Global.DEVICE_NAME);
        }
    }
}
