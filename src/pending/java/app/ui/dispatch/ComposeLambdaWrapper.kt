/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and an Int. Every constructor fills the same four Any? slots, the Boolean flag and the changed
 * and default masks, but each uses its own order. The selector, fixed or passed in, decides which
 * composable invoke calls and how each slot is cast back. A constructor and its invoke branch must
 * therefore agree on slot order, and a mismatch only shows up as a ClassCastException when invoke
 * runs. Seven branches set the lowest changed bit and return Unit, while the rest pass the masks
 * unchanged and return the callee's result.
 */
package app.ui.dispatch

import X.L6_2
import X.s5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.booking.BookingStepOneComposables
import app.booking.BookingStepOneViewModel
import app.booking2.RemarkSections
import app.destination.AreaListContent
import app.provider.CancelPolicyScreens
import app.reservation.data.CarBooking
import app.reservation.ui.AccessInfoCards
import app.reservation.ui.AnalyticsTracker
import app.reservation.ui.OfficeMapView
import app.reservation.ui.WebViewFooter
import app.search.ui.FilterComposables
import app.ui2.FacilitiesGridWithButtonShownInEmptyCase
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.invokeMockNetworkListScreen
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.inputChipContent
import jp.co.valvilio.travel.andro.design.foundation.component.recomposeTravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import navargs.BookingStepData
import player.PlayerController

/**
 * Restart lambda for a composable call: [selector] picks the composable, the captured arguments
 * are passed on together with the changed and default bit masks.
 */
class ComposeLambdaWrapper : (Any?, Any?) -> Any? {

    /**
     * Picks the invoke branch. Values 0 to 12 have their own branch, and any other value falls
     * into the else branch. The typed constructors fix it at 1, 5, 7, 8, 10 or 12, and the generic
     * ones take it as their last argument.
     */
    val selector: Int
    /**
     * The meaning of the four slots depends on the selector, so the same slot can be a String in
     * one branch and a callback or modifier in another.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * Passed on unchanged by branches 0, 2, 4, 5, 7, 8 and 9, and with the lowest bit set by every
     * other branch.
     */
    val changedBits: Int
    /**
     * Default-argument mask, forwarded as is by every branch, so the callee knows which parameters
     * were left at their defaults.
     */
    val defaultBits: Int

    // Generic forms: the selector is passed last
    constructor(
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        fourth: Any?,
        changed: Int,
        default: Int,
        selector: Int
    ) {
        this.selector = selector
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        changedBits = changed
        defaultBits = default
    }

    /**
     * Puts the function in second and the modifier in third, the order branch 3 reads for its
     * callback and modifier.
     */
    constructor(
        first: Any?,
        function: Function<*>,
        modifier: m0.s_2,
        flag: Boolean,
        fourth: Any?,
        changed: Int,
        default: Int,
        selector: Int
    ) {
        this.selector = selector
        this.first = first
        second = function
        third = modifier
        this.flag = flag
        this.fourth = fourth
        changedBits = changed
        defaultBits = default
    }

    /**
     * Puts the function in fourth and the modifier in third, which matches how branches 2 and 6
     * read their trailing callback and modifier.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        function: () -> Unit,
        modifier: m0.s_2,
        changed: Int,
        default: Int,
        selector: Int
    ) {
        this.selector = selector
        this.first = first
        this.flag = flag
        this.second = second
        fourth = function
        third = modifier
        changedBits = changed
        defaultBits = default
    }

    /**
     * Fixes the selector at 8. Branch 8 reads text, onClick, modifier, icon and isSelected back
     * from first, second, third, fourth and flag, in that order, for inputChipContent.
     */
    constructor(
        text: String,
        onClick: () -> Unit,
        modifier: m0.s_2,
        icon: IconResource,
        isSelected: Boolean,
        changed: Int,
        default: Int
    ) {
        selector = 8
        first = text
        second = onClick
        third = modifier
        fourth = icon
        flag = isSelected
        changedBits = changed
        defaultBits = default
    }

