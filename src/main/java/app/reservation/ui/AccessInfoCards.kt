/*
 * Builds the Compose screens for a rental car reservation detail from a CarBooking: an access
 * panel, the charge breakdown, driver and earned-point cards, the reservation info list with a
 * store map overlay, a summary header, a top bar and a terms card. Several cards share one
 * pattern: a thick canvasHigh divider, then a padded column with the caller modifier chained after
 * the padding, a bold heading, and label/value rows. Those rows go through ItemInfoCard or the
 * ListItem overloads, which drop a row whose value is empty unless a dash is requested, so missing
 * booking fields vanish instead of leaving blank rows. Several fields hold entries joined by a
 * full-width slash and are split into one line each. State stays local: ReservationInfo remembers
 * which store's map to show, and copy actions write to the clipboard and post a snackbar to the
 * host state the caller passes in.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.provider.MapLaunchAction
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ExternalLink
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ReservationLocation
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Store
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Time
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.location.data.Location
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.reservation.data.CarBooking
import androidx.compose.foundation.border
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import java.math.RoundingMode
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLongDateWithHourOfDayMinuteOfHour
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import kotlinx.coroutines.launch
import android.provider.CalendarContract
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Renders a scrollable store-access panel with a title row, then store name, address and business
 * hours rows separated by dividers. Each row splits its width 35/65 between an icon label and the
 * value. A null name or address still renders its row, just with an empty value.
 */
@Composable
fun AccessInfoCard(
    storeName: String?,
    address: String?,
    businessHours: String?,
    modifier: Modifier = Modifier,
    location: Location? = null,
    showMapButton: Boolean = true,
) {
    // Remembered so the scroll offset survives recomposition. verticalScroll is the last modifier,
    // so the background and padding stay fixed outside the scrolling content.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography

    // Splits on the full-width slash (U+FF0F), not the ASCII one. For example, "10:00-18:00／Sat
    // 10:00-17:00" gives two lines, a string without that slash gives one line, and null gives
    // none, which leaves the hours column empty.
    val businessHourList = businessHours?.split("／")

    // The caller's modifier comes after background and padding, so any size or padding the caller
    // adds applies inside the canvasLow background rather than around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.canvasLow)
            .padding(spacing.medium3)
            .then(modifier)
            .verticalScroll(scrollState),
    ) {
        // The title takes the remaining width with weight 1f, so a long title wraps instead of
        // pushing the map button out of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TravelText(
                text = stringResource(2131887420),
                modifier = Modifier.weight(1f),
                color = colors.onCanvasPrimary,
                style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
            HorizontalSpacer(SizeValue(spacing.small3))
            // The map button needs both a non-null location and the flag. If either is missing,
            // the row holds only the title and the trailing spacer.
            if (location != null && showMapButton) {
                // The MapLaunchAction object built from the context, store name and location is
                // passed itself as onClick, so it runs on each tap.
                TravelGhostButton(
                    textString = stringResource(2131886295),
                    modifier = Modifier.testTag("rsvOpenMapBtn"),
                    onClick = MapLaunchAction(context, storeName, location, 2),
                    size = ButtonSize.Small,
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ExternalLink),
                )
            }
        }
        // These two spacers in a row add small3 plus medium1 of gap between the title row and the
        // first detail row.
        VerticalSpacer(SizeValue(spacing.small3))
        VerticalSpacer(SizeValue(spacing.medium1))

        Row {
            // The label and its icon take 35% of the row and the value takes 65%. The address and
            // hours rows use the same split, so their values line up in one column.
            TravelText(
                text = stringResource(2131887474),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconColor = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Store),
                iconPadding = spacing.small2,
                alignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SizeValue(spacing.small3))
            // A null store name becomes an empty string, so the row and the divider after it still
            // render with no value.
            TravelText(
                text = storeName ?: "",
                modifier = Modifier.weight(0.65f).testTag("rsvCarStoreNameLabel"),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
            )
        }
        VerticalSpacer(SizeValue(spacing.medium1))
        // Each divider has medium1 spacers on both sides, so every detail row gets the same
        // vertical gap above and below.
        HorizontalDivider(color = colors.outline)
        VerticalSpacer(SizeValue(spacing.medium1))

        Row {
            TravelText(
                text = stringResource(2131887419),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconColor = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(ReservationLocation),
                iconPadding = spacing.small2,
                alignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SizeValue(spacing.small3))
            // As with the store name, a null address keeps its row and shows an empty value.
            TravelText(
                text = address ?: "",
                modifier = Modifier.weight(0.65f).testTag("rsvCarStoreAddressLabel"),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
            )
        }
        VerticalSpacer(SizeValue(spacing.medium1))
        HorizontalDivider(color = colors.outline)
        VerticalSpacer(SizeValue(spacing.medium1))

        Row {
            TravelText(
                text = stringResource(2131887421),
                modifier = Modifier.weight(0.35f),
                color = colors.onCanvasPrimary,
                style = typography.bodySmall,
                iconColor = colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Time),
                iconPadding = spacing.small2,
                alignment = Alignment.CenterVertically,
            )
            HorizontalSpacer(SizeValue(spacing.small3))
            // Inside a Row the weight sets the width, so this column gets the same 65% share as
            // the other values even though fillMaxWidth comes first.
            Column(modifier = Modifier.fillMaxWidth().weight(0.65f)) {
                businessHourList?.forEachIndexed { index, hour ->
                    // Space out every entry except the first one
                    if (index != 0) {
                        VerticalSpacer(SizeValue(spacing.medium3))
                    }
                    // Every hour line carries the same test tag, so tests find them as a group
                    // rather than one by one.
                    TravelText(
                        text = hour,
                        modifier = Modifier.testTag("rsvCarBusinessHourLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                }
            }
        }
    }
}


