/*
 * Renders bookmarked plans as Compose cards: one card for a single plan, and one provider card
 * that shows a hotel header followed by a card for each of its plans, plus previews fed by sample
 * data. BookmarkProviderPlanCard copies the provider's plan list into local snapshot state. It
 * passes each plan to BookmarkPlanCard and wraps that card's callbacks so removal and click events
 * report which plan they came from. BookmarkPlanCard picks a meal icon and label from the plan's
 * breakfast and dinner flags. It then stacks a media pager, sale and status tags, the name with a
 * favorite button, meal and payment chips, plan tags and the lowest price, each part shown only
 * when its data is present.
 */
package app.bookmark

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.time.ZonedDateTime

import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolWithEpsilonAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanTag
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NoMeal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PaymentMethod
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.search.data.PaymentType

import kotlinx.collections.immutable.toImmutableList

// Sample plans used by the previews
val sampleBookmarkPlans = listOf(
    BookmarkPlan(
        "2572006",
        "Sample Test 421big room plan new(2572006)",
        listOf(PlanStatus.NEW),
        "https://hotels.example/overseas/grmPlanList.do?f_no=138966&f_camp_id=5220915",
        listOf(BookmarkMedia(""), BookmarkMedia(""), BookmarkMedia(""), BookmarkMedia("")),
        PaymentType.CREDIT_CARD,
        listOf(PlanTag.GIFT_VOUCHER, PlanTag.TODAY_LIMIT),
        Money(18510.0, "JPY"),
        Money(16828.0, "JPY"),
        ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
        SalePlan(20, 2, false, false)
    ),
    BookmarkPlan(
        "2572213",
        "test_sample",
        listOf(PlanStatus.NEW),
        "https://hotels.example/overseas/grmPlanList.do?f_no=138966&f_camp_id=2575213",
        listOf(BookmarkMedia(""), BookmarkMedia("")),
        PaymentType.CREDIT_CARD,
        listOf(PlanTag.GIFT_VOUCHER, PlanTag.TODAY_LIMIT),
        Money(18910.0, "JPY"),
        Money(20800.0, "JPY"),
        ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
        SalePlan(null, null, false, false)
    )
)

