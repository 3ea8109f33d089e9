package app.provider

import java.time.Duration
import java.time.LocalDate
import app.preview.MemberBenefitDetailBottomSheet
import app.promotion.ui.PointBreakdownLoadingState
import app.promotion.ui.PointBreakdownState
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.R
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlin.Pair
import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Composable for displaying a card view of a provider's plan.
 * This card presents detailed information about a specific plan offered by a provider,
 * such as meal inclusion, room plan tags, payment type, and associated pricing.
 *
 * Special cases:
 * - If the plan includes more than 1 room, an additional button
 *   is displayed to expand or collapse the room plans.
 * - The button is shown only when the plan is not bookmarked, or when it is available.
 *
 * @param providerId The ID of the provider.
 * @param providerName The name of the provider.
 * @param providerPlan The provider's plan data.
 * @param pointBreakdownState deducted point card data.
 * @param dates The date range for the plan.
 * @param guests The number of guests.
 * @param duration The number of stay.
 * @param isBookmarked Bookmarking status of the provider.
 * @param onBookmarkClicked Callback for when the bookmark button is clicked.
 * @param toPlanDetail Function to navigate to the plan details screen.
 * @param navigateTo Function to navigate to a given route.
 * @param toDefaultWebView Function to open a web view.
 * @param toTrackingWebView Function to navigate to a tracking-enabled web view.
 * @param modifier Optional Modifier for customizing the card's appearance.
 * @param onPointInfoClick Function to show info materials about point breakdown state.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun ProviderPlanCard(
    providerId: Long,
    providerName: String,
    providerPlan: PlanListToShow,
    pointBreakdownState: PointBreakdownState,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    duration: Duration,
    isBookmarked: Boolean,
    isExpanded: Boolean,
    onBookmarkClicked: (planId: Int, isBookmarked: Boolean) -> Unit,
    toPlanDetail: () -> Unit,
    toVacancyCalendar: (name: String, hotelNo: Int, rakutenHotelId: Int) -> Unit,
    toBooking: (String, String) -> Unit,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toTrackingWebView: (TrackingWebViewData) -> Unit,
    modifier: Modifier = Modifier,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
) {
    // isExpanded is only passed through to the content. The room plan list follows the local
    // expanded state, which the button below toggles.
    val plan = providerPlan.plan
    // UI state for collapsing/expanding the room plans
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Plain remember, unlike expanded, so the sheet flags reset to false when the activity is
    // recreated, while the room plan expansion survives.
    var isPointSheetVisible by remember { mutableStateOf(false) }
    // Flipped by the content through toggleMemberSheetVisibility and by the sheet's own dismiss.
    var isMemberSheetVisible by remember { mutableStateOf(false) }
    // Both bottom sheets share this one state. skipPartiallyExpanded makes a sheet open straight
    // to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    Column(modifier = modifier) {
        SectionDivider()

        // The card has no border, radius or shadow, so it sits flat on the background between the
        // dividers.
        TravelCard(
            modifier = Modifier.fillMaxWidth().testTag("providerDetailRoomPlanPlanViewListItemPlanCard"),
            border = null,
            color = TravelTheme.colors.background,
            shape = TravelTheme.radius.none,
            shadow = TravelTheme.shadow.none,
            contentPadding = PaddingValues(TravelTheme.spacing.medium2),
            content = {
                ProviderPlanCardContent(
                    providerId = providerId,
                    providerName = providerName,
                    providerPlan = providerPlan,
                    pointBreakdownState = pointBreakdownState,
                    isBookmarked = isBookmarked,
                    isExpanded = isExpanded,
                    dates = dates,
                    guests = guests,
                    duration = duration,
                    onBookmarkClicked = onBookmarkClicked,
                    onPointInfoClick = onPointInfoClick,
                    toPlanDetail = toPlanDetail,
                    navigateTo = navigateTo,
                    toDefaultWebView = toDefaultWebView,
                    toTrackingWebView = toTrackingWebView,
                    toBookingWebView = toBooking,
                    toVacancyCalendar = toVacancyCalendar,
                    isRoomPlansExpanded = expanded,
                    isMemberSheetVisible = isMemberSheetVisible,
                    toggleMemberSheetVisibility = { isMemberSheetVisible = !isMemberSheetVisible },
                )
            },
        )

        // Display room plans button only if more than 1 room plan is available
        if (plan.roomTotal > 1 && (!isBookmarked || plan.isPlanAvailable)) {
            // Reached only when roomTotal is at least 2 and the plan is either not bookmarked or
            // still available. A bookmarked plan that is unavailable never gets the button,
            // whatever its room count.
            TravelDivider()

            // While collapsed, the label reads "see more" with a down chevron. While expanded, it
            // reads "collapse" with an up chevron.
            val label =
                if (expanded) {
                    stringResource(R.string.btn_collapse_room_plans)
                } else {
                    stringResource(R.string.btn_see_more_room_plans)
                }
            val icon =
                if (expanded) {
                    IconResource.ImageVector(Icons.Outlined.ChevronUp)
                } else {
                    IconResource.ImageVector(Icons.Outlined.ChevronDown)
                }

            // Tapping the button flips the saved expanded flag, which the content receives as
            // isRoomPlansExpanded.
            TravelGhostButton(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = TravelTheme.spacing.medium2)
                        .testTag("providerDetailRoomPlanPlanViewListExpandedButton"),
                textString = label,
                onClick = { expanded = !expanded },
                size = ButtonSize.Large,
                leadingIcon = icon,
            )
        }

        // Displays a modal bottom sheet that provides details about
        // the point deducted information when the visibility flag
        // isPointSheetVisible is set to true.
        // This sheet allows the user to dismiss it, which sets isPointSheetVisible to false.
        if (isPointSheetVisible) {
            // This sheet is composed only while the flag is true, so the toggle in onDismiss
            // always sets it back to false. The flip runs in a coroutine on the remembered scope,
            // not inline in the callback.
            PointDeductedPriceBottomSheet(
                modifier = Modifier.testTag("providerDetailRoomPlanPlanViewListPointDeductedPriceBottomSheet"),
                sheetState = sheetState,
                onDismiss = { scope.launch { isPointSheetVisible = !isPointSheetVisible } },
            )
        }

        // Displays a bottom sheet with the member benefits of the plan while
        // isMemberSheetVisible is true. It stays visible until the user dismisses it.
        if (isMemberSheetVisible) {
            // memberBenefitState is null when the plan has no memberRankBenefit or that benefit
            // has no benefits list.
            MemberBenefitDetailBottomSheet(
                sheetState = sheetState,
                reviewData = plan.memberRankBenefit?.benefits?.toImmutableList(),
                onDismiss = { scope.launch { isMemberSheetVisible = !isMemberSheetVisible } },
                modifier = Modifier.testTag("providerDetailRoomPlanPlanViewListMemberBenefitDetailBottomSheet"),
            )
        }
    }
}