/**
 * Draws the charge breakdown: a thick divider, a heading, and a bordered box whose sections appear
 * only when their booking fields hold values. The sections run in a fixed order: pay charge lines,
 * total, used coupon amount, up to three coupons, used points, and balance.
 */
@Suppress("ReusedModifierInstance")
@Composable
fun CarPayment(rentalCarCarBooking: CarBooking, modifier: Modifier = Modifier) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    val radius = TravelTheme.radius

    // This divider sits outside the Column, so it goes into the caller's layout ahead of the card
    // and is not affected by the caller modifier.
    HorizontalDivider(color = colors.canvasHigh, thickness = spacing.small3)
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium2, vertical = spacing.medium3)
                .then(modifier),
    ) {
        TravelText(
            text = stringResource(R.string.rsv_common_charge_breakdown_title),
            color = colors.onCanvasPrimary,
            style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(spacing.medium2))
        // The border comes before the padding, so the 1dp outline with its large corner radius
        // surrounds the padded content.
        Column(
            modifier =
                Modifier.fillMaxWidth().border(
                    1.dp,
                    colors.outline,
                    radius.large,
                ).padding(horizontal = spacing.medium1, vertical = spacing.medium2),
        ) {
            val payCharge = rentalCarCarBooking.payCharge
            // isNullOrEmpty skips the whole pay-charge block for null or an empty string,
            // including its own trailing divider.
            if (!payCharge.isNullOrEmpty()) {
                TravelText(
                    text = stringResource(R.string.rsv_car_pay_charge_title),
                    color = colors.onCanvasPrimary,
                    style = typography.bodySmall,
                )
                VerticalSpacer(SizeValue(spacing.small2))
                // Top padding is only small1 because each charge line starts with its own small2
                // spacer. Bottom padding is small3.
                Column(
                    modifier =
                        Modifier
                            .background(colors.canvas, radius.small)
                            .padding(
                                start = spacing.small3,
                                top = spacing.small1,
                                end = spacing.small3,
                                bottom = spacing.small3,
                            ).testTag("rsvCarPriceArea"),
                ) {
                    // One line per charge, separated by a full-width slash
                    payCharge.split("／").forEach { chargeTitle ->
                        VerticalSpacer(SizeValue(spacing.small2))
                        // Empty segments still get a spacer and an empty Row. For example, "A／／B"
                        // gives three rows with a blank one in the middle, and a trailing slash
                        // adds a blank row at the end.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (chargeTitle.isNotEmpty()) {
                                TravelText(
                                    text = chargeTitle,
                                    color = colors.onCanvasPrimary,
                                    style = typography.labelMedium,
                                )
                            }
                        }
                    }
                }
                VerticalSpacer(SizeValue(spacing.medium1))
                HorizontalDivider(color = colors.outline)
            }
            // The total is shown exactly as stored, without currency formatting. fillMaxWidth plus
            // Arrangement.End right-aligns it.
            val totalCharge = rentalCarCarBooking.totalCharge
            if (!totalCharge.isNullOrEmpty()) {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_pay_charge_sub_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = totalCharge,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPriceTotalLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        arrangement = Arrangement.End,
                    )
                }
            }
            // This divider is drawn whether or not the total row appeared. With neither pay charge
            // nor total, the box opens with a spacer and a divider.
            VerticalSpacer(SizeValue(spacing.medium1))
            HorizontalDivider(color = colors.outline)
            // A null couponUsing skips the row. Otherwise the amount is formatted with
            // YenSymbolAtEnd, unlike the total, point and balance values, which are shown as raw
            // strings.
            rentalCarCarBooking.couponUsing?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_usedCoupon_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it.format(YenSymbolAtEnd),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPriceCouponLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        arrangement = Arrangement.End,
                    )
                }
            }
            VerticalSpacer(SizeValue(spacing.small2))
            // takeIf turns an empty coupon list into null, so the canvas box is not drawn without
            // rows.
            rentalCarCarBooking.coupons
                ?.takeIf { it.isNotEmpty() }
                ?.let { couponList ->
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(colors.canvas, radius.small)
                                .padding(horizontal = spacing.medium1, vertical = spacing.small3)
                                .then(modifier),
                    ) {
                        // Only the first three coupons are listed; later ones are left out with no
                        // marker. The row tag appends coupon.name directly, so a null name
                        // produces the tag suffix "null".
                        couponList.take(3).forEach { coupon ->
                            Row(
                                modifier = Modifier.testTag("rsvCarCouponListItem" + coupon.name),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Weight 1f with one line and an ellipsis keeps a long coupon name
                                // from pushing the amount out of the row.
                                TravelText(
                                    text = coupon.name.orEmpty(),
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("rsvCarCouponListItemNameLabel"),
                                    color = colors.onCanvasPrimary,
                                    style = typography.labelMedium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // A coupon without an amount shows only its name, and no spacer is
                                // added.
                                coupon.amount?.let {
                                    HorizontalSpacer(SizeValue(spacing.small3))
                                    // compareTo ignores scale, so any zero amount, such as 0.00,
                                    // is shown without the leading minus; every other amount gets
                                    // "-" before the formatted yen text.
                                    val discount = if (it.amount.compareTo(BigDecimal.ZERO) == 0) {
                                        it.format(jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd)
                                    } else {
                                        "-${it.format(jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd)}"
                                    }
                                    // Bold marks the discount apart from the name, which uses the
                                    // same labelMedium size.
                                    TravelText(
                                        text = discount,
                                        modifier = Modifier.testTag("rsvCarCouponListItemAmountLabel"),
                                        color = colors.onCanvasPrimary,
                                        style =
                                            typography.labelMedium.copy(
                                                fontWeight = FontWeight.Bold,
                                            ),
                                        arrangement = Arrangement.End,
                                    )
                                }
                            }
                        }
                    }
                }
            // Null and empty usedPoint are both skipped; any other value is shown as the raw
            // string.
            rentalCarCarBooking.usedPoint?.takeIf { it.isNotEmpty() }?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_reservation_common_use_point),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarPricePointLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                        arrangement = Arrangement.End,
                    )
                }
            }
            // Like the divider after the total, this one is unconditional. It still separates the
            // balance from what comes before when the point and coupon rows are absent.
            VerticalSpacer(SizeValue(spacing.medium1))
            HorizontalDivider(color = colors.outline)
            // The balance uses bodyMedium bold, larger than the other value rows in the box. Null
            // or empty skips the row but leaves the divider above it.
            rentalCarCarBooking.balancePrice?.takeIf { it.isNotEmpty() }?.let {
                VerticalSpacer(SizeValue(spacing.medium1))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TravelText(
                        text = stringResource(R.string.rsv_car_balance_price_title),
                        color = colors.onCanvasPrimary,
                        style = typography.bodySmall,
                    )
                    HorizontalSpacer(SizeValue(spacing.medium3))
                    TravelText(
                        text = it,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("rsvCarActualPriceLabel"),
                        color = colors.onCanvasPrimary,
                        style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        arrangement = Arrangement.End,
                    )
                }
            }
        }
    }
}


