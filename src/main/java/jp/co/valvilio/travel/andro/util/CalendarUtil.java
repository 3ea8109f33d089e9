/*
 * Calendar helpers for day arithmetic, day-level comparison, parsing and formatting in the Tokyo
 * time zone and Japanese locale from Constants. Comparisons go through truncateToDay, which
 * changes the Calendar passed to it. As a result, isSameDay, isAfterDay, isBeforeDay, isToday and
 * containsDate reset their arguments' time of day.
 */
package jp.co.valvilio.travel.andro.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import jp.co.valvilio.travel.andro.common.Constants;

/**
 * Utility methods for Calendar.
 */
public class CalendarUtil {

    /**
     * Add x days to the Calendar and return the new Calendar.
     *
     * @param date Calendar object to be altered
     * @param days Number of days x
     * @return New Calendar object
     */
    public static Calendar addDays(Calendar date, int days) {

        // Adds a fixed 86,400,000 ms per day instead of using Calendar.add. The long cast keeps
        // days * 86400000 from overflowing int, which would happen beyond 24 days.
        Calendar calendar = SystemCalendarUtil.getCalendar();
        calendar.setTimeInMillis(date.getTimeInMillis() + (((long) days) * 86400000L));
        return calendar;
    }

    /**
     * Copies the instant into a new Tokyo calendar and uses Calendar.add, so the day is clamped to
     * the month's end: Jan 31 plus one month gives the last day of February.
     */
    public static Calendar addMonths(Calendar cal, int monthsToAdd) {
        Calendar newCal = Calendar.getInstance(Constants.tokyoTimeZone);
        newCal.setTime(cal.getTime());
        newCal.add(Calendar.MONTH, monthsToAdd);
        return newCal;
    }

    public static int daysBetween(Calendar date1, Calendar date2) {
        long milli1 = date1.getTimeInMillis();
        long milli2 = date2.getTimeInMillis();

        // The order of the arguments does not matter, and partial days are dropped: 36 hours apart
        // gives 1.
        long diff = Math.abs(milli1 - milli2);
        return (int) (diff / 86400000L);
    }

    public static boolean isAfterDay(Calendar date1, Calendar date2) {
        return date1 != null && date2 != null && (truncateToDay(date1).compareTo(truncateToDay(date2)) > 0);
    }

    public static boolean isBeforeDay(Calendar date1, Calendar date2) {
        return date1 != null && date2 != null && (truncateToDay(date1).compareTo(truncateToDay(date2)) < 0);
    }

    public static boolean containsDate(Calendar date, Map<Long, Calendar> dateSet) {
        // Keys are expected to be midnight-truncated milliseconds; date itself is truncated in
        // place before the lookup.
        return dateSet != null && dateSet.containsKey(truncateToDay(date).getTimeInMillis());
    }

    public static boolean isBeforeFiveAM() {
        return SystemCalendarUtil.getCurrentHour() < 5;
    }

    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1 != null && date2 != null && truncateToDay(date1).compareTo(truncateToDay(date2)) == 0;
    }

    public static boolean isSaturday(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public static boolean isSunday(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static boolean isToday(Calendar date) {
        return isSameDay(date, SystemCalendarUtil.getCalendar());
    }

    public static Calendar parseDate(String dateString) {
        return parseDateWithPattern(dateString, "yyyy-MM-dd");
    }

    public static Calendar parseDateWithPattern(String dateString, String pattern) {
        Calendar calendar = SystemCalendarUtil.getCalendar();

        DateFormat dateFormat = new SimpleDateFormat(pattern, Constants.japanLocale);
        dateFormat.setTimeZone(Constants.tokyoTimeZone);
        try {
            // With lenient off, an impossible date such as 2013-02-30 under yyyy-MM-dd fails and
            // null is returned instead of rolling into March.
            dateFormat.setLenient(false);
            calendar.setTime(dateFormat.parse(dateString));
            calendar.setTimeZone(Constants.tokyoTimeZone);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Calendar date) {
        return formatDateWithPattern(date, "yyyy-MM-dd");
    }

    public static String formatDateWithPattern(Calendar date, String pattern) {
        // A null date formats the current time.
        if (date == null) {
            date = SystemCalendarUtil.getCalendar();
        }

        DateFormat dateFormat = new SimpleDateFormat(pattern, Constants.japanLocale);
        dateFormat.setTimeZone(Constants.tokyoTimeZone);
        return dateFormat.format(date.getTime());
    }

    public static Calendar truncateToDay(Calendar date) {
        // Sets the fields on the given Calendar itself and returns that same object; no copy is
        // made.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        date.setTimeZone(Constants.tokyoTimeZone);
        return date;
    }
}