/**
 * A UI component that displays plan features such as meal and breakfast inclusion,
 * along with a payment type tag, using a responsive [FlowRow] layout.
 *
 * @param mealIncluded Whether a meal is included in the plan.
 * @param breakfastIncluded Whether breakfast is included in the plan.
 * @param paymentType The payment type associated with the plan.
 * @param modifier Optional [Modifier] for customizing the layout.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun ProviderPlanFeatures(
    mealIncluded: Boolean,
    breakfastIncluded: Boolean,
    paymentType: PaymentType,
    modifier: Modifier = Modifier,
) {
    /**
     * FlowRow component in Jetpack Compose allows you to lay out child elements horizontally.
     * Supports wrapping lines, meaning if there isn't enough horizontal space,
     * the children will automatically wrap to the next line.
     */
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        // The tags sit inside the FlowRow, so on narrow widths they wrap to a new line instead of
        // being clipped. They are spaced by small2.
        PlanTagsRow(
            mealIncluded = mealIncluded,
            breakfastIncluded = breakfastIncluded,
            paymentType = paymentType,
        )
    }
}

/* region Previews */

private val defaultDates = LocalDate.now() to LocalDate.now().plusDays(1)
/**
 * Fixed values used only by the previews below.
 */
private val defaultDuration = Duration.ofDays(2)
/**
 * 2 + 2 + 2 adults plus 1 child, 7 guests in total.
 */
