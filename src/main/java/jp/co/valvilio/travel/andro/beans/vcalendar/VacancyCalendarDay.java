package jp.co.valvilio.travel.andro.beans.vcalendar;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * 空室カレンダーの1日の情報を保持するクラス。
 */
public class VacancyCalendarDay {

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

    /** 空室カレンダーにおける空きマークなど。 */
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
