package app.provider

import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.getNumberFormatter
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration

/**
 * Provider Review text
 *
 * @param rating provider ratting score
 * @param reviewCount number of user who leave comments on provider
 * @param modifier [Modifier] modifier
 * @param expanded used to expand provider or room item
 * @param ratingStyle [TextStyle] used for review ratting
 * @param textStyle [TextStyle] used for review text
 */
@Composable
fun ProviderReviewText(
    rating: Double,
    reviewCount: Int,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    ratingStyle: TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
) {
    // Top padding is added after the caller's modifier, so it applies on top of any padding the
    // caller passes in.
    Row(
        modifier = modifier.padding(top = TravelTheme.spacing.small2),
        horizontalArrangement = Arrangement.spacedBy(
            space = TravelTheme.spacing.small2
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The star is skipped when rating is zero or negative, but the review label below is still
        // drawn.
        if (rating > 0) {
            TravelRatingStar(
                modifier = Modifier
                    .testTag("providerListItemProviderRatingStar"),
                rating = rating,
                labelSoftWrap = expanded,
                textStyle = ratingStyle
            )
        }
        // The plural form is chosen from the raw reviewCount, while the visible number is the
        // formatted one substituted for the "NumberOfReviews" placeholder, so the form and the
        // displayed digits stay consistent.
        TravelText(
            modifier = Modifier
                .testTag("providerListItemProvideReviewLabel"),
            text = pluralStringResource(
                id = R.plurals.search_result_provider_review,
                count = reviewCount
            ).replace("NumberOfReviews" to getNumberFormatter().format(reviewCount)),
            color = TravelTheme.colors.onCanvasSecondary,
            style = textStyle,
            maxLines = if (expanded) Int.MAX_VALUE else 1
        )
    }
}

@Composable
fun ProviderTitles(
    name: String,
    rating: Double,
    reviewCount: Int?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TravelTheme.typography.headlineSmall.copy(
        fontWeight = FontWeight.Medium,
    ),
) {
    // The modifier applies only to the name, and the review row is emitted as a sibling, so the
    // caller's parent layout decides how the two are arranged.
    TravelText(
        modifier = modifier,
        text = name,
        style = textStyle,
        color = TravelTheme.colors.onCanvasPrimary
    )

    // The review row is left out when reviewCount is null or zero, so ProviderReviewText is never
    // given a zero count from here; the name is always drawn.
    if (reviewCount != null && reviewCount > 0) {
        ProviderReviewText(
            rating = rating,
            reviewCount = reviewCount
        )
    }
}
