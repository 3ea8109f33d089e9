/*
 * Builds the Compose UI for booking coupons from plain parameters, with no state of its own.
 * CouponCard is a padded, clipped column that stacks whatever content it is given. CouponListCard
 * turns each CouponDetail into a CouponListItem row showing a name and a negative yen amount.
 * HometownTaxCoupon and MobileCoupon map a CouponUiState to one of two looks: a check-marked
 * "applied" label, or a row from their EnableOrNot helper with a chevron and a description below
 * it. The helper's enable flag picks the colors and turns tapping on or off, and each state adds
 * its own test tag to the caller's modifier.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SmartPhone
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.reservation.data.CouponDetail
import app.reservation.data.CouponUiState
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

/**
 * The caller's modifier is chained after the built-in width, clip and padding. Anything it adds,
 * such as a background or a size, therefore applies to the area inside the padding, not to the
 * outer card.
 */
@Composable
fun CouponCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(TravelTheme.radius.small)
            .padding(
                horizontal = TravelTheme.spacing.medium1,
                vertical = TravelTheme.spacing.small3
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content runs in ColumnScope, so the children stack from the top and align to the start
        // edge.
        content()
    }
}

/**
 * Unlike CouponCard, the caller's modifier comes first here, so it wraps the whole card. The
 * background uses RectangleShape, so the rounded corners come only from the clip applied before
 * it. An empty list draws just the padded background.
 */
@Composable
fun CouponListCard(
    coupons: ImmutableList<CouponDetail>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .clip(TravelTheme.radius.small)
            .background(TravelTheme.colors.canvas, RectangleShape)
            .padding(
                start = TravelTheme.spacing.medium1,
                top = TravelTheme.spacing.small2,
                end = TravelTheme.spacing.medium1,
                bottom = TravelTheme.spacing.small3
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A spacer is placed before every coupon, including the first. The gap above the first row
        // is therefore the small2 top padding plus a small2 spacer.
        for (coupon in coupons) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
            // Every row uses the coupon icon and the default colors, and is never drawn as
            // disabled. A null code leaves only the tag prefix, so coupons without a code share
            // one test tag.
            CouponListItem(
                icon = IconResource.ImageVector(Icons.Outlined.Coupon),
                titleText = coupon.name,
                discountMoney = coupon.amount,
                modifier = Modifier.testTag("couponCardCouponItemRow${coupon.code.orEmpty()}"),
            )
        }
    }
}

/**
 * Each part is optional and is skipped when null. When present, the title takes weight(1f), so it
 * fills the width left by the amount, stays on one line and ends in an ellipsis when too long.
 * This keeps the amount at the end of the row. When disabled is true, both texts are struck
 * through.
 */
@Composable
fun CouponListItem(
    icon: IconResource,
    titleText: String?,
    discountMoney: Money?,
    modifier: Modifier = Modifier,
    iconColor: Color = TravelTheme.colors.onCanvasPrimary,
    disabled: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is passed into the title's TravelText, so a null title hides the icon as well.
        if (titleText != null) {
            TravelText(
                text = titleText,
                modifier = Modifier.weight(1f).testTag("couponCardCouponNameLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = if (disabled) {
                    TravelTheme.typography.labelMedium.copy(textDecoration = TextDecoration.LineThrough)
                } else {
                    TravelTheme.typography.labelMedium
                },
                iconColor = iconColor,
                icon = icon,
                iconPadding = TravelTheme.spacing.small2,
                maxLines = 1,
                alignment = Alignment.CenterVertically,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // This spacer is always added, even when the title, the amount or both are missing. A row
        // with only an amount therefore starts with a small3 gap.
        HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
        if (discountMoney != null) {
            // The text is a minus sign followed by the output of Money.format with YenSymbolAtEnd.
            // It is always bold, and struck through only when disabled.
            TravelText(
                text = "-${discountMoney.format(YenSymbolAtEnd)}",
                modifier = Modifier.testTag("couponCardCouponPriceLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = if (disabled) {
                    TravelTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.LineThrough
                    )
                } else {
                    TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                },
                alignment = Alignment.CenterVertically,
            )
        }
    }
}

