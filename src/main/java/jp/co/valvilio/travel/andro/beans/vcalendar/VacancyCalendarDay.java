package jp.co.valvilio.travel.andro.beans.vcalendar;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * 空室カレンダーの1日の情報を保持するクラス。
 */
public class VacancyCalendarDay {
    /** Filled by VacancyCalendarApi.parseDay from the day keys of the same names ("date" is epoch millis); the day's
     * inventoryCount, bookingStatus, isVacant and isFull go to vacancyCount, mark, hasStock and full below. */
    public long date;
    public String viewDay;
    public long priceWithoutTax;
    public String link;
    public boolean isPast;
    /** The month's "isTaxExclusive", copied to each day by the parser. */
    public boolean taxExclusive;
    /** The day's date in epoch millis (the calendar views key days by it); the parser sets it from "date". */
    public long dateMillis;
    /** Read by the select calendar; no response key fills it. */
    public boolean outOfSalesPeriod;

    /** The booking status mark of the day. */
    public String getStatus() {
        return mark;
    }

    /** The day's price as grouped text, empty when there is none. */
    public String getPrice() {
        return 0 < price ? StringUtils.formatGroupedLong(price, "%s") : "";
    }


    public String dateText;

    public String text;

    /** 空室数 */
    public int vacancyCount;

    /** 宿泊料金 */
    public long price;

    /** 最安料金 */
    public long minPrice;

    /** 割引後の料金 */
    public long discountedPrice;

    /** 部屋在庫があるかどうかを表す。 */
    public boolean hasStock;

    /** 満室であるかどうかを区別する。 */
    public boolean full;

    /** 休業日かどうかを区別する。 */
    public boolean closed;

    /** 割引対象かどうかを表す。 */
    public boolean hasDiscount;

    public long id;

    /** 空室カレンダーにおける空きマークなど（"○", "x" or empty）。 */
    public String mark;

    public boolean isBookable() {
        // A day is bookable only when open, not full, in stock and with at least one vacant room.
        // Every text getter below depends on this.
        return !closed &&
                !full &&
                hasStock &&
                0 < vacancyCount;
    }

    public String getMinPriceText() {
        if (!isBookable()) {
            return "";
        }

        if (0 < minPrice) {
            return StringUtils.formatGroupedLong(minPrice, "%s");
        }

        return "";
    }

    public String getPriceText() {
        if (!isBookable()) {
            return "";
        }

        // On a discounted day, discountedPrice replaces price. A zero or negative amount yields
        // empty text.
        final long targetPrice = hasDiscount ? discountedPrice : price;

        if (0 < targetPrice) {
            return StringUtils.formatGroupedLong(targetPrice, "%s");
        }

        return "";
    }

    public String getDisplayMark() {
        // A bookable day returns mark as it is, which may be null. Other days show "-" when full,
        // and "x" otherwise (closed, no stock or no vacancies).
        if (isBookable()) {
            return mark;
        }

        if (full) {
            return "-";
        }

        return "x";
    }
}
