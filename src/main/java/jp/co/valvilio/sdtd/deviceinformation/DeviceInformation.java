/*
 * Exposes deprecated static device-information lookups, several of which return null without
 * consulting the device. getFingerprint does the real work. It gathers build properties, carrier
 * codes, enabled input methods, locales, date and time formats and several system settings into
 * one string. It then hashes that string with SHA-256 and caches the encoded result for the life
 * of the process.
 */
package jp.co.valvilio.sdtd.deviceinformation;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import jp.co.valvilio.sdtd.deviceinformation.internal.ApplicationHolder;
import jp.co.valvilio.sdtd.deviceinformation.internal.PlatformHelpers;

/*[DEPRECATED IMPLEMENTATION]*/

@Deprecated
public class DeviceInformation {

    /**
     * Holds the fingerprint once it has been computed; an empty builder means it has not been
     * computed yet. The builder also serves as the lock for that computation. A capacity of 44
     * fits the 43 characters of an unpadded Base64 SHA-256 digest.
     */
    private static final StringBuilder hashCache = new StringBuilder(44);
    private static PlatformHelpers getPlatformHelpers() {
        return PlatformHelpers.getInstance();
    }

    @Deprecated
    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }

    @Deprecated
    public static String getAdvertisingId() {
        return null;
    }

    @Deprecated
    public static String getDeviceId() {
        return null;
    }

    @Deprecated
    public static List<String> getEnabledInputMethods() {
        return getPlatformHelpers().getLocales();
    }

    @Deprecated
    public static String getFingerprint() {
        // Because the cache is locked, only one thread builds the fingerprint. Later calls find it
        // non-empty and return it without recomputing.
        synchronized (hashCache) {
            if (hashCache.length() == 0) {
                PlatformHelpers platformHelpers = getPlatformHelpers();
                // An Application must already be registered, because its context is used
                // immediately.
                Context context = getApplication();
                ContentResolver contentResolver = context.getContentResolver();
                Resources res = context.getResources();
                Configuration config = res.getConfiguration();
                Collator col = Collator.getInstance(Locale.ROOT);

                // A TreeSet ordered by a root-locale Collator sorts the input method ids, so the
                // hash does not depend on the order in which the system lists them. Ids that the
                // collator treats as equal collapse into one.
                Set<String> inputMethodIds = new TreeSet<String>(col);
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    List<android.view.inputmethod.InputMethodInfo> imis = imm.getEnabledInputMethodList();
                    if (imis != null) {
                        for (android.view.inputmethod.InputMethodInfo imi : imis) {
                            inputMethodIds.add(imi.getId());
                        }
                    }
                }

                // The values are joined with a "\n===\n" separator, and a null setting is appended
                // as the text "null" by StringBuilder. A change to any listed value, or to their
                // order here, changes the fingerprint.
                String forHashing = join(Arrays.asList(

                        /* Build */
                        Build.BOARD,
                        Build.BRAND,
                        Build.DEVICE,
                        Build.HARDWARE,
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.PRODUCT,

                        Integer.toString(config.mcc),
                        Integer.toString(config.mnc),
                        join(inputMethodIds, "\n"),
                        join(platformHelpers.getLocales(), "\n"),

                        Boolean.toString(android.text.format.DateFormat.is24HourFormat(context)),
                        android.text.format.DateFormat.getLongDateFormat(context).toString(),
                        android.text.format.DateFormat.getTimeFormat(context).toString(),
                        platformHelpers.getAutoTime(),
                        platformHelpers.getAutoTimeZone(),
                        platformHelpers.getDeviceName(),
                        Float.toString(config.fontScale),
                        Settings.System.getString(contentResolver, Settings.System.TEXT_SHOW_PASSWORD),
                        Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE),
                        Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT),
                        Settings.Secure.getString(contentResolver, Settings.Secure.TTS_DEFAULT_PITCH),
                        Settings.Secure.getString(contentResolver, Settings.Secure.TTS_DEFAULT_RATE),
                        Settings.Secure.getString(contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH),
                        Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_MODE)),
                        "\n===\n");

                try {
                    hashCache.setLength(0);
                    // The digest is encoded URL-safe, on a single line and without padding, so the
                    // fingerprint contains no '+', '/', '=' or newline characters.
                    hashCache.append(
                            Base64.encodeToString(
                                    MessageDigest
                                            .getInstance("SHA-256")
                                            .digest(forHashing.getBytes(Charset.forName("UTF-8"))),
                                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
                            )
                    );
                }
                catch(NoSuchAlgorithmException e) {
                    // A missing SHA-256 provider becomes an unchecked exception before anything is
                    // appended, so the cache stays empty and a later call tries again.
                    throw new RuntimeException("SHA-256 not available!");
                }
            }
        }
        return hashCache.toString();
    }

    @Deprecated
    public static Location getLocation() {
        return null;
    }

    @Deprecated
    public static String getManufacturerModel() {
        return Build.MANUFACTURER + "/" + Build.MODEL;
    }

    @Deprecated
    public static String getSerialNumber() {
        return null;
    }

    @Deprecated
    public static int getTimeZoneOffsetMinutes() {
        // Dividing the raw offset in milliseconds by -60000 gives minutes with the sign flipped: a
        // zone at UTC+9 (32400000 ms) gives -540. The raw offset does not include daylight saving.
        return TimeZone.getDefault().getRawOffset() / (-1000 * 60);
    }

    @Deprecated
    public static String getUserId() {
        return null;
    }

    /**
     * Adds the delimiter before every element except the first. An empty collection gives an empty
     * string, and null elements appear as "null".
     */
    private static String join(Collection<String> elements, String delimiter) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String element : elements) {
            if (!first) {
                sb.append(delimiter);
            }
            sb.append(element);
            first = false;
        }
        return sb.toString();
    }
}
