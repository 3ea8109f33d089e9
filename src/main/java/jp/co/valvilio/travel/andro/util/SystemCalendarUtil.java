package jp.co.valvilio.travel.andro.util;

import java.util.Calendar;

import jp.co.valvilio.travel.andro.common.Constants;

public class SystemCalendarUtil {

    /**
     *  現在の時(0-23)を返す
     *
     * @return 現在の時
     */
    public static int getCurrentHour() {
        Calendar c =  getCalendar();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /*
     * Get Calendar instance in the app time zone
     */
    public static Calendar getCalendar() {

            // All calendar values here use Constants.tokyoTimeZone, not the device's zone.
            return Calendar.getInstance(Constants.tokyoTimeZone);

    }
    /*
     * Get current milliseconds from a Calendar in the app time zone
     */
    public static long getCurrentTimeMillis(){
        // Epoch milliseconds do not depend on the zone, so this matches the current system time.
        return Calendar.getInstance(Constants.tokyoTimeZone).getTime().getTime();
    }
}
