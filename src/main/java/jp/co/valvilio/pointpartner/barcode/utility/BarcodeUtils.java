package jp.co.valvilio.pointpartner.barcode.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the Barcode requests.
 */
public final class BarcodeUtils {
    private BarcodeUtils() {
    }

    /**
     * The device clock as sent in client-clock, e.g. "2026-12-15T09:30:00+0900".
     */
    public static String a() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }
}
