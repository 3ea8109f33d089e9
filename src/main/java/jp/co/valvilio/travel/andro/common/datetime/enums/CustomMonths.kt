/*
 * Ties each calendar month to a java.time.Month and to a string resource for a review title. Each
 * month also gets a lowercase name for kotlinx.serialization, so it can travel as text and still
 * be shown with a localized heading.
 */
package jp.co.valvilio.travel.andro.common.datetime.enums

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import java.time.Month
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CustomMonths(val month: Month, @StringRes val reviewTitle: Int) {
    /**
     * The SerialName, not the constant name, is the text read and written; decoding march yields
     * March.
     */
    @SerialName("january")
    January(Month.JANUARY, R.string.lbl_review_title_month_1),
    @SerialName("february")
    February(Month.FEBRUARY, R.string.lbl_review_title_month_2),
    @SerialName("march")
    March(Month.MARCH, R.string.lbl_review_title_month_3),
    @SerialName("april")
    April(Month.APRIL, R.string.lbl_review_title_month_4),
    @SerialName("may")
    May(Month.MAY, R.string.lbl_review_title_month_5),
    @SerialName("june")
    June(Month.JUNE, R.string.lbl_review_title_month_6),
    @SerialName("july")
    July(Month.JULY, R.string.lbl_review_title_month_7),
    @SerialName("august")
    August(Month.AUGUST, R.string.lbl_review_title_month_8),
    @SerialName("september")
    September(Month.SEPTEMBER, R.string.lbl_review_title_month_9),
    @SerialName("october")
    October(Month.OCTOBER, R.string.lbl_review_title_month_10),
    @SerialName("november")
    November(Month.NOVEMBER, R.string.lbl_review_title_month_11),
    @SerialName("december")
    December(Month.DECEMBER, R.string.lbl_review_title_month_12);
}