/**
 * Applicable and Disable share the row builder and differ only by the enable flag. Applied shows a
 * single text with a check icon instead. onClick is passed along in the Disable case too, but the
 * row's clickable is turned off there, so the handler is never called.
 */
@Composable
fun HometownTaxCoupon(
    couponStatus: CouponUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    when (couponStatus) {
        CouponUiState.Applicable -> {
            HometownTaxCouponEnableOrNot(
                true,
                modifier.testTag("couponCardHometownTaxCouponApplicableStatus"),
                onClick,
            )
        }
        // The applied label never uses onClick, so it cannot be tapped. fillMaxWidth comes before
        // the caller's modifier, so the caller can still narrow the label with its own size
        // modifiers.
        CouponUiState.Applied -> {
            TravelText(
                text = stringResource(R.string.travel_reservation_confirmation_hometown_tax_coupon_applied),
                modifier = Modifier.fillMaxWidth()
                    .then(modifier)
                    .testTag("couponCardHometownTaxCouponAlreadyAppliedStatus"),
                color = TravelTheme.colors.onAccentContainer,
                style = TravelTheme.typography.labelMedium,
                iconColor = TravelTheme.colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Icons.Outlined.Check),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.small2,
                alignment = Alignment.CenterVertically,
            )
        }
        CouponUiState.Disable -> {
            HometownTaxCouponEnableOrNot(
                false,
                modifier.testTag("couponCardHometownTaxCouponDisableStatus"),
                onClick,
            )
        }
        // The remaining status shows nothing.
        else -> {}
    }
}

/**
 * enable chooses the row's background, the label, icon and chevron colors, and whether the row
 * responds to taps. With enable true and a null onClick, the row still takes taps, but they do
 * nothing.
 */
@Composable
fun HometownTaxCouponEnableOrNot(
    enable: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background and clickable come before the padding, so the colored rounded area and
        // the touch target both include that padding. The row's test tag is the same in every
        // state, so tests tell the states apart by the outer tag.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(
                    if (enable) {
                        TravelTheme.colors.accentPrimaryContainer
                    } else {
                        TravelTheme.colors.canvasHigh
                    },
                    TravelTheme.radius.small
                )
                .clickable(enabled = enable) { onClick?.invoke() }
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                    vertical = TravelTheme.spacing.medium1
                )
                .testTag("couponCardHometownTaxCouponOpenDetailRow"),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the label take all width not used by the chevron, which pushes the
            // chevron to the end of the row.
            TravelText(
                text = stringResource(R.string.travel_reservation_confirmation_hometown_tax_coupon_entry_point),
                modifier = Modifier.weight(1f),
                color = if (enable)
                    TravelTheme.colors.onAccentContainer
                else TravelTheme.colors.disabled,
                style = TravelTheme.typography.labelMedium,
                iconColor = if (enable)
                    TravelTheme.colors.accentPrimary
                else TravelTheme.colors.disabled,
                icon = IconResource.ImageVector(Icons.Outlined.Furusato),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.small2,
                alignment = Alignment.CenterVertically,
            )
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                size = TravelTheme.iconSize.small2,
                tint = if (enable)
                    TravelTheme.colors.onAccentContainer
                else TravelTheme.colors.disabled,
            )
        }
        // The description below the row is shown in both states and always uses the secondary
        // color.
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        TravelText(
            text = stringResource(R.string.travel_reservation_confirmation_hometown_tax_coupon_coupon_desc),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}

/**
 * Works the same way as HometownTaxCoupon, with its own string resources and test tags. Applicable
 * and Disable go to MobileCouponEnableOrNot, and Applied shows a non-tappable check-marked label.
 */