/**
 * Lists the driver's name, driverNameKana and phone under a heading. Each row disappears when its
 * value is null or empty, because ItemInfoCard renders nothing for an empty value.
 */
@Composable
internal fun DriverInfoCard(
    rentalCarCarBooking: CarBooking,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // As in the other cards, the thick canvasHigh divider is emitted before the Column, outside
    // the caller modifier, as a band between cards.
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium2
            )
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(R.string.rsv_133_car_driver_heading),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_039_car_driver_info),
            value = rentalCarCarBooking.driverName.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverNameArea")
        )
        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_040_car_driver_kana),
            value = rentalCarCarBooking.driverNameKana.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverNameKanaArea")
        )
        val driverTelNo = rentalCarCarBooking.driverTelNo
        // The positional false and true fall on showDivider and isHighlighted. The phone row
        // therefore has no divider, is bold and underlined, and a tap passes the number to
        // callPhoneNumber. An empty number hides the row, so this callback never gets an empty
        // string from here.
        ItemInfoCard(
            title = stringResource(R.string.rsv_pms_palan_037_car_driver_tel_info),
            value = driverTelNo.orEmpty(),
            modifier = Modifier.testTag("rsvCarDriverContactArea"),
            false,
            true,
            onClick = { callPhoneNumber(driverTelNo.orEmpty()) }
        )
    }
}

/**
 * Shows an earned-point heading, then the point value and the point-eligible amount. The heading
 * renders even when both lines below it are absent.
 */
@Composable
internal fun EarnedPointCard(
    rentalCarCarBooking: CarBooking,
    modifier: Modifier = Modifier
) {
    val pointEligibleAmount = rentalCarCarBooking.pointEligibleAmount
    val rakutenPoint = rentalCarCarBooking.rakutenPoint
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            )
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(R.string.rsv_139_detail_earned_point_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // The point string is shown unformatted, at headline size in accentPrimary. Null or empty
        // skips both the line and its spacer.
        rakutenPoint?.takeIf { it.isNotEmpty() }?.let { point ->
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            Row(verticalAlignment = Alignment.CenterVertically) {
                TravelText(
                    text = stringResource(R.string.rsv_dpa_rsv_022_label_rakuten_point),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
                HorizontalSpacer(SizeValue(TravelTheme.spacing.medium3))
                TravelText(
                    text = point,
                    color = TravelTheme.colors.accentPrimary,
                    style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("rsvCarRakutenPointLabel"),
                    arrangement = Arrangement.End
                )
            }
        }
        // Only positive amounts pass; zero and negative ones hide the line. The > operator on
        // BigDecimal uses compareTo, so 0.00 counts as zero regardless of scale.
        pointEligibleAmount
            ?.takeIf { it.amount > BigDecimal.ZERO }
            ?.let { price ->
                VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
                Row {
                    // The localized template goes to the replace extension together with the key
                    // Price paired with the amount formatted by YenSymbolAtEnd.
                    TravelText(
                        text = stringResource(R.string.rsv_dpa_rsv_022_label_amount_for_acquiring_points).replace(
                            "Price" to price.format(YenSymbolAtEnd)
                        ),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                        modifier = Modifier.testTag("rsvCarPointEligibleAmountLabel")
                    )
                }
            }
    }
}

/**
 * A tappable title with indication null, so taps show no ripple. The interaction source is
 * remembered, so the same one is reused across recompositions.
 */
