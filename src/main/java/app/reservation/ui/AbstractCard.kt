/*
 * Draws the sections of a package booking's detail, and each public card takes the booking and an
 * optional modifier. Every card goes through DpSectionCard, which puts a thick divider above a
 * padded, tagged column with a bold title. Most rows go through DpCardRow, which composes nothing
 * for a null or empty value. PointCard, ConfirmationCard, GuardianAgreementCard and CancelCard
 * return before their section when they have nothing to show, so they leave no divider; the other
 * three always draw theirs.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reservation.data.DpBooking
import app.reservation.data.DpCardStatus
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * The cards under the daily plan of a package (DP) reservation, written from their callers
 * (DpDetailContent) and compiled forms (PaymentSection, PointCardSection, ConfirmationCardContent,
 * FirstCardLambda, GuardianAgreementContent, CancelCardContent, TermsCardSection: each takes the
 * booking and an optional modifier). Each card starts with the thick section divider the other
 * reservation cards use and draws only the booking's values that are set.
 */

/** A titled section: thick divider, bold title, then the rows. */
@Composable
private fun DpSectionCard(
    title: String,
    tag: String,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The divider sits outside the padded column, so it spans the full width and the caller's
    // modifier never reaches it.
    HorizontalDivider(thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
    // Padding comes before the caller's modifier, so whatever the caller adds applies inside the
    // margins, and the tag marks the whole section.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
            .testTag(tag),
    ) {
        TravelText(
            text = title,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // Separates the title from the first row; the rows add their own vertical padding.
        VerticalSpacer(MarginValue(TravelTheme.spacing.small3))
        content()
    }
}

/** A label and its value side by side; nothing when the value is null or empty. */
@Composable
private fun DpCardRow(label: String, value: String?, tag: String) {
    // Returning before the Row leaves no label, padding or tag behind, which is how the cards hide
    // unset fields.
    if (value.isNullOrEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = TravelTheme.spacing.small2)
            .testTag(tag),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        // The fixed 124 dp label keeps the values of successive rows aligned, and the value takes
        // the rest of the row through its weight.
        TravelText(
            text = label,
            modifier = Modifier.width(124.dp),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
        TravelText(
            text = value,
            modifier = Modifier.weight(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
    }
}

/**
 * Shared by the payment, point and cancel cards so that all their amounts use one yen format.
 */
private fun Money.yen(): String = format(YenSymbolAtEnd)

/** Payment: method (with card installments), status, payment deadline, points and coupons used, total. */
@Composable
fun PaymentCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    // Always drawn: even when every row below is hidden, the divider and title still show.
    DpSectionCard(stringResource(R.string.rsv_common_charge_breakdown_title), "rsvDpPaymentArea", modifier) {
        val details = dpBooking.paymentDetails
        // The card installments join only when the method is CARD, and null or empty parts drop
        // out. Payment "A" with installments "B" gives "A / B" under CARD and just "A" under
        // LOCAL; with no parts at all, the empty string hides the row.
        val method = listOfNotNull(
            dpBooking.payment,
            details?.cardInstallments?.takeIf { details.method == DpCardStatus.CARD },
        ).filter { it.isNotEmpty() }.joinToString(" / ")
        DpCardRow(stringResource(R.string.paymentTypeLabel), method, "rsvDpPaymentMethodLabel")
        DpCardRow(stringResource(R.string.rsv_dp_payment_status), dpBooking.paymentStatus, "rsvDpPaymentStatusLabel")
        DpCardRow(stringResource(R.string.rsv_dp_payment_limit_date), dpBooking.paymentLimitDate, "rsvDpPaymentLimitDateLabel")
        // Zero or null hides the row, so a pointUsing of 0 shows nothing and 500 shows "500"; the
        // coupon row below works the same way.
        DpCardRow(stringResource(R.string.share_used_points), dpBooking.pointUsing?.takeIf { it > 0 }?.toString(), "rsvDpPointUsingLabel")
        DpCardRow(stringResource(R.string.rsv_dp_coupon_using), dpBooking.couponUsing?.takeIf { it > 0 }?.toString(), "rsvDpCouponUsingLabel")
        DpCardRow(stringResource(R.string.share_total_payment), dpBooking.payCharge?.totalCharge?.yen(), "rsvDpTotalChargeLabel")
    }
}

/** Points: the points to be earned and the amount they are counted on (only a positive amount). */
@Composable
fun PointCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    val rakutenPoint = dpBooking.rakutenPoint
    // An eligible amount of zero or below is treated like a missing one.
    val eligible = dpBooking.pointEligibleAmount?.takeIf { it.amount > BigDecimal.ZERO }
    if (rakutenPoint == null && eligible == null) return
    DpSectionCard(stringResource(R.string.rsv_139_detail_earned_point_title), "rsvDpPointArea", modifier) {
        // stripTrailingZeros with toPlainString prints the points without a decimal tail or an
        // exponent: 120.00 becomes "120", and 1200 stays "1200".
        DpCardRow(
            stringResource(R.string.rsv_dpa_rsv_022_label_rakuten_point),
            rakutenPoint?.amount?.stripTrailingZeros()?.toPlainString(),
            "rsvDpRakutenPointLabel",
        )
        // This is a smaller standalone line, not a row; the resource text gets the yen amount
        // through replace with the "Price" key.
        eligible?.let {
            TravelText(
                text = stringResource(R.string.rsv_dpa_rsv_022_label_amount_for_acquiring_points).replace("Price" to it.yen()),
                modifier = Modifier.testTag("rsvDpPointEligibleAmountLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}

/** The confirmation message sent with the booking; nothing without one. */
@Composable
fun ConfirmationCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    val confirmMessage = dpBooking.confirmMessage
    if (confirmMessage.isNullOrEmpty()) return
    DpSectionCard(stringResource(R.string.bookingConfirmationLabel), "rsvDpConfirmationArea", modifier) {
        TravelText(
            text = confirmMessage,
            modifier = Modifier.testTag("rsvDpConfirmMessageLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )
    }
}

/** Outline of the tour: its period and the travellers by class. */
@Composable
fun AbstractCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    DpSectionCard(stringResource(R.string.rsv_dp_abstract_title), "rsvDpAbstractArea", modifier) {
        // Both dates use the long form with the weekday and are joined by a full-width tilde.
        DpCardRow(
            stringResource(R.string.tour_period),
            dpBooking.tourStartDate.format(longDateWithDayOfWeek) + "～" + dpBooking.tourEndDate.format(longDateWithDayOfWeek),
            "rsvDpTourPeriodLabel",
        )
        // The adult label is always included, even for zero, while the child and infant labels
        // join only when positive, separated by spaces. For example, 2 adults, 0 children and 1
        // infant give the adult label with 2, then the infant label with 1.
        val people = listOfNotNull(
            stringResource(R.string.reservation_dp_accommodation_applicant_label_adult_people).replace("adultNum" to dpBooking.totalAdultNum),
            dpBooking.totalChildNum.takeIf { it > 0 }?.let {
                stringResource(R.string.reservation_dp_accommodation_applicant_label_child_people).replace("childNum" to it)
            },
            dpBooking.totalInfantNum.takeIf { it > 0 }?.let {
                stringResource(R.string.reservation_dp_accommodation_applicant_label_infant_people).replace("infantNum" to it)
            },
        ).joinToString(" ")
        DpCardRow(stringResource(R.string.reservation_dp_accommodation_number_of_people_label), people, "rsvDpNumberOfPeopleLabel")
    }
}

/** Minors travelling need their guardian's agreement: shown when the booking carries that message. */
@Composable
fun GuardianAgreementCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    // A null message block and an empty under-age text both skip the card.
    val underAge = dpBooking.message?.underAge
    if (underAge.isNullOrEmpty()) return
    DpSectionCard(stringResource(R.string.rsv_dp_guardian_agreement_title), "rsvDpGuardianAgreementArea", modifier) {
        TravelNotificationBannerError(
            style = BannerStyle.MediumPadded,
            text = underAge,
        )
    }
}

/** Cancel policy: each period with its total charge, and the cancel date once cancelled. */
@Composable
fun CancelCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    // A null policy list reads as empty, so the card is skipped only when there are no policies
    // and no cancel date.
    val policies = dpBooking.cancelPolicies.orEmpty()
    val cancelDate = dpBooking.cancelDate
    if (policies.isEmpty() && cancelDate == null) return
    DpSectionCard(stringResource(R.string.cancel_policy_plan_detail_cancel_policy_title), "rsvDpCancelArea", modifier) {
        // Each row's tag carries its index, as rsvDpCancelPolicyLabel0 and
        // rsvDpCancelPolicyLabel1, so the rows stay distinct.
        policies.forEachIndexed { index, policy ->
            val charge = policy.cancelChargeTotal?.yen()
                ?: policy.cancelPercent?.let { "$it%" }
            // The charge prefers the yen total and falls back to the percentage, so a percent of
            // 30 gives "30%". A policy with neither is hidden by DpCardRow, while a missing period
            // only blanks the label.
            DpCardRow(policy.cancelPeriod.orEmpty(), charge, "rsvDpCancelPolicyLabel$index")
        }
        DpCardRow(stringResource(R.string.rsv_dp_cancel_date), cancelDate?.format(longDateWithDayOfWeek), "rsvDpCancelDateLabel")
    }
}

/** The travel terms and conditions that apply to the booking. */
@Composable
fun TermsCard(dpBooking: DpBooking, modifier: Modifier = Modifier) {
    // The text comes from resources only, so this card reads nothing from the booking and looks
    // the same for each one.
    DpSectionCard(stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions), "rsvDpTermsArea", modifier) {
        TravelText(
            text = stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions_notice),
            modifier = Modifier.testTag("rsvDpTermsNoticeLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}
