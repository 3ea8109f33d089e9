/*
 * Builds the Compose pieces of a room's plan listing: the reserve and vacancy-check buttons, the
 * no-vacancy message, rows of feature tags for plans and rooms, and the card that frames a room's
 * plans. The tag rows are FlowRows, and most tags appear only when their flag or value is present,
 * so the tags wrap onto new lines in a fixed order. ProviderRoomCard keeps an expanded flag saved
 * with rememberSaveable. It passes that flag and its callbacks to ProviderRoomCardPlans, and it
 * adapts the vacancy-calendar callback by adding the room code as its first argument.
 */
package roomdetail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.provider.previewCurrencyCode

import java.time.Duration
import java.time.LocalDate

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoadingDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.NoMeal
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PaymentMethod
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType

import app.provider.ProviderRoomCardState
import com.ramcosta.composedestinations.spec.Direction
import app.promotion.ui.PointBreakdownState
import app.provider.ProviderRoomCardPlans
import provider.data.BathroomType
import provider.data.Plan
import provider.data.RoomSizeUnit
import provider.data.RoomType
import roomtags.RoomTagsState
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData

private val defaultDateRange = LocalDate.now() to LocalDate.now().plusDays(1)
private val defaultStayDuration = Duration.ofDays(2)
private val defaultGuests: Guests = Guests(2, 2, 2, 1, 0, 0, 0, 0)

/**
 * Reserve button whose enabled state is decided by the caller; the test tag lets UI tests find it.
 */
@Composable
internal fun BookingButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TravelFilledButton(
        textString = stringResource(R.string.reserve),
        onClick = onClick,
        modifier = modifier.testTag("planDetailBookingButtonReserve"),
        enabled = enabled,
    )
}

/**
 * Outlined button that asks to check price and vacancy; unlike BookingButton it takes no enabled
 * flag, so the caller decides only whether to show it.
 */
@Composable
internal fun CheckVacancyCalendar(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TravelOutlinedButton(
        textString = stringResource(R.string.check_price_and_vacancy),
        onClick = onClick,
        modifier = modifier.testTag("planDetailCheckVacancyCalendarButtonPriceAndVacancy"),
    )
}