/**
 * Draws one bookmarked plan; the whole card reports taps through onBookmarkPlanClicked, while the
 * heart button reports through onBookmarkRemoved.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BookmarkPlanCard(
    bookmarkPlan: BookmarkPlan,
    onBookmarkRemoved: () -> Unit,
    onBookmarkPlanClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The combined case must come first, because a plan with both flags would otherwise match the
    // breakfast-only branch; for example, breakfast true and dinner false gives the Meal icon with
    // the hasBreakfast label, and both false give NoMeal.
    val (mealIcon, mealIconLabelId) = when {
        bookmarkPlan.isBreakfastIncluded && bookmarkPlan.isDinnerIncluded -> Pair(
            Icons.Outlined.Meal,
            R.string.rt_hotel_feature_hasContent_text
        )
        bookmarkPlan.isBreakfastIncluded -> Pair(
            Icons.Outlined.Meal,
            R.string.rt_hotel_feature_hasBreakfast_text
        )
        bookmarkPlan.isDinnerIncluded -> Pair(
            Icons.Outlined.Meal,
            R.string.rt_hotel_feature_hasDinner_text
        )
        else -> Pair(
            Icons.Outlined.NoMeal,
            R.string.rt_hotel_feature_noContent_text
        )
    }

    // The caller's modifier is outermost, and padding comes before clickable, so the vertical
    // padding strip lies outside the tappable area.
    Column(
        modifier = modifier
            .padding(vertical = TravelTheme.spacing.medium1)
            .clickable(onClick = onBookmarkPlanClicked),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // The pager appears only when media is non-null and has at least one item; each
        // BookmarkMedia becomes a Media built from its url and description, collected into an
        // immutable list.
        bookmarkPlan.media?.let { media ->
            if (media.isNotEmpty()) {
                MediaPager(
                    items = media.map { bookmarkMedia ->
                        Media.create(
                            url = bookmarkMedia.url,
                            description = bookmarkMedia.description
                        )
                    }.toImmutableList(),
                    counterType = CounterType.SLIDER
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
                ) {
                    // weight(1f) gives this column all the row width left after the favorite
                    // button, so long names wrap instead of pushing the button out.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The tag and the spacer below it are skipped together when salePlan is
                        // null or its format result is null.
                        val saleDisplayName = bookmarkPlan.salePlan?.format(LocalContext.current)
                        saleDisplayName?.let {
                            SalePlanTag(
                                label = it
                            )
                            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3))
                        }
                        // Whatever PlanStatusTagRow emits is placed in a FlowRow, so it wraps onto
                        // extra lines when wider than the column.
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
                        ) {
                            PlanStatusTagRow(
                                bookmarkPlan
                            )
                        }
                        TravelText(
                            text = bookmarkPlan.name,
                            modifier = Modifier.fillMaxWidth(),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                    // This button has its own click handler, so a tap here goes to
                    // onBookmarkRemoved rather than to the card's onBookmarkPlanClicked.
                    TravelIconButtonWithoutPadding(
                        icon = IconResource.ImageVector(image = Icons.Filled.Favorite),
                        onClick = {
                            onBookmarkRemoved()
                        },
                        modifier = Modifier.padding(all = TravelTheme.spacing.small3),
                        iconSize = TravelTheme.iconSize.large1,
                        contentColor = TravelTheme.colors.accentPrimary
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
                ) {
                    TravelText(
                        text = stringResource(id = mealIconLabelId),
                        icon = IconResource.ImageVector(image = mealIcon),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                        alignment = Alignment.CenterVertically
                    )
                    // The payment chip appears only when paymentMethod is non-null; its text comes
                    // from the string resource id held in label.
                    bookmarkPlan.paymentMethod?.let {
                        TravelText(
                            text = stringResource(id = it.label),
                            icon = IconResource.ImageVector(image = Icons.Outlined.PaymentMethod),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.labelMedium,
                            alignment = Alignment.CenterVertically
                        )
                    }
                }
                // Tags wrap both horizontally and vertically with the same small gap between them.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
                ) {
                    PlanTagRow(bookmarkPlan)
                }
            }
            // The price block is skipped when lowestPrice is null or its amount is not above zero,
            // so a Money of 0.0 hides it entirely; inside, it refers to this Money value.
            bookmarkPlan.lowestPrice?.takeIf {
                it.amount.toDouble() > 0.0
            }?.let {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    // The optional description sits right-aligned above the price and is skipped
                    // when null or empty.
                    bookmarkPlan.lowestPriceDescription?.takeIf {
                        it.isNotEmpty()
                    }?.let { lowestPriceDescription ->
                        TravelText(
                            text = lowestPriceDescription,
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium
                        )
                    }
                    TravelText(
                        text = buildAnnotatedString {
                            // Only the formatted amount uses the bold headlineMedium span; the
                            // appended suffix falls back to the labelMedium style given to
                            // TravelText.
                            withStyle(
                                style = TravelTheme.typography.headlineMedium
                                    .copy(fontWeight = FontWeight.Bold)
                                    .toSpanStyle()
                            ) {
                                // it here is still the lowest-price Money, because the
                                // buildAnnotatedString and withStyle blocks use receivers rather
                                // than an implicit parameter.
                                append(it.format(YenSymbolWithEpsilonAtEnd))
                            }
                            // removePrefix drops the literal "{CheapestPrice}~" only when the
                            // resource text starts with it, leaving the rest as a suffix after the
                            // amount; otherwise the whole text is appended unchanged.
                            append(
                                stringResource(id = R.string.rt_pricing_lowest_from_now_text)
                                    .removePrefix("{CheapestPrice}~")
                            )
                        },
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Draws a provider header that reports taps through onBookmarkClicked, then one bordered
 * BookmarkPlanCard for each plan, forwarding that plan to onPlanRemoved or onBookmarkPlanClicked.
 */