    /**
     * Selector 5 stores the toggle callback in fourth and the modifier in third, because branch 5
     * reads fourth before third to fit invokeGroupItem's parameter order.
     */
    constructor(
        filterGroup: BaseFilter.FilterGroup.WithFilters,
        filterState: qe.c_2,
        onToggleFilter: (Any?, Any?) -> Unit,
        modifier: m0.s_2,
        isLastItem: Boolean,
        changed: Int,
        default: Int
    ) {
        selector = 5
        first = filterGroup
        second = filterState
        fourth = onToggleFilter
        third = modifier
        flag = isLastItem
        changedBits = changed
        defaultBits = default
    }

    /**
     * Selector 12 puts the three navigation callbacks in first, second and fourth, and the
     * modifier in third. For example, with canReload = true, branch 12 calls
     * WebViewFooter(modifier, true, showWebSite, showCrawlerTop, gotoHomeScreen), reading third
     * before flag.
     */
    constructor(
        modifier: m0.s_2,
        canReload: Boolean,
        showWebSite: () -> Unit,
        showCrawlerTop: () -> Unit,
        gotoHomeScreen: () -> Unit,
        changed: Int,
        default: Int
    ) {
        selector = 12
        third = modifier
        flag = canReload
        first = showWebSite
        second = showCrawlerTop
        fourth = gotoHomeScreen
        changedBits = changed
        defaultBits = default
    }

    /**
     * Selector 7 stores onFilterStateChange in fourth and onShowFilterSheetChange in second.
     * Branch 7 passes fourth before second, so the callbacks reach invokeMockNetworkListScreen in
     * the order declared here.
     */
    constructor(
        filterState: qe.c_2,
        showFilterSheet: Boolean,
        onFilterStateChange: (Any?) -> Unit,
        onShowFilterSheetChange: (Any?) -> Unit,
        modifier: m0.s_2,
        changed: Int,
        default: Int
    ) {
        selector = 7
        first = filterState
        flag = showFilterSheet
        fourth = onFilterStateChange
        second = onShowFilterSheetChange
        third = modifier
        changedBits = changed
        defaultBits = default
    }

    /**
     * Selector 10 keeps the flag first in both this constructor and the ReservationInfo call.
     * onPhoneClicked sits in fourth and is read before the modifier in third.
     */
    constructor(
        hasCoordinate: Boolean,
        snackbarHostState: L6_2,
        booking: CarBooking,
        onPhoneClicked: (Any?) -> Unit,
        modifier: m0.s_2,
        changed: Int,
        default: Int
    ) {
        selector = 10
        flag = hasCoordinate
        first = snackbarHostState
        second = booking
        fourth = onPhoneClicked
        third = modifier
        changedBits = changed
        defaultBits = default
    }

    /**
     * Selector 1 is the only typed form in which third holds a callback rather than a modifier,
     * because BookingStepOneScreen takes externalNavigator in that position.
     */
    constructor(
        battery: Boolean,
        data: BookingStepData,
        navigator: PlayerController,
        externalNavigator: () -> Unit,
        viewModel: BookingStepOneViewModel,
        changed: Int,
        default: Int
    ) {
        selector = 1
        flag = battery
        first = data
        second = navigator
        third = externalNavigator
        fourth = viewModel
        changedBits = changed
        defaultBits = default
    }

