/*
 * Stacks up to two start-aligned lines in a padded column: a label line made of label plus the
 * tail of one template resource, and a discount line made from another template with the amount
 * inserted in bold. Each line is drawn by TravelText with an icon. The label line falls back to a
 * day or night colored icon when icon is null, and the discount line uses a coupon icon tinted
 * with discountAmountColor. Both lines are optional, so with the label hidden and discountAmount
 * zero the column draws only its padding.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Regular
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.RegularDark
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import java.math.BigDecimal

/**
 * A composable that displays discount information and an optional label.
 *
 * Layout (top-to-bottom, each row start-aligned):
 * 1. label — displayed only when [showLabel] is true and [label] is non-null; [label] is followed by the text after
 *    the discount placeholder, with [providerMembershipName] filled in
 * 2. discount amount — displayed only when [discountAmount] is non-zero; shown in its own row with a coupon icon
 */
@Composable
fun DiscountRow(
    modifier: Modifier,
    showLabel: Boolean,
    label: String?,
    icon: IconResource?,
    labelColor: Color,
    discountAmount: Long,
    providerMembershipName: String?,
    discountAmountColor: Color,
) {
    Column(
        modifier = modifier.padding(
            horizontal = TravelTheme.spacing.small2,
            vertical = TravelTheme.spacing.small1,
        ),
        horizontalAlignment = Alignment.Start,
    ) {

        // Both conditions must hold; a non-null label alone does not show the line.
        if (showLabel && label != null) {
            val fullText = stringResource(id = R.string.common_use_bonus_point_with_discount_amount_label)
            val labelText = buildAnnotatedString {
                // The label gets labelMedium's bold span style, while the appended tail takes only
                // the style passed to TravelText.
                withStyle(TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(label)
                }
                // Only the text after {DiscountAmount} is kept, and the label takes the place of
                // the part before it. If the template lacks {DiscountAmount}, substringAfter
                // returns the whole template. ProviderMembershipName is paired with the name, or
                // with an empty string when the name is null, for the project's replace extension.
                append(
                    fullText.substringAfter("{DiscountAmount}").replace(
                        "ProviderMembershipName" to (providerMembershipName ?: ""),
                    ),
                )

            }
            // With no icon given, isNightMode picks RegularDark or Regular. iconColor is
            // Color.Unspecified here, unlike the discount line, which passes a tint.
            TravelText(
                text = labelText,
                modifier = Modifier.align(Alignment.Start),
                style = TravelTheme.typography.labelMedium,
                color = labelColor,
                icon = icon ?: IconResource.ImageVector(
                    if (isNightMode()) Icons.Colored.RegularDark else Icons.Colored.Regular,
                ),
                iconColor = Color.Unspecified,
                iconSize = TravelTheme.iconSize.small1,
                iconPadding = TravelTheme.spacing.small1,
                alignment = Alignment.CenterVertically,
            )
        }

        // Only exactly zero hides this line; negative amounts are still shown.
        if (discountAmount != 0L) {
            Row(modifier = Modifier.align(Alignment.Start)) {
                val fullText = stringResource(id = R.string.failure_payment_total_discount_amount)
                val labelText = buildAnnotatedString {
                    // The template is split around {TotalDiscountAmount} so that only the amount
                    // is styled, which relies on the resource containing that placeholder.
                    append(fullText.substringBefore("{TotalDiscountAmount}"))
                    withStyle(SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = fonts)) {
                        // The Long is wrapped as BigDecimal in Money and formatted with
                        // YenSymbolAtEnd, e.g. 500 becomes Money(BigDecimal(500)) before
                        // formatting.
                        append(
                            Money(BigDecimal(discountAmount)).format(YenSymbolAtEnd),
                        )
                    }
                    append(fullText.substringAfter("{TotalDiscountAmount}"))
                }
                // The text colour comes from labelColor, while the coupon icon is tinted
                // separately with discountAmountColor.
                TravelText(
                    text = labelText,
                    style = TravelTheme.typography.labelMedium,
                    color = labelColor,
                    icon = IconResource.ImageVector(Icons.Outlined.Coupon),
                    iconColor = discountAmountColor,
                    iconSize = TravelTheme.iconSize.small1,
                    iconPadding = TravelTheme.spacing.small1,
                    alignment = Alignment.CenterVertically,
                )
            }
        }
    }
}
