/*
 * Stores four captured values, two flag integers and a branch number, and when invoked with a
 * Composer it calls one of thirty composable entry points again with those values cast back to
 * their types. The secondary constructors only reorder their parameters into the primary one, so
 * each call site can list values in the order its target takes them; one of them also fixes the
 * branch to 27. invoke reads switchId to pick the target. Depending on the branch, it hands on the
 * stored changedFlags as they are, runs them through the runtime's updateChangedFlags, or also
 * forwards the invocation's own changed value.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.design.sheets.CategoryRatingsComponents
import app.design.sheets.PostReviewTravelInfoComponents
import app.review.edit.ReviewMediaGalleryNavArgs
import app.review.edit.SnsListReorderNavArgs
import app.review.edit.UpdateNicknameNavArgs
import app.sheet.ModalSheetState
import bookingdata.BookingStepTwoData
import bookingsteptwo.BookingStepTwoComponents
import bookingsteptwo.BookingStepTwoViewModel
import app.bookmark.BookmarkPlan
import bookmark.BookmarkPlanComponents
import collections.ReadOnlyCollection
import collections.ReadOnlyList
import content.SectionUiState
import discount.DiscountBreakdownComponents
import events.EventStream
import externalnav.ExternalNavigator
import externalnav.TrackingWebViewNavArgs
import features.AccessInfoComponents
import features.AnimatedContentComponents
import features.ListSectionComponents
import features.MemberRankBenefitComponents
import features.SortBottomSheetComponents
import features.TrackingWebViewComponents
import features.TrackingWebViewViewModel
import graphics.TagColor
import history.BrowsingHistoryComponents
import history.BrowsingHistoryViewModel
import home.HomeTopBarState
import home.LoggedInCardState
import app.profile.models.UserInfo
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import jp.co.valvilio.travel.andro.common.extension.ObserveAsEventKt
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkDetailKt
import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipDirection
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipKt
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipStyle
import jp.co.valvilio.travel.andro.design.foundation.tags.TagKt
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.home.ui.HomeComponents
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembershipInformation
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import navigation.ScreenNavigator
import nickname.UpdateNicknameComponents
import app.nickname.UpdateNicknameViewModel
import overview.BookingOverviewComponents
import overviewdata.BookingOverviewData
import providerreview.ProviderReviewSectionComponents
import resultnav.ResultNavigator
import review.responses.ReviewItemData
import reviewgallery.ProviderReviewGalleryComponents
import search.FilterComponents
import search.SelectedDateHeaderComponents
import sns.SnsLinkListComponents
import sns.SnsListReorderComponents
import sns.SnsListReorderViewModel
import ui.Modifier2

/**
 * Restart lambda shared by several composables; [switchId] selects which one is invoked again
 * with the captured arguments.
 */
class ComposeContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val modifier: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val switchId: Int,
) : (Composer, Int) -> Any {

    /**
     * Takes the third stored value before the second, which is typed Function0 here. For example
     * (a, b, f, m, ...) stores second = f and third = b. Branches 3, 4, 9, 11 and 21 then pass
     * third ahead of second again, so the call site's order matches its target's order.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Function0<*>?,
        modifier: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        switchId: Int,
    ) : this(first, second, third, modifier, changedFlags, defaultFlags, switchId)

    /**
     * Takes the modifier third and the last stored value fourth. Branches 7, 8, 19, 20, 24 and the
     * else branch pass them in that same order, with the modifier before the trailing value.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier2?,
        third: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        switchId: Int,
    ) : this(first, second, third, modifier, changedFlags, defaultFlags, switchId)

    /**
     * Takes the modifier second. Branches 23 and 28 pass first, modifier, second, third in exactly
     * this order.
     */
    constructor(
        first: Any?,
        modifier: Modifier2?,
        second: Any?,
        third: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        switchId: Int,
    ) : this(first, second, third, modifier, changedFlags, defaultFlags, switchId)

    /**
     * Mirrors the argument order of renderJsonDisplayScreen and always selects branch 27. For
     * example ("x", 6, "y", f, g, 0) stores first "x", changedFlags 6, third "y", second f and
     * modifier g, and branch 27 hands them back out in that same order.
     */
    constructor(
        first: String?,
        changedFlags: Int,
        third: String?,
        second: Function0<*>?,
        modifier: Function1<*, *>?,
        defaultFlags: Int,
    ) : this(first, second, third, modifier, changedFlags, defaultFlags, 27)

    /**
     * Returns whatever the selected target returns. The changed argument is forwarded only by
     * branches 26 to 28 and the else branch; every other branch derives its flags from the stored
     * changedFlags alone. No cast is checked before the call, so a stored value of the wrong type,
     * or null where the cast is to a non-null type, makes invoke throw.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        // Sets the lowest bit of the stored flags, so stored flags of 6 become 7. Only the
        // branches that call updateChangedFlags use this result; the rest ignore it.
        val h1 = changedFlags or 1
        // Values 0 to 28 select the listed targets; any other switchId, negative ones included,
        // falls to the else branch.
        return when (switchId) {
            // Shows the most common shape: the four stored values cast in the target's parameter
            // order, then the composer, the updated flags, and defaultFlags passed on unchanged.
            0 -> ReviewGalleryComponents.ReviewGalleryCard(
                first as ReviewItemData,
                second as Function0<*>,
                third as Function0<*>?,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Only the modifier is cast to a nullable type here, so the list and both callbacks
            // must have been stored non-null.
            1 -> UnpostedReviewListComponents.UnpostedReviewListSection(
                first as ReadOnlyList,
                second as Function1<*, *>,
                third as Function3<*, *, *, *>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            2 -> ProviderReviewSectionComponents.ProviderReviewSectionView(
                first as String?,
                second as String,
                third as Function1<*, *>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The stored third value becomes the target's second parameter. This is the
            // arrangement the Function0-typed constructor produces when given the values in the
            // target's own order.
            3 -> HomeComponents.LoggedInCard(
                first as UserInfo,
                third as LoggedInCardState?,
                second as Function0<*>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Same layout as branch 3: the state object travels in the third slot and the click
            // callback in the second.
            4 -> HomeComponents.HomeTopBar(
                first as BadgeType,
                third as HomeTopBarState?,
                second as Function0<*>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Navigation args and both navigators are cast to non-null types, so a null stored in
            // any of them fails here rather than inside the screen.
            5 -> ProviderReviewGalleryComponents.ProviderReviewGalleryScreen(
                first as ReviewMediaGalleryNavArgs,
                second as ScreenNavigator,
                third as ExternalNavigator,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Like branches 9, 14, 16, 17 and 20, this branch passes changedFlags as stored,
            // without setting the lowest bit or calling updateChangedFlags. All four of its casts
            // are nullable, so null in any slot is accepted.
            6 -> SnsLinkListComponents.DisplayLinkListContent(
                first as ReadOnlyList?,
                second as Function0<*>?,
                third as Function2<*, *, *>?,
                modifier as Modifier2?,
                composer, changedFlags, defaultFlags
            )
            // The modifier precedes the view model, matching the order the constructor that takes
            // the modifier third stores them in.
            7 -> SnsListReorderComponents.SNSListReorderScreen(
                first as SnsListReorderNavArgs,
                second as ResultNavigator,
                modifier as Modifier2?,
                third as SnsListReorderViewModel?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            8 -> UpdateNicknameComponents.UpdateNicknameScreen(
                first as ResultNavigator,
                second as UpdateNicknameNavArgs,
                modifier as Modifier2?,
                third as UpdateNicknameViewModel?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Passes third before second, as the Function0-typed constructor arranges, and hands
            // on the stored flags unmodified.
            9 -> CategoryRatingsComponents.CategoryRatingsUpdate(
                first as ReadOnlyList?,
                third as Function3<*, *, *, *>?,
                second as Function0<*>?,
                modifier as Modifier2?,
                composer, changedFlags, defaultFlags
            )
            10 -> PostReviewTravelInfoComponents.PostReviewTravelInfoSection(
                first as ReadOnlyCollection,
                second as Function1<*, *>,
                third as Function2<*, *, *>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The modifier slot carries a BookingStepTwoViewModel? rather than a Modifier2, so
            // whatever was stored there must be that view model or null.
            11 -> BookingStepTwoComponents.BookingStepTwoScreen_GDM7ye0(
                first as ScreenNavigator,
                third as BookingStepTwoData,
                second as Function0<*>,
                modifier as BookingStepTwoViewModel?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The date-time is read from the third slot and may be null; the list in the second
            // slot may not.
            12 -> DiscountBreakdownComponents.DiscountBreakdownInfoCard(
                first as DiscountMembershipInformation?,
                second as ReadOnlyList,
                third as LocalDateTime?,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            13 -> BookingOverviewComponents.BookingOverviewSection(
                first as BookingOverviewData,
                second as Function0<*>,
                third as Function0<*>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Every cast is nullable and the flags pass through raw, so this branch tolerates null
            // in all four slots.
            14 -> BookingOverviewComponents.BookingDateSection(
                first as String?,
                second as StableLocalDate?,
                third as String?,
                modifier as Modifier2?,
                composer, changedFlags, defaultFlags
            )
            15 -> SelectedDateHeaderComponents.SelectedDateHeader(
                first as String,
                second as LocalDate?,
                third as Locale,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Branches 16 and 17 differ only in the filter group subtype expected in the first
            // slot and in the target they call.
            16 -> FilterComponents.FilterContent(
                first as BaseFilter.FilterGroup.WithGroups?,
                second as ReadOnlyList?,
                third as Function2<*, *, *>?,
                modifier as Modifier2?,
                composer, changedFlags, defaultFlags
            )
            17 -> FilterComponents.FilterListContent(
                first as BaseFilter.FilterGroup.WithFilters?,
                second as ReadOnlyList?,
                third as Function2<*, *, *>?,
                modifier as Modifier2?,
                composer, changedFlags, defaultFlags
            )
            // Both callbacks are cast to non-null Function0, so neither slot may hold null here.
            18 -> BookmarkPlanComponents.BookmarkPlanCard(
                first as BookmarkPlan,
                second as Function0<*>,
                third as Function0<*>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // Uses the same modifier-before-view-model layout as branches 7 and 8.
            19 -> BrowsingHistoryComponents.BrowsingHistoryScreen(
                first as ScreenNavigator,
                second as ExternalNavigator,
                modifier as Modifier2?,
                third as BrowsingHistoryViewModel?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The callback comes last, after the modifier, and the flags pass through unchanged.
            20 -> ListSectionComponents.SectionListContent(
                first as ReadOnlyList?,
                second as SectionUiState?,
                modifier as Modifier2?,
                third as Function1<*, *>?,
                composer, changedFlags, defaultFlags
            )
            // The list sits in the third slot and the callback in the second, following the
            // Function0-typed constructor's layout.
            21 -> MemberRankBenefitComponents.MemberRankBenefitSection(
                first as MemberRank,
                third as ReadOnlyList,
                second as Function0<*>,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            22 -> AccessInfoComponents.AccessInfoCard(
                first as String?,
                second as Location,
                third as String,
                modifier as Modifier2?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The first value reaches the target without any cast, so any value, null included, is
            // accepted in that slot.
            23 -> AnimatedContentComponents.ShowAnimatedContent(
                first,
                modifier as Modifier2?,
                second as String?,
                third as Function4<*, *, *, *, *>?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The ModalSheetState and the Function1 callback are cast to non-null types, so
            // neither may be stored as null.
            24 -> SortBottomSheetComponents.SortBottomSheet(
                first as SortOrderBasis,
                second as ModalSheetState,
                modifier as Modifier2?,
                third as Function1<*, *>,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The modifier slot holds a TrackingWebViewViewModel?, so it carries the view model
            // for this screen and never a Modifier2.
            25 -> TrackingWebViewComponents.TrackingWebViewScreen(
                first as ScreenNavigator,
                second as TrackingWebViewNavArgs,
                third as ExternalNavigator,
                modifier as TrackingWebViewViewModel?,
                composer, updateChangedFlags(h1), defaultFlags
            )
            // The second and third values are passed uncast. The stored flags, defaultFlags, the
            // composer and the invocation's changed value follow in that order, with no bit set
            // beforehand.
            26 -> ObserveAsEventKt.restartObserveAsEvents(
                first as EventStream?,
                second,
                third,
                modifier as Function2<*, *, *>?,
                changedFlags, defaultFlags, composer, changed
            )
            // Hands the values back out in the order the string-first constructor takes them, with
            // changedFlags in second position and the composer and changed value last.
            27 -> MockNetworkDetailKt.renderJsonDisplayScreen(
                first as String?,
                changedFlags,
                third as String?,
                second as Function0<*>?,
                modifier as Function1<*, *>?,
                defaultFlags, composer, changed
            )
            // Uses the modifier-second layout, with the raw stored flags followed by the composer
            // and the changed value.
            28 -> TooltipKt.TooltipLambda(
                first as String?,
                modifier as Modifier2?,
                second as TooltipStyle?,
                third as TooltipDirection?,
                changedFlags, defaultFlags, composer, changed
            )
            else -> TagKt.recomposeTravelTag(
                first as Function2<*, *, *>?,
                second as TagType?,
                modifier as Modifier2?,
                third as TagColor?,
                changedFlags, defaultFlags, composer, changed
            )
        }
    }
}