    /**
     * p1 must be the Composer and p2 an Int. Both are cast first, so a wrong argument type throws
     * before any composable runs. Only branches 7 to 9 forward p2; the others check its type and
     * drop it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                val c = changedBits
                val d = defaultBits
                // Returns whatever invokeRemoteConfigItem returns instead of Unit, and passes both
                // masks unchanged.
                return RemoteConfigComposables.invokeRemoteConfigItem(
                    first as String,
                    second as String,
                    flag,
                    third as m0.s_2,
                    fourth as (Any?) -> Unit,
                    composer,
                    c,
                    d,
                )
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // Sets the lowest changed bit, which Compose uses to force the restarted call to
                // recompose, then lets updateChangedFlags adjust the mask before the call.
                BookingStepOneComposables.BookingStepOneScreen(
                    flag,
                    first as BookingStepData,
                    second as PlayerController,
                    third as () -> Unit,
                    fourth as BookingStepOneViewModel,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                // Unit is returned explicitly because the screen call's own result is not used.
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val c = changedBits
                val d = defaultBits
                // Reads fourth before third, matching the constructor that stores the callback in
                // fourth and the modifier in third.
                return RemarkSections.showPetRemark(
                    first as String, flag, second as N.m_2,
                    fourth as () -> Unit, third as m0.s_2, composer, c, d
                )
            }

            3 -> {
                val composer = p1 as Composer
                p2 as Int
                AreaListContent.AreaListTopBar(
                    first as String,
                    second as () -> Unit,
                    third as m0.s_2,
                    flag,
                    fourth as (Any?, Any?, Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val c = changedBits
                val d = defaultBits
                // fourth is cast to a nullable Int, so a null in that slot passes through instead
                // of failing the cast.
                return FilterComposables.invokeFilterRow(
                    first as qe.c_2,
                    second as (Any?, Any?) -> Unit,
                    third as m0.s_2,
                    flag,
                    fourth as Int?,
                    composer,
                    c,
                    d
                )
            }

            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val c = changedBits
                val d = defaultBits
                return FilterComposables.invokeGroupItem(
                    first as BaseFilter.FilterGroup.WithFilters,
                    second as qe.c_2,
                    fourth as (Any?, Any?) -> Unit,
                    third as m0.s_2,
                    flag,
                    composer,
                    c,
                    d
                )
            }

            6 -> {
                val composer = p1 as Composer
                p2 as Int
                // Uses the same layout as branch 2: first, flag, second, then the callback from
                // fourth and the modifier from third.
                CancelPolicyScreens.CancelPolicyBottomSheet(
                    first as s5_2,
                    flag,
                    second as CancelPolicies,
                    fourth as () -> Unit,
                    third as m0.s_2,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                // This call and the ones in branches 8 and 9 take both masks before the Composer
                // and then p2, so p2 is kept here instead of being discarded.
                val intValue = p2 as Int
                val c = changedBits
                val d = defaultBits
                return invokeMockNetworkListScreen(
                    first as qe.c_2,
                    flag,
                    fourth as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                    third as m0.s_2,
                    c,
                    d,
                    composer,
                    intValue,
                )
            }

            8 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                val c = changedBits
                val d = defaultBits
                return inputChipContent(
                    first as String,
                    second as () -> Unit,
                    third as m0.s_2,
                    fourth as IconResource,
                    flag,
                    c,
                    d,
                    composer,
                    intValue,
                )
            }

            9 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                val c = changedBits
                val d = defaultBits
                // Here third is cast to a callback and fourth to m0.e_2, so this selector expects
                // a slot layout different from the modifier-in-third forms.
                return recomposeTravelNotificationBannerInformation(
                    first as String,
                    second as BannerStyle,
                    flag,
                    third as () -> Unit,
                    fourth as m0.e_2,
                    c,
                    d,
                    composer,
                    intValue,
                )
            }

            10 -> {
                val composer = p1 as Composer
                p2 as Int
                AccessInfoCards.ReservationInfo(
                    flag,
                    first as L6_2,
                    second as CarBooking,
                    fourth as (Any?) -> Unit,
                    third as m0.s_2,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                p2 as Int
                // fourth carries an AnalyticsTracker in this branch rather than a callback.
                OfficeMapView(
                    first as D.z_2,
                    second as Location,
                    flag,
                    third as m0.s_2,
                    fourth as AnalyticsTracker,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                p2 as Int
                WebViewFooter(
                    third as m0.s_2,
                    flag,
                    first as () -> Unit,
                    second as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }

            else -> {
                // Every selector outside 0 to 12 reaches this branch. An unknown selector
                // therefore still calls FacilitiesGridWithButtonShownInEmptyCase, and fails only
                // if the slots do not cast.
                val composer = p1 as Composer
                p2 as Int
                FacilitiesGridWithButtonShownInEmptyCase(
                    first as String,
                    second as qe.c_2,
                    flag,
                    third as m0.s_2,
                    fourth as (Any?, Any?, Any?, Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 0x1),
                    defaultBits
                )
                return Unit
            }
        }
    }
}
