package jp.co.valvilio.travel.andro.beans.vcalendar;

import java.util.List;

import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * One month of a hotel's vacancy calendar (written from its callers): VacancyCalendarApi fills the
 * fields from the calendar response; the calendar views read the days and page through months.
 */
public class VacancyCalendarMonth {

    public String calendarType;
    public String hotelNo;
    public String roomClass;
    public String planId;
    public String viewDate;
    /** The month as the calendar title shows it ("yyyy年MM月"). */
    public String monthLabel;
    public boolean taxExclusive;
    public int availableQuantity;
    public String currency;
    public String previousMonthUrl;
    public String nextMonthUrl;
    /** 0 when charged per person ("CHARGE_PER_HUMAN"), 1 when charged per room. */
    public int chargeType;
    public List<VacancyCalendarDay> days;
    public MembershipDiscount membershipDiscount;

    /** The server offers a following month. */
    public boolean hasNextMonth() {
        return StringUtils.isNotEmpty(nextMonthUrl);
    }

    /** The sales period runs on past this month, so the following month is worth loading. */
    public boolean continuesToNextMonth() {
        return hasNextMonth();
    }

    /** No day of this month has stock while the server offers an earlier month to look at. */
    public boolean needsPreviousMonth() {
        if (StringUtils.isEmpty(previousMonthUrl) || days == null) {
            return false;
        }
        for (VacancyCalendarDay day : days) {
            if (day.hasStock) {
                return false;
            }
        }
        return true;
    }
}
