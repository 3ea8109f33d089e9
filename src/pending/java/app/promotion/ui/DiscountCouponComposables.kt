package app.promotion.ui

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.lambdas.EdgeInsets
import app.modifier.Modifier2
import app.modifier.ModifierCompanion
import app.resources.stringResource
import app.state.ChipFilterState
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BalloonShapeTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.CouponMemberRank
import jp.co.valvilio.travel.andro.promotion.data.CouponType
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembershipInformation
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Issue times come from LocalDateTime.now() when this top-level value is first initialized, not
 * when a preview renders.
 */
val sampleCoupons = listOf(
    Coupon(
        code = "BLY1-FTJ4-E5OA-1",
        issueDateTime = LocalDateTime.now(),
        description = "Common coupon",
        hasApplied = false,
        amount = Money(BigDecimal(400_000)),
        couponType = CouponType.COMMON,
        rank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-2",
        issueDateTime = LocalDateTime.now(),
        description = "Platinum member coupon",
        hasApplied = false,
        amount = Money(BigDecimal(400_000)),
        couponType = CouponType.COMMON,
        rank = CouponMemberRank.PLATINUM,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA",
        issueDateTime = LocalDateTime.now().plusDays(1),
        description = "Home town tax coupon",
        hasApplied = false,
        amount = Money(BigDecimal(200_000)),
        couponType = CouponType.HOMETOWN_TAX,
        rank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-2",
        issueDateTime = LocalDateTime.now().plusDays(1),
        description = "Priority coupon",
        hasApplied = false,
        amount = Money(BigDecimal(400_000)),
        couponType = CouponType.PRIORITY,
        rank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-4",
        issueDateTime = LocalDateTime.now().plusDays(1),
        description = "Bonus program coupon",
        hasApplied = false,
        amount = Money(BigDecimal(100_000)),
        couponType = CouponType.BONUS_PROGRAM,
        rank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-3",
        issueDateTime = LocalDateTime.now().plusDays(1),
        description = "Rakuten mobile coupon",
        hasApplied = false,
        amount = Money(BigDecimal(100_000)),
        couponType = CouponType.RAKUTEN,
        rank = null,
    )
)

@Composable
fun DiscountBalloonShapeTag(
    text: String?,
    icon: IconResource?,
    accessibilityLabel: String?,
    coupons: ChipFilterState?,
    showIconInfo: Boolean,
    modifier: Modifier2 = ModifierCompanion,
    color1: Color = TravelTheme.colors.accentSecondary,
    color2: Color = TravelTheme.colors.accentSecondaryContainer,
    color3: Color = TravelTheme.colors.onCanvasPrimary,
    color4: Color = color3,
    float: Float = 0.8f,
) {
    // A null state counts as zero. Each amount is truncated to Long before summing, so fractions
    // are dropped per coupon; 0.6 plus 0.6 sums to 0.
    val totalAmount = coupons?.sumOf { it.discountAmount.amount.toLong() } ?: 0L
    // The tag shows for any nonzero total, including a negative one. With a zero total it shows
    // only when the info icon is on and a label exists.
    if (totalAmount != 0L || (showIconInfo && accessibilityLabel != null)) {
        BalloonShapeTag(
            coupons = {
                DiscountRow(
                    modifier = modifier,
                    showIconInfo = showIconInfo,
                    accessibilityLabel = accessibilityLabel,
                    icon = icon,
                    textColor = color4,
                    totalAmount = totalAmount,
                    text = text,
                    color = color3,
                )
            },
            balloonColor = color1,
            borderColor = color2,
            textColor = color3,
            shape = float,
        )
    }
}

@Composable
fun DiscountBreakdownInfoCard(
    info: DiscountMembershipInformation?,
    coupons: ChipFilterState,
    expirationDate: LocalDateTime?,
    modifier: Modifier2 = ModifierCompanion,
) {
    // Today is read on every recomposition, so the label moves on after midnight only when this
    // recomposes.
    val today = LocalDate.now()
    // Only expiry today, tomorrow or the day after gets a label. Three days out, or any past date,
    // yields null and the header stays plain.
    val expirationText = expirationDate?.toLocalDate()?.let { expiryDate ->
        when (expiryDate) {
            // Same-day expiry shows the clock time rather than a relative day.
            today -> formatTodayExpiration(expirationDate)
            today.plusDays(1) -> stringResource(R.string.coupon_expiration_tomorrow)
            today.plusDays(2) -> stringResource(R.string.coupon_expiration_day_after_tomorrow)
            else -> null
        }
    }
    val preHeaderText = stringResource(R.string.coupon_applicable)
    val headerAnnotatedString = buildAnnotatedString {
        append(preHeaderText)
        // The separating space is added only with a label, so a plain header has no trailing
        // space.
        if (expirationText != null) {
            append(" ")
            // The label part alone uses labelMedium in accentPrimary; the lead text keeps the
            // default style.
            withStyle(
                style = TravelTheme.typography.labelMedium.copy(
                    color = TravelTheme.colors.accentPrimary,
                ).toSpanStyle()
            ) {
                append(expirationText)
            }
        }
    }
    val small3 = TravelTheme.spacing.small3
    // Padding is small3 on all four sides.
    TravelCard(
        {
            DiscountBreakdownContent2(
                header = headerAnnotatedString,
                info = info,
                coupons = coupons,
            )
        },
        modifier,
        null,
        TravelTheme.colors.canvas,
        TravelTheme.radius.small,
        TravelTheme.shadow.none,
        EdgeInsets(small3, small3, small3, small3),
    )
}

@Composable
@PreviewLightDarkDeviceSurfacePreview
fun PreviewCouponBalloonShapeTag() {
    TravelTheme {
        var isSelected by remember { mutableStateOf(true) }
        // Tapping toggles selection, which also turns the info icon on and off in the tag.
        CheckableBaseDiscountCard(
            isSelected = isSelected,
            onSelected = { isSelected = !isSelected },
        ) {
            DiscountBalloonShapeTag(
                coupons = sampleCoupons,
                text = stringResource(R.string.coupon_applicable),
                icon = IconResource.Resource(CoreDrawable.ic_coupon),
                accessibilityLabel = stringResource(R.string.coupon_applicable_accessibility_description),
                showIconInfo = isSelected,
            )
        }
    }
}

@Composable
@PreviewLightDarkDeviceSurfacePreview
fun PreviewCouponBreakdownInfoCard() {
    TravelTheme {
        DiscountBreakdownInfoCard(
            info = DiscountMembershipInformation(
                rank = CouponMemberRank.PREMIUM,
                amount = Money(BigDecimal(300_000)),
                ratio = null,
            ),
            coupons = sampleCoupons,
            expirationDate = LocalDateTime.now().plusDays(1),
        )
    }
}


/**
 * Formats the time as two-digit 24-hour HH:mm; 9:05 pm becomes 21:05.
 */
@Composable
private fun formatTodayExpiration(expirationDate: LocalDateTime): String {
    return expirationDate.let {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        it.toLocalTime().format(formatter)
    }.let {
        // The token CouponUsageEndDateTime in the string resource is swapped for the formatted
        // time.
        stringResource(R.string.coupon_usage_end_date_time_today)
            .replace("CouponUsageEndDateTime" to it)
    }
}
