/*
 * Shared constants for the Asia/Tokyo time zone and the Japan locale, held as static final fields.
 */
package jp.co.valvilio.travel.andro.common;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The Constants. 定数を記述します。
 *
 */
public class Constants {
    public static final TimeZone tokyoTimeZone = TimeZone.getTimeZone("Asia/Tokyo");
    public static final Locale japanLocale = Locale.JAPAN;
}
