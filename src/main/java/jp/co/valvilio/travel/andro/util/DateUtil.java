package jp.co.valvilio.travel.andro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.co.valvilio.api.travel.model.TravelPriceDetailPrice;
import jp.co.valvilio.travel.andro.common.Constants;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtil {
    /**
     * Joda formatters are immutable and thread-safe, so shared static instances are fine. No zone
     * is set, so the default zone applies.
     */
    public final static DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    public final static DateTimeFormatter monthDayFormatter = DateTimeFormat.forPattern("MM/dd (E)");
    public final static DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");


    /**
     * Formats date in the format yyyy/MM/dd (EEE): e.g. 2013/02/01 (火):
     *
     * @param dateStr String in format of yyyy-MM-dd HH:mm:ss
     * @return String
     */
    public static String formatSlashDateWeekday(String dateStr) {
        // The output keeps the trailing colon of the pattern. No zone is set, so the device
        // default zone is used.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd (EEE):", Constants.japanLocale);
        return sdf.format(DateUtil.parseDateTime(dateStr));
    }

    /**
     * Formats date in a custom formatting
     *
     * @param date Date to format
     * @param format String e.g. yyyy/MM/dd EEE (tokyoTimeZone)
     * @return String
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Constants.japanLocale);
        sdf.setTimeZone(Constants.tokyoTimeZone);
        return sdf.format(date);
    }

    /**
     * Parses a String in the format "yyyy-MM-dd HH:mm:ss" into a Date;
     * returns the current date if parsing fails.
     *
     * @param dateStr String
     * @return Date
     */
    public static Date parseDateTime(String dateStr) {
        // This parser is lenient and uses the device default zone, unlike formatDate, which uses
        // Tokyo time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Constants.japanLocale);

        Date date = new Date(); // this object contains the current date
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Formats a date as "EEE, dd MMM yyyy HH:mm:ss z" in GMT.
     *
     * @param date Date
     * @return String
     */
    public static String toHttpDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    /**
     * For example, "2013-01-11 09:00:00" gives "2013年1月11日". Unparseable input formats today's
     * date.
     */
    public static String formatJapaneseDate(String date) {
        Date dd = DateUtil.parseDateTime(date);
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy年M月d日", Constants.japanLocale);
        return newFormat.format(dd);
    }

    /**
     * Only one-character month and day values are padded, so ("2013", "1", "5") gives
     * "2013-01-05". The year is never changed.
     */
    public static String buildPaddedDate(String year, String month, String date) {
        month = (month.length() == 2) ? month : "0" + month;
        date = (date.length() == 2) ? date : "0" + date;

        return year + "-" + month + "-" + date;
    }

    /**
     * Formats date in a japanese date format
     * e.g. 2013年1月11日 (金)
     *
     * @param date String in format of yyyy-MM-dd HH:mm:ss
     * @return String
     */
    public static String formatJapaneseDateWeekday(String date) {
        Date japDate = DateUtil.parseDateTime(date);
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy年M月d日 (EEE)", Constants.japanLocale);
        return newFormat.format(japDate);
    }

    /**
     * Checks if the given date is in the past
     * @param date in String format
     * @param format in String format
     * @return boolean
     */
    public static boolean isInPastFormatted(String date, String format) {
        // The date is parsed strictly, in Tokyo time.
        Calendar calendar = CalendarUtil.parseDateWithPattern(date, format);
        return calendar != null && isInPast(calendar.getTime());
    }

    /**
     * Checks if the given date is in the past
     */
    public static boolean isInPast(Date date) {
        // The comparison is strict: an instant equal to now is neither past nor future.
        return new Date().after(date);
    }
    /**
     * Checks if the given date is in the future
     * @param date in String format
     * @param format in String format
     * @return boolean
     */
    public static boolean isInFutureFormatted(String date, String format) {
        Calendar calendar = CalendarUtil.parseDateWithPattern(date, format);
        return calendar != null && isInFuture(calendar.getTime());
    }

    /**
     * Checks if the given date is in the future
     */
    public static boolean isInFuture(Date date) {
        return new Date().before(date);
    }

    public static boolean isWithinRange(String dateStart, String dateEnd, String format) {
        Calendar calendarStart = CalendarUtil.parseDateWithPattern(dateStart, format);
        Calendar calendarEnd = CalendarUtil.parseDateWithPattern(dateEnd, format);
        return calendarStart != null && calendarEnd != null
                && isWithinDates(calendarStart.getTime(), calendarEnd.getTime());

    }

    /**
     * Checks if the current date is within a date range
     */
    public static boolean isWithinDates(Date dateStart, Date dateEnd) {
        // Both ends are exclusive.
        return isInPast(dateStart) && isInFuture(dateEnd);

    }

    /**
     * Formats the date of a TravelPriceDetailPrice as "MM/dd (E)" using Joda-Time.
     *
     * @param pdp priceDetailPrice
     * @return String
     */
    public static String formatPriceDate(TravelPriceDetailPrice pdp) {
        // pdp.getDate() must match "yyyy-MM-dd HH:mm:ss"; otherwise Joda throws
        // IllegalArgumentException. The weekday uses the default locale.
        DateTime dateTime = DateUtil.dateTimeFormatter.parseDateTime(pdp.getDate());
        return DateUtil.monthDayFormatter.print(dateTime);
    }
}