@Composable
internal fun NoPlanOrRoomMessage(modifier: Modifier = Modifier) {
    // Stacks a bold short label above a smaller detail line, both in the primary on-canvas colour.
    Column(modifier) {
        TravelText(
            text = stringResource(R.string.no_vacancy_short_label),
            modifier = Modifier.testTag("planDetailNoPlanOrRoomMessageNoVacancyShortLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
        )
        TravelText(
            text = stringResource(R.string.no_vacancy_short_detail),
            modifier = Modifier.testTag("planDetailNoPlanOrRoomMessageNoVacancyShortDetail"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}

/**
 * Lays out a plan's tags in this order: points, coupons, free cancellation, meals, payment type.
 * Each tag carries 8.dp end and bottom padding, which spaces tags within a line, while
 * spacedBy(small2) adds more space between wrapped lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PlanFeatures(plan: Plan, modifier: Modifier = Modifier) {
    FlowRow(
        modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        if (plan.providerPlan.showPointBreakdownView) {
            PlanPointTag(modifier = Modifier.padding(end = 8.dp, bottom = 8.dp))
        }
        // Coupon tags appear when either coupon flag is set; PlanCouponTags receives the whole
        // plan to choose its own content.
        if (plan.additionalCouponDivisibleItems.haveFreeCancellationTicket ||
            plan.additionalCouponDivisibleItems.haveCouponNotPayAnnualFeeCcl
        ) {
            PlanCouponTags(plan, Modifier.padding(end = 8.dp, bottom = 8.dp))
        }
        // Either free-cancellation class flag shows the tag. The date and modal flags are passed
        // through unchanged.
        if (plan.planInfo.ychoFreeCancellationClass || plan.planInfo.freeCancellationClass) {
            PlanFreeCancellationTag(
                plan.planInfo.showFreeCancellationYmd,
                plan.planInfo.showFreeCancelYakkanModal,
                Modifier.padding(end = 8.dp, bottom = 8.dp),
            )
        }
        if (plan.showMealInfo) {
            PlanMealTag(
                plan.breakfastIncluded,
                plan.dinnerIncluded,
                Modifier.padding(end = 8.dp, bottom = 8.dp),
            )
        }
        if (plan.isShowPaymentType) {
            PlanPaymentTypeTag(
                plan.paymentType,
                Modifier.padding(end = 8.dp, bottom = 8.dp),
            )
        }
    }
}

/**
 * Picks the icon and text from the two meal flags. For example, breakfast only gives the Meal icon
 * with the breakfast-included text, and neither flag gives the NoMeal icon with the
 * meal-not-included text.
 */
@Composable
internal fun PlanMealTag(hasBreakfast: Boolean, hasDinner: Boolean, modifier: Modifier = Modifier) {
    // Cases are checked in order, so the both-meals case must come before the single-meal cases or
    // it would never be reached.
    val meal = when {
        hasBreakfast && hasDinner -> Icons.Outlined.Meal to R.string.room_detail_breakfast_and_dinner_included
        hasBreakfast -> Icons.Outlined.Meal to R.string.room_detail_breakfast_included
        hasDinner -> Icons.Outlined.Meal to R.string.room_detail_dinner_included
        else -> Icons.Outlined.NoMeal to R.string.room_detail_meal_not_included
    }
    TravelTag(
        text = stringResource(meal.second),
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier.testTag("roomDetailPlanCardPlanFeaturesPlanMealTagMeal"),
        icon = IconResource.ImageVector(meal.first),
        iconColor = TravelTheme.colors.onCanvasPrimary,
    )
}

/**
 * Uses the string resource that the payment type supplies as its label, always with the
 * payment-method icon.
 */
@Composable
internal fun PlanPaymentTypeTag(paymentType: PaymentType, modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(paymentType.label),
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier.testTag("roomDetailPlanCardPlanFeaturesPlanPaymentTypeTagLabel"),
        icon = IconResource.ImageVector(Icons.Outlined.PaymentMethod),
        iconColor = TravelTheme.colors.onCanvasPrimary,
    )
}

/**
 * The four previews below each render PreviewRoomCardContent with the preview currency.
 * TravelTheme wraps each one so that theme colours, spacing and typography resolve.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewRoomCardUnavailable() {
    val localCurrency = previewCurrencyCode()

    TravelTheme {
        PreviewRoomCardContent(
            currency = localCurrency,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewRoomCardExpandableWithSeeMoreButton() {
    val localCurrency = previewCurrencyCode()

    TravelTheme {
        PreviewRoomCardContent(
            currency = localCurrency,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewRoomCardExpandableWithoutSeeMoreButton() {
    val localCurrency = previewCurrencyCode()

    TravelTheme {
        PreviewRoomCardContent(
            currency = localCurrency,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewRoomCardNonExpandable() {
    val localCurrency = previewCurrencyCode()

    TravelTheme {
        PreviewRoomCardContent(
            currency = localCurrency,
        )
    }
}

/**
 * Draws a room's plans inside a flat card below a section divider, followed by an optional See
 * more / Hide more toggle. Every callback goes straight to ProviderRoomCardPlans, except
 * toVacancyCalendar. That callback is wrapped so the inner two-argument call adds room.roomCode as
 * the first argument. For example, a call with (2, 1) becomes toVacancyCalendar(roomCode, 2, 1).
 */
@Composable
internal fun ProviderRoomCard(
    providerRoom: ProviderRoomCardState,
    providerName: String,
    pointBreakdownState: PointBreakdownState,
    dates: Pair<LocalDate, LocalDate>,
    guests: Guests,
    duration: Duration,
    paxRoom: Long,
    upgradeFromYCO: Boolean,
    couponCodeIssued: Boolean,
    onBookmarkClicked: (Int, Boolean) -> Unit,
    toRoomDetail: () -> Unit,
    toVacancyCalendar: (providerId: String?, maxAdultCapacity: Int, maxElementaryChildCapacity: Int) -> Unit,
    toBooking: (String, Int, Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    ribbonTopSpacing: (Dp) -> Unit,
    topSpacing: Dp,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (data: DefaultWebViewData) -> Unit,
    toTrackingWebView: (data: TrackingWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val room = providerRoom.room

    // is See more button clicked
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier) {
        SectionDivider()
        // With no radius and no shadow the card looks like a plain background block, padded by
        // medium2 on every side.
        TravelCard(
            content = {
                // The body is RoomPlanCardKt's ProviderRoomCardPlans.
                ProviderRoomCardPlans(
                    providerId = paxRoom,
                    providerName = providerName,
                    providerRoom = providerRoom,
                    pointBreakdownState = pointBreakdownState,
                    hasNotAvailablePlan = upgradeFromYCO,
                    isCheckBookmark = couponCodeIssued,
                    dates = dates,
                    guests = guests,
                    duration = duration,
                    onBookmarkClicked = onBookmarkClicked,
                    toRoomDetail = toRoomDetail,
                    toBooking = toBooking,
                    onPointInfoClick = onPointInfoClick,
                    navigateTo = navigateTo,
                    ribbonTopSpacing = ribbonTopSpacing,
                    ribbonSpacing = topSpacing,
                    toDefaultWebView = toDefaultWebView,
                    toTrackingWebView = toTrackingWebView,
                    isAfterUseReserve = isExpanded,
                    toVacancyCalendar = { adults, children -> toVacancyCalendar(room.roomCode, adults, children) },
                )
            },
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.background,
            shape = TravelTheme.radius.none,
            shadow = TravelTheme.shadow.none,
            contentPadding = PaddingValues(TravelTheme.spacing.medium2),
        )
        // The toggle appears only when the room has two or more plans; with zero or one plan there
        // is nothing to expand.
        if (room.planTotal > 1) {
            // && binds tighter than ||, so this reads (available && upgradeFromYCO) ||
            // !upgradeFromYCO. The button shows whenever upgradeFromYCO is false; when it is true,
            // the room must also be available.
            if (room.isRoomAvailable && upgradeFromYCO || !upgradeFromYCO) {
                TravelDivider()
                TravelGhostButton(
                    textString = if (isExpanded) {
                        stringResource(R.string.hide_more)
                    } else {
                        stringResource(R.string.see_more)
                    },
                    onClick = {
                        isExpanded = !isExpanded
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = TravelTheme.spacing.medium2)
                        .testTag("providerDetailRoomPlanPlanCardExpandButton"),
                    size = ButtonSize.Large,
                    leadingIcon = if (isExpanded) {
                        IconResource.ImageVector(Icons.Outlined.ChevronUp)
                    } else {
                        IconResource.ImageVector(Icons.Outlined.ChevronDown)
                    },
                )
            }
        }
    }
}

/**
 * Builds a wrapping row of room facts. Null room type or size, -1 bathroom or check-in counts, and
 * BathroomType.EMPTY each hide their tag. The capacity tag is always shown, so with the default 0
 * and 0 it still appears using the zero count.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProviderRoomFeatures(
    roomType: RoomType?,
    usableRoomSize: Double?,
    preferredRoomSizeUnit: RoomSizeUnit?,
    numberOfBathrooms: Int,
    numberOfCheckInTime: Int,
    bathroomType: BathroomType,
    showAnnouncements: Boolean,
    isSmallBreak: Boolean,
    modifier: Modifier = Modifier,
    // The capacity is the room's (this RoomType carries none): ProviderRoomCardPlans passes it.
    minCapacity: Int = 0,
    maxCapacity: Int = 0,
) {
    FlowRow(
        modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        // The min width is applied after the padding, so it constrains the tag inside its 8.dp end
        // padding. A tagged item therefore takes at least 108.dp, which keeps short numeric tags
        // the same width.
        val fixedWidthModifier = Modifier.widthIn(min = 100.dp)

        if (roomType != null) {
            // The room type tag gets no fixed width. Instead, textAutoSizeMin receives a 7.sp
            // minimum font size so that long type names can shrink rather than overflow.
            RoomTypeTag(
                roomType = roomType,
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                isSmallBreak = isSmallBreak,
                textAutoSize = textAutoSizeMin(minFontSize = 7.sp),
            )
        }
        if (usableRoomSize != null) {
            UsableRoomSizeTag(
                usableRoomSize = usableRoomSize,
                preferredRoomSizeUnit = preferredRoomSizeUnit,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .then(fixedWidthModifier),
            )
        }
        RoomCapacityMinMaxTag(
            minCapacity = minCapacity,
            maxCapacity = maxCapacity,
            modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
        )
        // -1 marks an unknown bathroom count; 0 is still shown as a tag.
        if (numberOfBathrooms != -1) {
            NumberOfBathroomsTag(
                numberOfBathrooms = numberOfBathrooms,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .then(fixedWidthModifier),
            )
        }
        // Same -1 rule as the bathroom count.
        if (numberOfCheckInTime != -1) {
            NumberOfCheckInTimeTag(
                numberOfCheckInTime = numberOfCheckInTime,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .then(fixedWidthModifier),
            )
        }
        if (bathroomType != BathroomType.EMPTY) {
            BathroomTypeTag(
                bathroomType = bathroomType,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .then(fixedWidthModifier),
            )
        }
        if (showAnnouncements) {
            AnnouncementsTag(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            )
        }
    }
}

/**
 * Shows one capacity label when min equals max, or two labels joined by "〜" otherwise. For
 * example, min 2 and max 4 give the label for 2, then "〜", then the label for 4.
 */
@Composable
internal fun RoomCapacityMinMaxTag(
    minCapacity: Int,
    maxCapacity: Int,
    modifier: Modifier = Modifier,
) {
    TravelTag(
        text = if (minCapacity == maxCapacity) {
            // In pluralStringResource, the first count chooses the plural form and the second is
            // the format argument. The result then goes through the project's replace extension
            // with the pair "Number" and the count as text.
            pluralStringResource(R.plurals.room_capacity_min_max_tag, minCapacity, minCapacity)
                .replace("Number" to minCapacity.toString())
        } else {
            // Each end of the range chooses its own plural form, so a range such as 1 to 3 can mix
            // singular and plural wording.
            pluralStringResource(R.plurals.room_capacity_min_max_tag, minCapacity, minCapacity)
                .replace("Number" to minCapacity.toString()) + "〜" +
                pluralStringResource(R.plurals.room_capacity_min_max_tag, maxCapacity, maxCapacity)
                    .replace("Number" to maxCapacity.toString())
        },
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier.testTag("planDetailRoomCardRoomBasicInfoRoomCapacityMinMaxTagRoomCapacity"),
        icon = IconResource.ImageVector(Icons.Outlined.Adult),
        iconColor = TravelTheme.colors.onCanvasPrimary,
    )
}

/**
 * Puts whatever RoomTagsContent emits into a FlowRow, so those tags wrap and get small2 spacing
 * between lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RoomTags(
    tags: RoomTagsState,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
    ) {
        RoomTagsContent(
            tags,
        )
    }
}

/**
 * Generic cross-fade wrapper around AnimatedContent. When targetState changes (compared with
 * equals), the old content fades out while the new content fades in at the same time, and content
 * receives the state being shown. It is public, unlike the other composables here, which are
 * internal.
 */
@Composable
fun <T> ShowAnimatedContent(
    targetState: T,
    modifier: Modifier = Modifier,
    label: String = "",
    content: @Composable AnimatedContentScope.(targetState: T) -> Unit = {},
) {
    // The label only names the transition for animation tooling; it does not change what is drawn.
    AnimatedContent(
        targetState = targetState,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = label,
        modifier = modifier,
        content = content,
    )
}

// ShowLoadingView stands in roomdetail/ShowLoadingView.kt (in the build; this file is still pending).
// DisplayResultCount stands in roomdetail/DisplayResultCount.kt (in the build; this file is still pending).
