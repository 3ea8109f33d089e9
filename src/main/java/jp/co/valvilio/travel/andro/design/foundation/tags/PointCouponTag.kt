/*
 * Builds the point and coupon tags on TravelTag with an outline TagType, plus sample columns on a
 * gray background that stack several variants. The point tag picks a string template based on
 * whether a campaign ratio exists, fills it in, and turns accent-colored for boosted rates. The
 * coupon tag passes its own Text so the discount number can be bolded inside the localized
 * sentence.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Covers the campaign template with equal and with higher campaign ratios, and the no-campaign
 * template at the same base ratio.
 */
@Composable
public fun PreviewTravelCampaignPointTag() {
    TravelTheme {
        val modifier = Modifier.background(Color.Gray)
        Column(modifier = modifier) {
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 2.0, campaignRatio = 2.0)
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 2.0, campaignRatio = 3.0)
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 2.0, campaignRatio = null)
        }
    }
}

@Composable
public fun PreviewTravelCouponTag() {
    TravelTheme {
        val modifier = Modifier.background(Color.Gray)
        Column(modifier = modifier) {
            TravelCouponAdoptingTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), off = 10)
            TravelCouponAdoptingTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), off = 0)
        }
    }
}

/**
 * Crosses the highlight boundary: 2.0 gets accent colors, while 1.0 and 0.0 stay neutral because
 * the check is strictly greater than 1.0.
 */
@Composable
public fun PreviewTravelPointTag() {
    TravelTheme {
        val modifier = Modifier.background(Color.Gray)
        Column(modifier = modifier) {
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 2.0, campaignRatio = null)
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 1.0, campaignRatio = null)
            TravelPointTag(modifier = Modifier.padding(horizontal = 24.dp, vertical = 3.dp), ratio = 0.0, campaignRatio = null)
        }
    }
}

/**
 * Passes a content lambda rather than plain text so the label can mix styles; its colors are fixed
 * and do not depend on off.
 */
@Composable
public fun TravelCouponAdoptingTag(off: Int, modifier: Modifier = Modifier): Unit {
    TravelTag(
        {
            val offText = off.toString()
            val text = stringResource(R.string.coupon_discount, offText)
            // The discount value inside the text gets its own font weight
            val start = text.indexOf(offText)
            // Example: off = 10 gives offText "10", so the bold range runs from start to start +
            // 2, end exclusive, covering just those two digits.
            Text(
                text = AnnotatedString(
                    text = text,
                    spanStyles = listOf(
                        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, start + offText.length),
                    ),
                ),
            )
        },
        type = TagType.Outline(
            labelColor = TravelTheme.colors.onAccentContainer,
            backgroundColor = TravelTheme.colors.accentSecondaryContainer,
            borderStroke = BorderStroke(1.dp, TravelTheme.colors.accentSecondary),
        ),
        modifier = modifier,
    )
}

@Composable
public fun TravelPointTag(
    modifier: Modifier = Modifier,
    ratio: Double = 1.0,
    campaignRatio: Double? = null,
): Unit {
    val format = oneOptionalDecimalFormatter
    // A null campaignRatio picks the single-ratio template. Any non-null value, even one equal to
    // ratio, picks the two-ratio template and fills both numbers through the same formatter.
    val text = when (campaignRatio) {
        null -> stringResource(
            id = 2131887058,
        ).replace("TotalPointRatio" to format.format(ratio))
        else -> stringResource(
            id = 2131887059,
        ).replace("PlanPointRatio" to format.format(ratio))
            .replace("{CampaignPointRatio}", format.format(campaignRatio))
    }
    TravelTag(
        modifier = modifier,
        text = text,
        type = TagType.Outline(
            labelColor = if (ratio > 1.0 || campaignRatio != null) {
                TravelTheme.colors.accentPrimary
            } else {
                TravelTheme.colors.onCanvasSecondary
            },
            backgroundColor = TravelTheme.colors.canvasLow,
            borderStroke = BorderStroke(
                0.8.dp,
                if (ratio > 1.0 || campaignRatio != null) {
                    TravelTheme.colors.accentPrimary
                } else {
                    TravelTheme.colors.outlineVariant
                },
            ),
        ),
    )
}
