/*
 * Builds the discount-coupon UI pieces: a balloon-shaped tag that sums coupon discounts into one
 * amount, and a card whose header says coupons apply and, when expiry is within two days, adds an
 * accented expiry note. DiscountBalloonShapeTag totals the coupons and, only when there is
 * something to show, wraps a DiscountRow in BalloonShapeTag, which paints the shape and sets the
 * content color. DiscountBreakdownInfoCard picks the expiry wording, builds an annotated header
 * and passes it with membership info and coupons to the breakdown content inside a TravelCard.
 * Sample coupons and two previews exercise both paths.
 */
package app.promotion.ui

import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BalloonShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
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
 * Preview data with six coupons covering common, member-rank, hometown tax, priority, bonus
 * program and mobile types. End dates are read from the clock when the list is initialized: two
 * end now and four end a day later. Their discounts add up to 1,600,000.
 */
val sampleCoupons = listOf(
    Coupon(
        code = "BLY1-FTJ4-E5OA-1",
        endDate = LocalDateTime.now(),
        name = "Common coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(400_000)),
        type = CouponType.COMMON,
        memberRank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-2",
        endDate = LocalDateTime.now(),
        name = "Platinum member coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(400_000)),
        type = CouponType.COMMON,
        memberRank = CouponMemberRank.PLATINUM,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA",
        endDate = LocalDateTime.now().plusDays(1),
        name = "Home town tax coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(200_000)),
        type = CouponType.HOMETOWN_TAX,
        memberRank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-2",
        endDate = LocalDateTime.now().plusDays(1),
        name = "Priority coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(400_000)),
        type = CouponType.PRIORITY,
        memberRank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-4",
        endDate = LocalDateTime.now().plusDays(1),
        name = "Bonus program coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(100_000)),
        type = CouponType.BONUS_PROGRAM,
        memberRank = null,
    ),
    Coupon(
        code = "BLY1-FTJ4-E5OA-3",
        endDate = LocalDateTime.now().plusDays(1),
        name = "Rakuten mobile coupon",
        isSoldOut = false,
        discountAmount = Money(BigDecimal(100_000)),
        type = CouponType.RAKUTEN,
        memberRank = null,
    )
)

/**
 * Shows the total of all coupon discounts in a balloon tag, plus the icon and label when
 * showIconInfo is set. The modifier goes to the inner DiscountRow, not to the balloon frame, and
 * labelColor defaults to textColor.
 */
@Composable
fun DiscountBalloonShapeTag(
    text: String?,
    icon: IconResource?,
    accessibilityLabel: String?,
    coupons: List<Coupon>?,
    showIconInfo: Boolean,
    modifier: Modifier = Modifier,
    balloonColor: Color = TravelTheme.colors.accentSecondary,
    borderColor: Color = TravelTheme.colors.accentSecondaryContainer,
    textColor: Color = TravelTheme.colors.onCanvasPrimary,
    labelColor: Color = textColor,
    borderAlpha: Float = 0.8f,
) {
    // Null coupons and an empty list both give 0. With sampleCoupons the sum is 400,000 + 400,000
    // + 200,000 + 400,000 + 100,000 + 100,000 = 1,600,000.
    val totalAmount = coupons?.sumOf { it.discountAmount.amount.toLong() } ?: 0L
    // Nothing is drawn when the total is zero, unless the icon info is to be shown and there is a
    // label for it. For example, a zero total with showIconInfo true but a null accessibilityLabel
    // renders no tag.
    if (totalAmount != 0L || (showIconInfo && accessibilityLabel != null)) {
        // text becomes the provider membership name, and the total is handed over as a raw Long
        // for DiscountRow to display.
        BalloonShapeTag(
            coupons = {
                DiscountRow(
                    modifier = modifier,
                    showLabel = showIconInfo,
                    label = accessibilityLabel,
                    icon = icon,
                    labelColor = labelColor,
                    discountAmount = totalAmount,
                    providerMembershipName = text,
                    discountAmountColor = textColor,
                )
            },
            balloonColor = balloonColor,
            borderColor = borderColor,
            textColor = textColor,
            borderAlpha = borderAlpha,
        )
    }
}

/**
 * Card summarizing the discount breakdown. A null expirationDate, or one that is already past or
 * more than two days away, leaves the header with only the applicable text.
 */