@Composable
private fun ListTitle(
    title: String,
    onClick: () -> Unit = {}
) {
    Text(
        text = title,
        modifier = Modifier
            .testTag("rsvListTitle")
            .clickable(
                onClick = onClick,
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ),
        style = TravelTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The non-clickable version, in labelMedium at weight W800. Both titles share the rsvListTitle
 * tag.
 */
@Composable
private fun ListTitleSmall(title: String) {
    Text(
        text = title,
        modifier = Modifier.testTag("rsvListTitle"),
        style = TravelTheme.typography.labelMedium,
        fontWeight = FontWeight.W800
    )
}

/**
 * Draws one label/value row framed by medium1 spacers, with an optional divider under it. The
 * whole row is tappable without a ripple, and the default onClick does nothing, so plain rows
 * absorb taps silently.
 */
@Composable
fun ItemInfoCard(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Nothing is shown when there is no value
    if (value.isNotEmpty()) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))

        // clickable comes before the caller modifier, so padding or size the caller adds shrinks
        // the content inside the tappable area rather than around it.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .then(modifier),
            verticalAlignment = Alignment.Top
        ) {
            TravelText(
                text = title,
                modifier = Modifier
                    .weight(0.35f)
                    .testTag("rsvListItemTitle"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )

            HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))

            // TextStyle is immutable, so highlighting replaces the style with a copy that adds
            // bold and underline. DriverInfoCard uses this look for the tappable phone number.
            var valueStyle = TravelTheme.typography.bodySmall
            if (isHighlighted) {
                valueStyle = valueStyle.copy(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            }
            TravelText(
                text = value,
                modifier = Modifier
                    .weight(0.65f)
                    .testTag("rsvListItemContent"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = valueStyle
            )
        }

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))

        // The spacer above is drawn either way, so a row with showDivider false still leaves
        // medium1 of space below it.
        if (showDivider) {
            HorizontalDivider(color = TravelTheme.colors.outline)
        }
    }
}

/**
 * The label/value row that the two internal ListItem overloads below delegate to. The label has a
 * fixed 116dp width, the value takes the rest, and an optional icon follows the value. When the
 * text is missing, the dividers disappear along with the row.
 */
@Composable
fun ListItem(
    label: String,
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.onCanvasPrimary,
    icon: ImageVector? = null,
    style: TextStyle = TravelTheme.typography.bodySmall,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    padding: PaddingValues = PaddingValues(
        vertical = TravelTheme.spacing.medium1
    ),
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null
) {
    // Nothing is shown when there is no text
    if (!text.isNullOrEmpty()) {
        Column(modifier = modifier) {
            if (showTopDivider) {
                HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            }

            // The padding, medium1 vertical by default, applies only to the row. The top and
            // bottom dividers sit outside it, flush with the column edges.
            Row(modifier = Modifier.padding(padding)) {
                TravelText(
                    text = label,
                    modifier = Modifier
                        .width(116.dp)
                        .testTag("rsvListItemTitle"),
                    color = color,
                    style = TravelTheme.typography.bodySmall
                )

                HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))

                // Only a non-null onClick makes the value clickable. Otherwise taps pass on to any
                // clickable the caller put on the column modifier, which is how ReservationInfo's
                // store and phone rows respond.
                var contentModifier: Modifier = Modifier.weight(1f)
                if (onClick != null) {
                    contentModifier = contentModifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                }
                TravelText(
                    text = text,
                    modifier = contentModifier.testTag("rsvListItemContent"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = style,
                    maxLines = maxLines,
                    minLines = minLines,
                )

                // A tap on the icon runs onLongClick through a plain clickable, so it fires on an
                // ordinary tap. With onLongClick null, the icon does nothing itself and taps fall
                // through to the caller's clickable.
                icon?.let {
                    HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
                    val iconModifier = if (onLongClick != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onLongClick
                        )
                    } else {
                        Modifier
                    }
                    TravelIcon(
                        icon = IconResource.ImageVector(it),
                        modifier = iconModifier.testTag("rsvListItemIcon"),
                        size = TravelTheme.iconSize.medium1,
                        tint = TravelTheme.colors.onCanvasPrimary
                    )
                }
            }

            if (showBottomDivider) {
                HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            }
        }
    }
}

/**
 * Previews the base ListItem with a non-empty value, since an empty one would render nothing.
 */
@Preview
@Composable
fun PreviewAccessInfo() {
    TravelTheme {
        ListItem(label = "Access", text = "5 min walk from the station")
    }
}

/**
 * Previews ItemInfoCard with its defaults: divider shown, not highlighted, and a tap does nothing.
 */
@Preview
@Composable
fun PreviewCarPayment() {
    TravelTheme {
        ItemInfoCard(title = "Payment", value = "Pay at the counter")
    }
}


/**
 * Lists the provider, pickup and return details, vehicle fields, options and the exemption clause,
 * then overlays a map or no-map screen for a chosen store. Tapping a store row records its map
 * string and whether it is pickup or return, then raises isPickStoreInfoVisible. The block after
 * the Column reads those three states to decide what to show.
 */
