/*
 * Returns a composable FlowRow body with two items: a one-line membership label, then a column
 * whose one-line discount sentence is end-aligned. The label is a string resource in which the
 * "ProviderMembershipName" placeholder is replaced by membershipName. isDated selects both the
 * discount resource and the placeholder it is split on. discountString is spliced between the two
 * halves of that split.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * FlowRow content of the membership enroll banner: the membership label with its leading icon,
 * then a column with the discount text, whose discount value gets its own font weight.
 */
internal fun MembershipEnrollBannerRowContent(
    membershipName: String,
    leadingIcon: IconResource,
    isDated: Boolean,
    discountString: String,
): @Composable FlowRowScope.() -> Unit = {
    val membershipNameLabel: String = stringResource(id = 2131886713)
    val primaryColor = TravelTheme.colors.onCanvasPrimary
    val labelMediumTextStyle = TravelTheme.typography.labelMedium
    val backgroundColor = t0.t_2.m
    val smallSpacing = TravelTheme.spacing.small1
    val defaultIconSize = TravelBannerDefaults.defaultIconSize
    val centerVertically = Alignment.CenterVertically
    TravelText(
        text = membershipNameLabel.replace(
            "ProviderMembershipName" to membershipName,
        ),
        modifier = androidx.compose.foundation.layout.a_2.s(Modifier),
        color = primaryColor,
        style = labelMediumTextStyle,
        backgroundColor = backgroundColor,
        icon = leadingIcon,
        iconPadding = smallSpacing,
        iconSize = defaultIconSize,
        maxLines = 1,
        alignment = centerVertically,
    )
    Column(
        modifier = Modifier.weight(1f).align(centerVertically),
    ) {
        // The discount text is split around its placeholder so the value can be styled separately
        val textContent = if (isDated) {
            // When isDated is true, the resource is split on {Price}, so discountString stands in
            // for the price.
            stringResource(id = 2131886712)
                .split("{Price}")
        } else {
            // Otherwise the split is on {MaximumDiscountRate}, so discountString stands in for a
            // rate.
            stringResource(id = 2131886714)
                .split("{MaximumDiscountRate}")
        }
        // The resource must contain its placeholder exactly once. With no placeholder, split
        // returns a single element and textContent[1] is out of bounds. With extra placeholders,
        // any text after the second one is dropped.
        val annotatedString: AnnotatedString = buildAnnotatedString {
            withStyle(style = TravelTheme.typography.labelMedium.toSpanStyle()) {
                append(textContent[0])
            }
            // Only the discount value gets the separate font weight. For example, "Up to
            // {MaximumDiscountRate} off" with "10%" renders as "Up to " + "10%" + " off".
            withStyle(
                style = TravelTheme.typography.labelMedium.copy(
                    fontWeight = a1.t_2.m,
                ).toSpanStyle(),
            ) {
                append(discountString)
            }
            withStyle(style = TravelTheme.typography.labelMedium.toSpanStyle()) {
                // The text after the placeholder is restyled with plain labelMedium so the weight
                // of the discount span does not carry over.
                append(textContent[1])
            }
        }
        // The column's weight(1f) gives this text the row's remaining width, and Alignment.End
        // pushes it to the right edge of that space.
        TravelText(
            text = annotatedString,
            modifier = androidx.compose.foundation.layout.a_2.s(Modifier.align(Alignment.End)),
            color = TravelTheme.colors.onCanvasPrimary,
            maxLines = 1,
            alignment = centerVertically,
        )
    }
}