@Composable
fun DiscountBreakdownInfoCard(
    info: DiscountMembershipInformation?,
    coupons: List<Coupon>,
    expirationDate: LocalDateTime?,
    modifier: Modifier = Modifier,
) {
    // Dates are compared by calendar day only, against the device date at composition time. A new
    // day does not change the text until the card recomposes.
    val today = LocalDate.now()
    val expirationText = expirationDate?.toLocalDate()?.let { expiryDate ->
        when (expiryDate) {
            // An expiry later today, say at 14:30, shows that time. An expiry tomorrow at any hour
            // gives the tomorrow string, and one three days out gives null.
            today -> formatTodayExpiration(expirationDate)
            today.plusDays(1) -> stringResource(R.string.coupon_expiration_tomorrow)
            today.plusDays(2) -> stringResource(R.string.coupon_expiration_day_after_tomorrow)
            else -> null
        }
    }
    val preHeaderText = stringResource(R.string.coupon_applicable)
    // The expiry note is appended after a single space and styled with labelMedium in the accent
    // primary color. The text before it keeps the default style.
    val headerAnnotatedString = buildAnnotatedString {
        append(preHeaderText)
        if (expirationText != null) {
            append(" ")
            withStyle(
                style = TravelTheme.typography.labelMedium.copy(
                    color = TravelTheme.colors.accentPrimary,
                ).toSpanStyle()
            ) {
                append(expirationText)
            }
        }
    }
    // The same small3 spacing is applied to all four sides of the card content.
    val small3 = TravelTheme.spacing.small3
    // Arguments go by position: content, modifier, a null third argument, canvas background, small
    // radius, no shadow, then padding.
    TravelCard(
        {
            // DiscountBreakdownContent2 returns a function of the card's scope, and it is invoked
            // at once with this receiver to emit the content.
            DiscountBreakdownContent2(
                text = headerAnnotatedString,
                membershipInfo = info,
                coupons = coupons,
            )(this)
        },
        modifier,
        null,
        TravelTheme.colors.canvas,
        TravelTheme.radius.small,
        TravelTheme.shadow.none,
        PaddingValues(small3, small3, small3, small3),
    )
}

@Composable
@Preview
fun PreviewCouponBalloonShapeTag() {
    TravelTheme {
        // The remembered selection starts as true and each tap on the card flips it. Turning it
        // off hides the icon info, but the tag stays because the sample total is not zero.
        var isSelected by remember { mutableStateOf(true) }
        CheckableBaseDiscountCard(
            isSelected = isSelected,
            onSelected = { isSelected = !isSelected },
        ) {
            DiscountBalloonShapeTag(
                coupons = sampleCoupons,
                text = stringResource(R.string.coupon_applicable),
                icon = IconResource.DrawableResource(R.drawable.icon_coupon),
                accessibilityLabel = stringResource(R.string.coupon_applicable_accessibility_description),
                showIconInfo = isSelected,
            )
        }
    }
}

@Composable
@Preview
fun PreviewCouponBreakdownInfoCard() {
    TravelTheme {
        // Premium membership with a 300,000 discount and an expiry one day ahead, so the header
        // shows the tomorrow wording.
        DiscountBreakdownInfoCard(
            info = DiscountMembershipInformation(
                membershipName = CouponMemberRank.PREMIUM.name,
                memberIcon = CouponMemberRank.PREMIUM.icon,
                membershipDiscount = Money(BigDecimal(300_000)),
            ),
            coupons = sampleCoupons,
            expirationDate = LocalDateTime.now().plusDays(1),
        )
    }
}


/**
 * Formats the time of day as 24-hour HH:mm, so 14:05:59 becomes 14:05. That time is paired with
 * the token CouponUsageEndDateTime for replacement in the today string resource.
 */
@Composable
private fun formatTodayExpiration(expirationDate: LocalDateTime): String {
    return expirationDate.let {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        it.toLocalTime().format(formatter)
    }.let {
        stringResource(R.string.coupon_usage_end_date_time_today)
            .replace("CouponUsageEndDateTime" to it)
    }
}

/**
 * The balloon tag's frame (written from DiscountBalloonShapeTag's call): [coupons] drawn on the balloon
 * shape in [balloonColor], outlined in [borderColor] at [borderAlpha] alpha.
 */
@Composable
fun BalloonShapeTag(
    coupons: @Composable () -> Unit,
    balloonColor: Color,
    borderColor: Color,
    textColor: Color,
    borderAlpha: Float,
) {
    // Content inside the balloon uses textColor as its default content color.
    CompositionLocalProvider(LocalContentColor provides textColor) {
        // Modifier order matters here. The fill comes first, then the 1 dp outline is drawn over
        // it on the same shape, then the inner padding keeps content inside the outline.
        Box(
            Modifier.background(balloonColor, BalloonShape).border(1.dp, borderColor.copy(alpha = borderAlpha), BalloonShape)
                .padding(horizontal = TravelTheme.spacing.small2, vertical = TravelTheme.spacing.small1)
        ) { coupons() }
    }
}

/** A selectable discount card (written from the preview's call): a tap toggles [isSelected]. */
@Composable
fun CheckableBaseDiscountCard(isSelected: Boolean, onSelected: () -> Unit, content: @Composable () -> Unit) {
    // The border is primary when selected and outline otherwise. clickable comes before padding,
    // so the padded margin is tappable too.
    Box(
        Modifier.border(1.dp, if (isSelected) TravelTheme.colors.primary else TravelTheme.colors.outline, TravelTheme.radius.small)
            .clickable(onClick = onSelected).padding(TravelTheme.spacing.small3)
    ) { content() }
}