@Composable
internal fun ReservationInfo(
    isVisible: Boolean,
    hostState: SnackbarHostState,
    rentalCarCarBooking: CarBooking,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    var isTravelMap by remember { mutableStateOf(false) }
    // Each store row click writes all three of these states together before the overlay reads
    // them. The title, office text and coordinates therefore refer to the same store.
    var isPickStoreInfoVisible by remember { mutableStateOf(false) }
    var isPickUp by remember { mutableStateOf(false) }
    var pickUpLatLon: String? by remember { mutableStateOf(null) }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the click lambdas that show the snackbar.
    val copiedMessage = stringResource(R.string.rsv_pick_up_copied)
    val configuration = LocalConfiguration.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Keep reservation details spaced inside the view instead of flush against its edges.
            .padding(TravelTheme.spacing.medium2, TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        TravelText(
            text = stringResource(id = R.string.rsv_provider),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        // Uses the headlineContent overload. contentPadding 0dp removes the default vertical
        // padding, so this row sits right under the heading spacer. Without showEmptyValueText, a
        // null or empty company name hides the row.
        ListItem(
            headlineContent = stringResource(R.string.rsv_provider_car),
            subContent = rentalCarCarBooking.carCompanyName,
            modifier = Modifier.testTag("rsvCarProviderArea"),
            headlineTextColor = TravelTheme.colors.onCanvasSecondary,
            contentPadding = PaddingValues(0.dp),
        )
        val rentalAgreementUrl = rentalCarCarBooking.tcUrl
        // The terms button appears only for a non-empty tcUrl. The string is parsed as it is and
        // opened with ACTION_VIEW.
        if (!rentalAgreementUrl.isNullOrEmpty()) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            TravelGhostButton(
                textString = stringResource(R.string.rsv_term),
                onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rentalAgreementUrl)))
                },
                modifier = Modifier.testTag("rsvCarRentalAgreementBtn"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            )
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        // With showEmptyValueText, an empty formatted date shows "-" instead of hiding the row, so
        // the row order stays stable.
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_date_time),
            subContent = rentalCarCarBooking.rentDate.format(nonZeroPaddedLongDateWithHourOfDayMinuteOfHour),
            modifier = Modifier.testTag("rsvCarPickupDateTimeArea"),
            showEmptyValueText = true,
        )
        // The caller modifier puts clickable on the base ListItem's column, so the whole row is
        // tappable. A tap copies rentOfficeMap into pickUpLatLon and opens the overlay in pickup
        // mode. The chevron has no listener of its own.
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_store),
            subContent = rentalCarCarBooking.rentOffice,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    pickUpLatLon = rentalCarCarBooking.rentOfficeMap
                    isPickUp = true
                    isPickStoreInfoVisible = true
                }
                .testTag("rsvCarPickupStoreArea"),
            trailingContent = Icons.Outlined.ChevronRight,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
        )
        // This row has two targets: a tap on the row hands the number to callPhoneNumber, while
        // the copy icon puts it on the clipboard. The snackbar is launched in the remembered scope
        // because showSnackbar suspends until the message is dismissed.
        ListItem(
            headlineContent = stringResource(R.string.rsv_pickup_tel),
            subContent = rentalCarCarBooking.rentOfficeTel,
            subContentTextStyle = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    callPhoneNumber(rentalCarCarBooking.rentOfficeTel.orEmpty())
                }
                .testTag("rsvCarPickupTelArea"),
            trailingContent = Icons.Outlined.Copy,
            maxLinesForSubContent = 1,
            showEmptyValueText = true,
            onTrailingIconClickListener = {
                clipboardManager.setText(AnnotatedString(rentalCarCarBooking.rentOfficeTel.orEmpty()))
                coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
            }
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_date_time),
            subContent = rentalCarCarBooking.returnDate.format(nonZeroPaddedLongDateWithHourOfDayMinuteOfHour),
            modifier = Modifier.testTag("rsvCarReturnDateTimeArea"),
            showEmptyValueText = true,
        )
        // Works like the pickup store row, but stores returnOfficeMap and sets isPickUp to false,
        // which switches the overlay's title and text to the return office.
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_store),
            subContent = rentalCarCarBooking.returnOffice,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    pickUpLatLon = rentalCarCarBooking.returnOfficeMap
                    isPickUp = false
                    isPickStoreInfoVisible = true
                }
                .testTag("rsvCarReturnStoreArea"),
            trailingContent = Icons.Outlined.ChevronRight,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
        )
        // Here a tap on the row copies the number and shows the snackbar, the same as the icon,
        // rather than calling. context.getString works inside the lambda and gives the same text
        // as copiedMessage.
        ListItem(
            headlineContent = stringResource(R.string.rsv_return_tel),
            subContent = rentalCarCarBooking.returnOfficeTel,
            subContentTextStyle = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    clipboardManager.setText(AnnotatedString(rentalCarCarBooking.returnOfficeTel.orEmpty()))
                    coroutineScope.launch {
                        hostState.showSnackbar(context.getString(R.string.rsv_pick_up_copied))
                    }
                }
                .testTag("rsvCarReturnTelArea"),
            trailingContent = Icons.Outlined.Copy,
            maxLinesForSubContent = 1,
            maxLinesForHeadline = 2,
            showEmptyValueText = true,
            onTrailingIconClickListener = {
                clipboardManager.setText(AnnotatedString(rentalCarCarBooking.returnOfficeTel.orEmpty()))
                coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
            }
        )
        // Like the date rows, the three vehicle rows keep a "-" placeholder when a value is
        // missing.
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_type),
            subContent = rentalCarCarBooking.carType,
            modifier = Modifier.testTag("rsvCarVehicleTypeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_notice),
            subContent = rentalCarCarBooking.carRemarks,
            modifier = Modifier.testTag("rsvCarVehicleNoticeArea"),
            showEmptyValueText = true,
        )
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_attribute),
            subContent = rentalCarCarBooking.carClass,
            modifier = Modifier.testTag("rsvCarVehicleAttributeArea"),
            showEmptyValueText = true,
        )
        // carOption is read without a null check. The option block, with its own divider, label
        // and box, appears only for a non-empty string.
        if (rentalCarCarBooking.carOption.length > 0) {
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            TravelText(
                text = stringResource(R.string.rsv_vehicle_option),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
                    .padding(TravelTheme.spacing.small3),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
            ) {
                val optionText: String = rentalCarCarBooking.carOption
                // The escape is the same full-width slash the other fields split on. For example,
                // "Child seat／Snow tires" gives two labels spaced small2 apart.
                val optionList: List<String> = optionText.split("\uFF0F")
                optionList.forEach { item ->
                    TravelText(
                        text = item,
                        modifier = Modifier
                            .testTag("rsvCarOptionLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
        }
        ListItem(
            headlineContent = stringResource(R.string.rsv_vehicle_feature),
            subContent = rentalCarCarBooking.carTypeDetails,
            modifier = Modifier.testTag("rsvCarVehicleFeatureArea"),
            showEmptyValueText = true,
        )
        // The URL is opened only when exemptionClauseUrl is non-empty, and the chevron shows under
        // the same condition. Without a link, the row has no icon and a tap does nothing.
        // showDividerLine draws a divider under this last row.
        ListItem(
            headlineContent = stringResource(R.string.rsv_cwd_heading),
            subContent = rentalCarCarBooking.exemptionClause,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    val cwdUrl = rentalCarCarBooking.exemptionClauseUrl
                    if (!cwdUrl.isNullOrEmpty()) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cwdUrl)))
                    }
                }
                .testTag("rsvCarCwdArea"),
            trailingContent = if (rentalCarCarBooking.exemptionClauseUrl.isNullOrEmpty()) null else Icons.Outlined.ChevronRight,
            showEmptyValueText = true,
            showDividerLine = true,
        )
    }

    // 地図
    if (isPickStoreInfoVisible) {
        // The overlay is emitted after the Column, in the caller's layout. A null or empty map
        // string skips parsing and falls through to the no-map screen in the final else.
        if (!pickUpLatLon.isNullOrEmpty()) {
            // The map string must hold exactly two comma-separated parts; "1,2,3" or a value
            // without a comma shows the no-map screen. A part that is not a plain decimal number
            // makes toBigDecimal throw NumberFormatException during composition.
            val latlonInfo: List<String>? = pickUpLatLon?.split(",")
            if (!latlonInfo.isNullOrEmpty() && latlonInfo.size == 2) {
                // Convert milliseconds of arc to degrees, then apply the datum shift approximation.
                val decimalDegreesLat =
                    latlonInfo[0].toBigDecimal().divide(BigDecimal.valueOf(1000))
                val decimalDegreesLon =
                    latlonInfo[1].toBigDecimal().divide(BigDecimal.valueOf(1000))

                // Dividing by 1000 gives seconds of arc, and dividing by 3600 turns them into
                // degrees, rounded up at 25 places. For example, "128440000,503640000" gives
                // 128440 and 503640 seconds, which are 35.677777… and 139.9 degrees.
                val latitudeSecond =
                    decimalDegreesLat.divide(BigDecimal("3600"), 25, RoundingMode.CEILING)
                val longitudeSecond =
                    decimalDegreesLon.divide(BigDecimal("3600"), 25, RoundingMode.CEILING)

                // Each output mixes both degree values with fixed coefficients and adds an offset.
                // For the example: 35.677778 − 0.003816 + 0.002443 + 0.004602 ≈ 35.681007, rounded
                // up to 6 places.
                val wgsLatitude = (latitudeSecond -
                        latitudeSecond.multiply(BigDecimal("0.00010695")) +
                        longitudeSecond.multiply(BigDecimal("0.000017464")) +
                        BigDecimal("0.0046017"))
                    .setScale(6, RoundingMode.CEILING)

                // For the example: 139.9 − 0.001643 − 0.011618 + 0.010040 ≈ 139.896780, rounded up
                // to 5 places, one fewer than latitude.
                val wgsLongitude = (longitudeSecond -
                        latitudeSecond.multiply(BigDecimal("0.000046038")) -
                        longitudeSecond.multiply(BigDecimal("0.000083043")) +
                        BigDecimal("0.010040"))
                    .setScale(5, RoundingMode.CEILING)

                // The values become Double only here, so all the arithmetic above stays in exact
                // decimal.
                val travelLatLon = Location(wgsLatitude.toDouble(), wgsLongitude.toDouble())
                // The title and the office text follow isPickUp, and isBuildingEnabled follows the
                // isVisible parameter. onClose flips the flag, which is always true while this
                // screen shows, so closing hides it. pickUpLatLon keeps its value until the next
                // store tap.
                ReservationMapScreen(
                    title = if (isPickUp) {
                        stringResource(id = R.string.rsv_pickup_store)
                    } else {
                        stringResource(id = R.string.rsv_return_store)
                    },
                    location = travelLatLon,
                    onClose = {
                        isPickStoreInfoVisible = !isPickStoreInfoVisible
                    },
                    content = { mapData ->
                        TravelText(
                            text = if (isPickUp) rentalCarCarBooking.rentOffice else rentalCarCarBooking.returnOffice,
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium,
                        )
                    },
                    isBuildingEnabled = isVisible,
                    mapProviderPinType = MapProviderPinType.MAP_CAR,
                    modifier = Modifier
                        .testTag("rsvMapArea"),
                )
            } else {
                // Shown when the map string has a number of parts other than two.
                ReservationNoMapScreen(
                    title = if (isPickUp) {
                        stringResource(id = R.string.rsv_pickup_store)
                    } else {
                        stringResource(id = R.string.rsv_return_store)
                    },
                    onClose = {
                        isPickStoreInfoVisible = !isPickStoreInfoVisible
                    },
                    content = {
                        TravelText(
                            text = if (isPickUp) rentalCarCarBooking.rentOffice else rentalCarCarBooking.returnOffice,
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium,
                        )
                    },
                )
            }
        } else {
            // Shown when the tapped store had no map string, with just the office name.
            ReservationNoMapScreen(
                title = if (isPickUp) {
                    stringResource(id = R.string.rsv_pickup_store)
                } else {
                    stringResource(id = R.string.rsv_return_store)
                },
                onClose = {
                    isPickStoreInfoVisible = !isPickStoreInfoVisible
                },
                content = {
                    TravelText(
                        text = if (isPickUp) rentalCarCarBooking.rentOffice else rentalCarCarBooking.returnOffice,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium,
                    )
                },
            )
        }
    }
}