@Composable
fun MobileCoupon(
    couponStatus: CouponUiState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    when (couponStatus) {
        CouponUiState.Applicable -> {
            MobileCouponEnableOrNot(
                true,
                modifier.testTag("couponCardMobileCouponApplicableStatus"),
                onClick,
            )
        }
        CouponUiState.Applied -> {
            TravelText(
                text = stringResource(R.string.travel_reservation_confirmation_mobile_coupon_applied),
                modifier = Modifier.fillMaxWidth()
                    .then(modifier)
                    .testTag("couponCardMobileCouponAlreadyAppliedStatus"),
                color = TravelTheme.colors.onAccentContainer,
                style = TravelTheme.typography.labelMedium,
                iconColor = TravelTheme.colors.onCanvasPrimary,
                icon = IconResource.ImageVector(Icons.Outlined.Check),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.small2,
                alignment = Alignment.CenterVertically,
            )
        }
        CouponUiState.Disable -> {
            MobileCouponEnableOrNot(
                false,
                modifier.testTag("couponCardMobileCouponDisableStatus"),
                onClick,
            )
        }
        // The remaining status shows nothing.
        else -> {}
    }
}

/**
 * Uses the same layout and modifier order as HometownTaxCouponEnableOrNot. When enabled, it uses
 * its own container color and icon tint, and onCanvasPrimary for the label and chevron rather than
 * onAccentContainer. When disabled, it uses the same canvasHigh and disabled colors.
 */
@Composable
fun MobileCouponEnableOrNot(
    enable: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // As in the hometown row, this test tag does not change with enable.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(
                    if (enable) {
                        TravelTheme.colors.rakutenMobileContainer
                    } else {
                        TravelTheme.colors.canvasHigh
                    },
                    TravelTheme.radius.small
                )
                .clickable(enabled = enable) { onClick?.invoke() }
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                    vertical = TravelTheme.spacing.medium1
                )
                .testTag("couponCardMobileCouponOpenDetailRow"),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                text = stringResource(R.string.travel_reservation_confirmation_mobile_coupon_entry_point),
                modifier = Modifier.weight(1f),
                color = if (enable)
                    TravelTheme.colors.onCanvasPrimary
                else TravelTheme.colors.disabled,
                style = TravelTheme.typography.labelMedium,
                iconColor = if (enable)
                    TravelTheme.colors.rakutenMobile
                else TravelTheme.colors.disabled,
                icon = IconResource.ImageVector(Icons.Outlined.SmartPhone),
                iconPadding = TravelTheme.spacing.small2,
                iconSize = TravelTheme.iconSize.small2,
                alignment = Alignment.CenterVertically,
            )
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                size = TravelTheme.iconSize.small2,
                tint = if (enable)
                    TravelTheme.colors.onCanvasPrimary
                else
                    TravelTheme.colors.disabled,
            )
        }
        // The description is always shown and does not depend on enable.
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        TravelText(
            text = stringResource(R.string.travel_reservation_confirmation_mobile_coupon_coupon_desc),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}

/**
 * Shows both entry points stacked inside CouponCard in the Applicable state, with no click
 * handler.
 */
@Preview
@Composable
fun PreviewCouponCard() {
    TravelTheme {
        CouponCard {
            HometownTaxCoupon(couponStatus = CouponUiState.Applicable)
            MobileCoupon(couponStatus = CouponUiState.Applicable)
        }
    }
}

/**
 * Shows the three states that draw something, one after another. Any other status falls into the
 * empty else branch and draws nothing.
 */
@Preview
@Composable
fun PreviewHometownTax() {
    TravelTheme {
        Column {
            HometownTaxCoupon(couponStatus = CouponUiState.Applicable)
            HometownTaxCoupon(couponStatus = CouponUiState.Applied)
            HometownTaxCoupon(couponStatus = CouponUiState.Disable)
        }
    }
}

/**
 * Shows the same three states for the mobile entry point, for comparison with the hometown
 * preview.
 */
@Preview
@Composable
fun PreviewMobileCoupon() {
    TravelTheme {
        Column {
            MobileCoupon(couponStatus = CouponUiState.Applicable)
            MobileCoupon(couponStatus = CouponUiState.Applied)
            MobileCoupon(couponStatus = CouponUiState.Disable)
        }
    }
}
