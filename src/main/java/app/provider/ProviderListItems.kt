package app.provider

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.R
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
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PreviewProviderCard() = TravelTheme {
    // Placeholder texts stand in for the gallery and content so the card frame can be previewed on
    // its own.
    ProviderCard(
        gallery = { Text(text = "Gallery") },
        content = { Text(text = "Content") }
    )
}

/**
 * Provider Card
 *
 * This composable used to represent a card of search result for providers and rooms se by user
 *
 * @param gallery [Composable] provider or room gallery image
 * @param content [Composable] provider or room main content
 * @param modifier [Modifier] modifier
 * @param shape [Shape] shape of the container of the card
 * @param border [BorderStroke] used to set border on the final card
 * @param shadow [ShadowData] shadow data
 */
@Composable
fun ProviderCard(
    gallery: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = TravelTheme.radius.none,
    border: BorderStroke? = null,
    shadow: ShadowData = TravelTheme.shadow.none,
) {
    // Padding is fixed at medium2 regardless of the modifier, so the gallery and content never
    // reach the card edge.
    TravelCard(
        modifier = modifier,
        shape = shape,
        contentPadding = PaddingValues(TravelTheme.spacing.medium2),
        border = border,
        shadow = shadow,
        content = {
            ProviderCardContent(
                gallery = gallery,
                content = content
            )
        }
    )
}

/**
 * Provider or Room Description
 *
 * @param text description text
 * @param modifier [Modifier] modifier
 */
@Composable
fun ProviderDescription(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The description is cut off at two lines with no ellipsis.
    TravelText(
        modifier = modifier.padding(top = TravelTheme.spacing.medium1),
        text = text,
        overflow = TextOverflow.Clip,
        maxLines = 2,
        style = TravelTheme.typography.labelMedium
    )
}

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
    ratingStyle: TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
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

/**
 * Provider simple view card
 *
 * @param gallery [Composable] provider or room gallery image
 * @param showBonusTag [Boolean] used to show bonus image tag
 * @param name provider name
 * @param rating provider rating score
 * @param reviewCount number of user who leave comments on provider
 * @param address provider address
 * @param description provider description
 * @param planCount number of plan
 * @param finalizedPrice [FinalizedPrice] view calculated room price if plan selected
 * @param finalizedPoint [FinalizedPoint] view calculated point if plan selected
 * @param chargeBy [ChargeBy]
 * @param sortState [ChipFilterState] sort state
 * @param rankLabel [String] rank plan type
 * @param memberRank [DiscountMemberRank.HigherRank]
 * @param totalPrice total price
 * @param isMember [Boolean] used to represent that user is member or not
 * @param bonusInfo bonus info
 * @param onBannerClick banner click event
 * @param modifier [Modifier] modifier
 * @param shape [Shape] shape of the container of the card
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderSimpleViewCard(
    gallery: @Composable () -> Unit,
    showBonusTag: Boolean,
    name: String,
    rating: Double,
    reviewCount: Int?,
    tags: ImmutableList<ProviderTagType>?,
    address: String?,
    description: String?,
    guests: Guests,
    duration: Duration,
    planCount: Int,
    finalizedPrice: FinalizedPrice?,
    finalizedPoint: FinalizedPoint?,
    chargeBy: ChargeBy?,
    sortState: ImmutableList<Coupon>?,
    rankLabel: String?,
    memberRank: DiscountMemberRank.HigherRank?,
    totalPrice: Money?,
    isMember: Boolean,
    bonusInfo: Boolean?,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = TravelTheme.radius.none,
) {
    // The scope, sheet visibility and sheet state are created at card level and passed down, so
    // they are kept across recompositions of the content lambda.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden; remember keeps this flag for as long as the card stays in
    // composition.
    val isSheetVisible = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    ProviderCard(
        modifier = modifier,
        shape = shape,
        gallery = gallery,
        content = {
            ProviderSimpleItemContent(
                showBonusTag = showBonusTag,
                providerName = name,
                rating = rating,
                reviewCount = reviewCount,
                tags = tags,
                description = description,
                address = address,
                isMember = isMember,
                rankLabel = rankLabel,
                finalizedPrice = finalizedPrice,
                points = finalizedPoint,
                guests = guests,
                stayDuration = duration,
                totalPrice = totalPrice,
                chargeBy = chargeBy,
                planCount = planCount,
                memberRank = memberRank,
                planTags = sortState,
                memberStatus = bonusInfo,
                bonusInfo = coroutineScope,
                sortState = sheetState,
                bottomSheetVisible = isSheetVisible,
                onEnrollClick = {
                    onBannerClick()
                },
            )()
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProviderTags(
    tags: ImmutableList<ProviderTagType>,
    spacing: Dp,
    modifier: Modifier = Modifier,
    textView: @Composable (() -> Unit)? = null
) {
    // The same spacing is used between chips in a row and between wrapped rows.
    FlowRow(
        modifier = modifier
            .padding(top = TravelTheme.spacing.small3),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // The optional textView is passed through together with the tags; when it is null, only
        // the tag list is shown.
        with(ProviderTagListContent(tags, textView)) { invoke() }
    }
}

@Composable
fun ProviderTitles(
    name: String,
    rating: Double,
    reviewCount: Int?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TravelTheme.typography.headlineSmall.copy(
        fontWeight = FontWeight.Bold,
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