/**
 * Shows the booking's name, telNo, email and personNum. Null fields become empty strings, and
 * ItemInfoCard hides rows with empty values.
 */
@Composable
fun ReservationInfoCard(rentalCarCarBooking: CarBooking, modifier: Modifier = Modifier) {

    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = TravelTheme.spacing.medium2,
                horizontal = TravelTheme.spacing.medium2
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TravelText(stringResource(id = R.string.rsv_car_info_title), color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        ItemInfoCard(modifier = Modifier.testTag("rsvCarNameArea"), title = stringResource(id = R.string.rsv_name_label), value = rentalCarCarBooking.name ?: "")
        ItemInfoCard(modifier = Modifier.testTag("rsvCarContactArea"), title = stringResource(id = R.string.reserv_name_rsv_infoline), value = rentalCarCarBooking.telNo ?: "")
        ItemInfoCard(modifier = Modifier.testTag("rsvCarEmailArea"), title = stringResource(id = R.string.rsv_email_label), value = rentalCarCarBooking.email ?: "")
        // The positional false after the named arguments falls on showDivider, so the last row
        // ends without a divider.
        ItemInfoCard(title = stringResource(id = R.string.rsv_passengers_num_label), value = rentalCarCarBooking.personNum ?: "", modifier = Modifier.testTag("rsvCarPassengerCountArea"), false)

    }
}