private val defaultGuests = Guests(1, 2 + 2 + 2, 1, 0, 0, 0, 0, 0)

/**
 * Uses the mock plan unchanged, not bookmarked. The see-more button appears only if the mock's
 * roomTotal is above 1.
 */
@CompactNormalOrientationPreviews
@Composable
private fun PreviewProviderPlanCardWithSeeMoreButton() {
    val currencySymbol = previewCurrencyCode()
    TravelTheme {
        // The modifier is left at its default, so the card fills only what the preview gives it.
        ProviderPlanCard(
            providerId = 0L,
            providerName = "Preview Provider",
            providerPlan =
                PlanListToShow(
                    plan = MockProviderPlan.plan,
                    promotionDetailList = emptyList(),
                    memberRateList = emptyList(),
                    isBookmarked = false,
                ),
            pointBreakdownState = PointBreakdownLoadingState,
            isBookmarked = false,
            isExpanded = true,
            dates = defaultDates,
            guests = defaultGuests,
            duration = defaultDuration,
            onBookmarkClicked = { _, _ -> },
            onPointInfoClick = {},
            toPlanDetail = {},
            navigateTo = {},
            toDefaultWebView = {},
            toTrackingWebView = {},
            toBooking = { _, _ -> },
            toVacancyCalendar = { _, _, _ -> },
        )
    }
}

/**
 * roomTotal = 0 fails the roomTotal > 1 check, so this preview never shows the see-more button.
 */
@CompactNormalOrientationPreviews
@Composable
private fun PreviewProviderPlanCardWithoutSeeMoreButton() {
    val currencySymbol = previewCurrencyCode()
    TravelTheme {
        ProviderPlanCard(
            providerId = 0L,
            providerName = "Preview Provider",
            providerPlan =
                PlanListToShow(
                    plan = MockProviderPlan.plan.copy(roomTotal = 0),
                    promotionDetailList = emptyList(),
                    memberRateList = emptyList(),
                    isBookmarked = false,
                ),
            pointBreakdownState = PointBreakdownLoadingState,
            isBookmarked = false,
            isExpanded = false,
            dates = defaultDates,
            guests = defaultGuests,
            duration = defaultDuration,
            onBookmarkClicked = { _, _ -> },
            onPointInfoClick = {},
            toPlanDetail = {},
            navigateTo = {},
            toDefaultWebView = {},
            toTrackingWebView = {},
            toBooking = { _, _ -> },
            toVacancyCalendar = { _, _, _ -> },
        )
    }
}

/**
 * Bookmarked, with no photos and roomTotal = 0. The button stays hidden because of the room count,
 * whatever the plan's availability.
 */
@CompactNormalOrientationPreviews
@Composable
private fun PreviewProviderPlanCardWithoutMedia() {
    val currencySymbol = previewCurrencyCode()
    TravelTheme {
        ProviderPlanCard(
            providerId = 0L,
            providerName = "Preview Provider",
            providerPlan =
                PlanListToShow(
                    plan = MockProviderPlan.plan.copy(roomTotal = 0, planMedia = emptyList()),
                    promotionDetailList = emptyList(),
                    memberRateList = emptyList(),
                    isBookmarked = false,
                ),
            pointBreakdownState = PointBreakdownLoadingState,
            isBookmarked = true,
            isExpanded = true,
            dates = defaultDates,
            guests = defaultGuests,
            duration = defaultDuration,
            onBookmarkClicked = { _, _ -> },
            onPointInfoClick = {},
            toPlanDetail = {},
            navigateTo = {},
            toDefaultWebView = {},
            toTrackingWebView = {},
            toBooking = { _, _ -> },
            toVacancyCalendar = { _, _, _ -> },
        )
    }
}

/* endregion */