@Suppress("LongMethod")
@Composable
fun BookmarkProviderPlanCard(
    bookmarkProviderPlan: BookmarkProviderPlan,
    onPlanRemoved: (BookmarkPlan) -> Unit,
    onBookmarkClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onBookmarkPlanClicked: (BookmarkPlan) -> Unit,
) {
    // The remembered snapshot list outlives recompositions and starts empty, so the first frame
    // shows the header with no plan cards until the effect has run.
    val plans = remember {
        mutableStateListOf<BookmarkPlan>()
    }
    // The effect restarts whenever a bookmarkProviderPlan that is not equal to the previous one is
    // passed in; clearing before adding keeps the list an exact copy of planList instead of
    // stacking old and new plans.
    LaunchedEffect(key1 = bookmarkProviderPlan) {
        // Refill the displayed plans from the provider
        plans.clear()
        plans.addAll(bookmarkProviderPlan.planList)
    }
    // The caller's modifier is chained after the fill and padding, so something like the preview's
    // border is drawn inside the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = TravelTheme.spacing.medium1)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // Only this header column is clickable for onBookmarkClicked; the plan cards sit outside
        // it and handle their own taps.
        Column(
            modifier = Modifier.clickable(onClick = onBookmarkClicked),
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
            ) {
                TravelText(
                    text = bookmarkProviderPlan.provider.hotelName,
                    modifier = Modifier.weight(1f),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    iconColor = TravelTheme.colors.onCanvasPrimary,
                    icon = IconResource.ImageVector(image = Icons.Outlined.Hotel),
                    iconSize = TravelTheme.iconSize.large1
                )
                TravelIcon(
                    icon = IconResource.ImageVector(image = Icons.Outlined.ChevronRight),
                    size = TravelTheme.iconSize.large1,
                    tint = TravelTheme.colors.onCanvasPrimary
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both average and count must be positive, so an average of 4.2 with a count of 0
                // shows no stars.
                if (bookmarkProviderPlan.provider.ratingInfo.average > 0 && bookmarkProviderPlan.provider.ratingInfo.count > 0) {
                    TravelRatingStar(
                        rating = bookmarkProviderPlan.provider.ratingInfo.average,
                        showAsNumber = true
                    )
                }
                // The ratingStarsSP text is shown whenever it is non-null, on a single line that
                // ends in an ellipsis when too long.
                bookmarkProviderPlan.provider.ratingInfo.ratingStarsSP?.let { text ->
                    TravelText(
                        text = text,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
        // Each card's lambdas capture their own bookmarkPlan, so a removal or click reports the
        // exact plan whose card was tapped.
        plans.forEach { bookmarkPlan ->

            val border = BorderStroke(
                width = 1.dp,
                brush = SolidColor(
                    value = TravelTheme.colors.outline
                )
            )

            // The plan card's outer modifier carries a 1dp outline stroke clipped to the theme's
            // large radius shape.
            BookmarkPlanCard(
                modifier = Modifier
                    .border(
                        width = border.width,
                        brush = border.brush,
                        shape = TravelTheme.radius.large
                    ),
                bookmarkPlan = bookmarkPlan,
                onBookmarkRemoved = {
                    onPlanRemoved(bookmarkPlan)
                },
                onBookmarkPlanClicked = {
                    onBookmarkPlanClicked(bookmarkPlan)
                }
            )
        }
    }
}

/**
 * Stacks a bordered BookmarkPlanCard for each sample plan, with no-op callbacks.
 */
@Preview
@Composable
fun PreviewBookmarkPlanCard() {
    TravelTheme {
        Column {
            sampleBookmarkPlans.forEach {
                BookmarkPlanCard(
                    modifier = Modifier.border(
                        BorderStroke(
                            1.dp, TravelTheme.colors.outline
                        ),
                        TravelTheme.radius.large
                    ),
                    bookmarkPlan = it,
                    onBookmarkRemoved = {},
                    onBookmarkPlanClicked = {}
                )
            }
        }
    }
}

/**
 * Renders a bordered provider card for each entry of sampleBookmarkProviderPlan; the trailing
 * empty lambda fills onBookmarkPlanClicked, the last parameter.
 */
@Preview
@Composable
fun PreviewBookmarkProviderPlanCard() {
    TravelTheme {
        sampleBookmarkProviderPlan.forEach {
            BookmarkProviderPlanCard(
                modifier = Modifier.border(
                    BorderStroke(
                        1.dp, TravelTheme.colors.outline
                    ),
                    TravelTheme.radius.large
                ),
                bookmarkProviderPlan = it,
                onPlanRemoved = {},
                onBookmarkClicked = {}
            ) {}
        }
    }
}