/**
 * The header of the detail: tags, company name and car type, a booking heading with an
 * add-to-calendar button, the rent/return card, and the booking id and date rows. OptIn is needed
 * because FlowRow is experimental.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun ReservationSummary(rentalCarCarBooking: CarBooking, hostState: SnackbarHostState, modifier: Modifier = Modifier) {

    Column(
        modifier = Modifier
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium2,
                bottom = TravelTheme.spacing.medium2
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // FlowRow wraps the tags onto more lines when they do not fit, with small2 gaps both
            // ways. Its content comes from invoking the ReservationTagRow built from the booking.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                content = {
                    with(ReservationTagRow(rentalCarCarBooking)) { invoke() }
                },
            )

            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small2)
            )


            TravelText(modifier = Modifier.testTag("rsvRsvNameLabel"), color = TravelTheme.colors.onCanvasPrimary, text = rentalCarCarBooking.carCompanyName, style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small1)
            )

            // The space and carType are appended only for a non-empty carType, so an empty one
            // leaves the label without a trailing space.
            TravelText(modifier = Modifier.testTag("rsvCarVehicleType"), color = TravelTheme.colors.onCanvasSecondary, text = buildString {
                append(stringResource(id = R.string.rental_car_reserv_rent_label))
                if (rentalCarCarBooking.carType.isNotEmpty()) {
                    append(" ")
                    append(rentalCarCarBooking.carType)
                }
            }, style = TravelTheme.typography.bodySmall)
        }

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = TravelTheme.colors.outline
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        Row(verticalAlignment = Alignment.Top) {
            TravelText(stringResource(id = R.string.rsv_booking_info), color = TravelTheme.colors.onCanvasPrimary, modifier = Modifier.weight(1f), style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium2)
            )
            val context = LocalContext.current
            val title = stringResource(id = R.string.rsv_reserve)
            // rentOffice is split on "(" and rejoined with "/", then appended to the title with no
            // separator. For example, "Station Store(North Exit)" becomes "Station Store/North
            // Exit)". A name without "(" passes through unchanged.
            val description = title + (rentalCarCarBooking.rentOffice.split("(").takeIf { it.isNotEmpty() }?.joinToString("/") ?: "")

            // ACTION_INSERT on the Events content URI opens a new-event form with the title and
            // both times filled in; nothing is saved until the user confirms there. The times come
            // from toEpochMillis, which uses the device zone.
            TravelGhostButton(
                modifier = Modifier.testTag("rsvAddCalBtn"),
                onClick = {
                    val intent = Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, description)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, rentalCarCarBooking.rentDate.toEpochMillis())
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, rentalCarCarBooking.returnDate.toEpochMillis())
                    context.startActivity(intent)
                },
                textString = stringResource(id = R.string.rsv_add_calender),
                leadingIcon = IconResource.ImageVector(AddCalendar)
            )
        }
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // Gets both dates and offices, with times formatted without seconds. The container
        // modifier gives it a rounded canvas background.
        RentCarCardContent(
            timeFormat = nonZeroPaddedLocalTimeWithoutSeconds,
            startDate = rentalCarCarBooking.rentDate,
            startLocation = rentalCarCarBooking.rentOffice,
            endDate = rentalCarCarBooking.returnDate,
            endLocation = rentalCarCarBooking.returnOffice,
            containerModifier = Modifier
            .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
            .padding(vertical = TravelTheme.spacing.small3, horizontal = TravelTheme.spacing.medium1)

        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )
        val clipboardManager = LocalClipboardManager.current
        val coroutineScope = rememberCoroutineScope()
        val copiedMessage = stringResource(id = R.string.rsv_copy_info)
        // One lambda serves both the value tap and the copy icon, so either one copies bookingId
        // and shows the copy message.
        val onClick: () -> Unit = {
            clipboardManager.setText(AnnotatedString(rentalCarCarBooking.bookingId))
            coroutineScope.launch { hostState.showSnackbar(copiedMessage) }
        }

        // clickable is set here, so this overload also makes the value text tappable, not just the
        // icon.
        ListItem(
            modifier = Modifier.testTag("rsvRsvNumArea"),
            title = stringResource(R.string.rsv_booking_id),
            description = rentalCarCarBooking.bookingId,
            onClick = onClick,
            trailingIcon = Icons.Outlined.Copy,
            clickable = true,
            onTrailingIconClick = onClick,
        )

        // If the formatted date comes out empty, the base ListItem renders nothing and the row is
        // gone.
        ListItem(
            modifier = Modifier.testTag("rsvDateArea"),
            title = stringResource(R.string.rsv_reservation_day),
            description = rentalCarCarBooking.bookingDate.format(longDateWithDayOfWeek) ?: "",
        )

    }
}

/**
 * Returns the state's current value. When called during composition, the read subscribes the
 * caller to later changes.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Reads the wall-clock time in the device's current zone, so one booking maps to different
 * instants on devices set to different zones. On a UTC+9 device, the result is nine hours less
 * than reading the same time as UTC. A time inside a daylight-saving gap is moved forward by the
 * gap's length.
 */
internal fun LocalDateTime.toEpochMillis(): Long {
    return atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

fun String.toAbsoluteCarsUrl(): String {
    if (startsWith("http://") || startsWith("https://")) return this
    return "https://rentals.example/vehicles/${Regex("^\\./").replaceFirst(this, "")}"
}

/**
 * Top bar of the rental-car detail (written from its compiled forms RentalCarTopBarContent and
 * RentalCarTopBarPreview): back, and a share action for the booking.
 */
@Composable
fun RentalCarTopBar(onBackClick: () -> Unit, onShareClick: () -> Unit, modifier: Modifier = Modifier) {
    // onBackClick is passed next to the back navigation icon, and the trailing lambda supplies the
    // share icon as the header's extra content.
    TravelNavigatorHeader(
        stringResource(id = R.string.lefo_navigator_header_reservation_detail),
        TravelTheme.colors.onCanvasPrimary,
        HeaderNavigationIcon.Back(),
        onBackClick,
        modifier,
        TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
    ) {
        // clickable comes before padding, so the small2 padding is part of the share icon's touch
        // area.
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Share),
            Modifier.clickable(onClick = onShareClick).padding(TravelTheme.spacing.small2).testTag("rsvShareBtn"),
        )
    }
}

/**
 * Closing card of the rental-car detail (written from its compiled forms RentalCarTermsContent and
 * LoadingScreenDispatcher, which pass only a modifier): links to the terms of use and the privacy
 * policy, as the bus detail's help section has them.
 */
@Composable
fun RentalCarTermsCard(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    HorizontalDivider(
        thickness = TravelTheme.spacing.small3,
        color = TravelTheme.colors.canvasHigh
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
            .then(modifier)
    ) {
        // Each tap builds a new actions.ActionRunner from the context and the button's numeric
        // code and invokes it at once; nothing is kept between taps.
        TravelGhostButton(
            textString = stringResource(R.string.terms_and_condition),
            onClick = { actions.ActionRunner(context, 22).invoke() },
            modifier = Modifier.testTag("rsvCarTermsBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        )
        TravelGhostButton(
            textString = stringResource(R.string.privacyPolicy),
            onClick = { actions.ActionRunner(context, 23).invoke() },
            modifier = Modifier.testTag("rsvCarPrivacyPolicyBtn"),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        )
    }
}

/**
 * The detail rows of ReservationInfo (written from its calls): a headline and its value on the
 * label/value row above, "-" for an empty value when showEmptyValueText is set, an optional
 * trailing icon with its own action, and a divider under the row when showDividerLine is set.
 * maxLinesForHeadline is taken for the callers' sake; the label column wraps freely.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ListItem(
    headlineContent: String,
    subContent: String?,
    modifier: Modifier = Modifier,
    headlineTextColor: Color = TravelTheme.colors.onCanvasPrimary,
    contentPadding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
    subContentTextStyle: TextStyle = TravelTheme.typography.bodySmall,
    trailingContent: ImageVector? = null,
    maxLinesForSubContent: Int = Int.MAX_VALUE,
    maxLinesForHeadline: Int = Int.MAX_VALUE,
    showEmptyValueText: Boolean = false,
    showDividerLine: Boolean = false,
    onTrailingIconClickListener: (() -> Unit)? = null,
) {
    // The base overload draws nothing for null or empty text, so without showEmptyValueText a
    // missing value removes the row and its divider. headlineTextColor colors only the label; the
    // value always uses onCanvasPrimary.
    ListItem(
        label = headlineContent,
        text = if (subContent.isNullOrEmpty() && showEmptyValueText) "-" else subContent,
        modifier = modifier,
        color = headlineTextColor,
        icon = trailingContent,
        style = subContentTextStyle,
        maxLines = maxLinesForSubContent,
        showBottomDivider = showDividerLine,
        padding = contentPadding,
        onLongClick = onTrailingIconClickListener,
    )
}

/**
 * The reservation number and date rows of ReservationSummary (written from its calls): the value
 * is tappable only when clickable is set, and the trailing icon runs its own action.
 */
@Composable
internal fun ListItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    onClick: () -> Unit = {},
    trailingIcon: ImageVector? = null,
    clickable: Boolean = false,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // onClick reaches the base only when clickable is true. Otherwise null is passed, the value
    // gets no clickable, and a supplied onClick is ignored. The label color and value style fall
    // back to the base defaults.
    ListItem(
        label = title,
        text = description,
        modifier = modifier,
        icon = trailingIcon,
        onClick = if (clickable) onClick else null,
        onLongClick = onTrailingIconClick,
    )
}
