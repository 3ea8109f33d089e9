/*
 * Holds the arguments for one of six composable calls and replays that call when invoked with a
 * composer and a changed-flags value. Each constructor sets variant and spreads its arguments over
 * the shared slots first to fifth, flag, modifier, changed and defaults. invoke switches on
 * variant, casts the slots back to what the matching constructor stored, and calls the composable.
 * Because constructors put different values in the same slot, each branch's casts must mirror its
 * constructor's assignments. Variants 0, 4 and 5 ignore the second argument and return Unit;
 * variants 1 and 2 forward it; variant 3 ignores it and returns the callee's result.
 */
package app.review.ui

import X.L6_2
import X.s5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import busdetail.BusDetailViewModel
import externalnavigation.ExternalNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.RadioButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipDirection
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipKt
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipPosition
import jp.co.valvilio.travel.andro.design.foundation.component.TooltipStyleTypes
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.location.data.Location
import navigation.ScreenNavigator
import reservation.MapProviderPinType
import reservation.ReservationBusDetailScreen
import reservation.ReservationMapScreen
import reservation.routeStopsRestart
import reservationdata.ReservationType
import reservationdata.RouteStop

/** Re-runs one of several composables with the arguments it was first called with. */
@Suppress("UNCHECKED_CAST")
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to a value from 0 to 5 by the constructor. Any value other than 0 to 4 falls into the
     * ReservationMapScreen branch of invoke.
     */
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    /**
     * Generic argument slot whose meaning depends on variant: a navigator, a callback, a tooltip
     * position or colors.
     */
    val fourth: Any?
    val modifier: m0.s_2
    /**
     * Generic argument slot whose meaning depends on variant, for example a view model, an icon or
     * a sheet state.
     */
    val fifth: Any?
    val changed: Int
    /**
     * Passed through unchanged in every branch of invoke.
     */
    val defaults: Int

    /**
     * Variant 4: navigator goes in first, reservationId in second, reservationType in third,
     * externalNavigator in fourth and viewModel in fifth.
     */
    constructor(
        navigator: ScreenNavigator,
        reservationId: String,
        reservationType: ReservationType,
        flag: Boolean,
        externalNavigator: ExternalNavigator,
        modifier: m0.s_2,
        viewModel: BusDetailViewModel,
        changed: Int,
        defaults: Int,
    ) {
        variant = 4
        this.first = navigator
        this.second = reservationId
        this.third = reservationType
        this.flag = flag
        this.fourth = externalNavigator
        this.modifier = modifier
        this.fifth = viewModel
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 5 puts onClose in first and title in second, unlike the argument order. invoke reads
     * them back in title, location, onClose order.
     */
    constructor(
        title: String,
        location: Location,
        onClose: Function0<*>,
        content: Function3<*, *, *, *>,
        flag: Boolean,
        mapProviderPinType: MapProviderPinType,
        modifier: m0.s_2,
        changed: Int,
        defaults: Int,
    ) {
        variant = 5
        this.second = title
        this.third = location
        this.first = onClose
        this.fourth = content
        this.flag = flag
        this.fifth = mapProviderPinType
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 2: text goes in first, and style, direction, position and icon go in second to
     * fifth.
     */
    constructor(
        text: String,
        modifier: m0.s_2,
        style: TooltipStyleTypes,
        direction: TooltipDirection,
        position: TooltipPosition,
        flag: Boolean,
        icon: IconResource,
        changed: Int,
        defaults: Int,
    ) {
        variant = 2
        this.first = text
        this.modifier = modifier
        this.second = style
        this.third = direction
        this.fourth = position
        this.flag = flag
        this.fifth = icon
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 1: items go in first, the two selector callbacks in second and third, and the two
     * content lambdas in fourth and fifth.
     */
    constructor(
        items: qe.c_2,
        keySelector: Function1<*, *>,
        onSelected: Function1<*, *>,
        itemContent: Function3<*, *, *, *>,
        modifier: m0.s_2,
        flag: Boolean,
        trailingContent: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) {
        variant = 1
        this.first = items
        this.second = keySelector
        this.third = onSelected
        this.fourth = itemContent
        this.modifier = modifier
        this.flag = flag
        this.fifth = trailingContent
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 3 stores onClick in first and departure and arrival in second and third. invoke
     * passes onClick last.
     */
    constructor(
        departure: RouteStop,
        arrival: RouteStop,
        flag: Boolean,
        colors: L6_2,
        onChange: Function1<*, *>,
        modifier: m0.s_2,
        onClick: Function0<*>,
        changed: Int,
        defaults: Int,
    ) {
        variant = 3
        this.second = departure
        this.third = arrival
        this.flag = flag
        this.fourth = colors
        this.fifth = onChange
        this.modifier = modifier
        this.first = onClick
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Variant 0: the four callbacks fill first to fourth in argument order, and sheetState goes in
     * fifth.
     */
    constructor(
        flag: Boolean,
        onClick: Function0<*>,
        onCameraClick: Function0<*>,
        onDeleteClick: Function0<*>,
        onDismiss: Function0<*>,
        sheetState: s5_2,
        modifier: m0.s_2,
        changed: Int,
        defaults: Int,
    ) {
        variant = 0
        this.flag = flag
        this.first = onClick
        this.second = onCameraClick
        this.third = onDeleteClick
        this.fourth = onDismiss
        this.fifth = sheetState
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // changedArg is not read in this branch; the flags come only from the stored
                // changed value.
                val composer = composerArg as Composer
                MediaOptionBottomSheet(
                    flag,
                    first as Function0<Unit>,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    fourth as Function0<Unit>,
                    fifth as s5_2,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // The second invoke argument must be an Int here, otherwise the cast throws.
                val changedFlags = changedArg as Int
                // Returns whatever RadioButtonKt.k returns, with the stored changed and defaults
                // placed before the composer and the passed flags.
                return RadioButtonKt.k(
                    first as qe.c_2,
                    second as Function1<Any?, Any?>,
                    third as Function1<Any?, Any?>,
                    fourth as Function3<Any?, Any?, Any?, Any?>,
                    modifier,
                    flag,
                    fifth as Function3<Any?, Any?, Any?, Any?>,
                    changed,
                    defaults,
                    composer,
                    changedFlags,
                )
            }
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = changedArg as Int
                return TooltipKt.f(
                    first as String,
                    modifier,
                    second as TooltipStyleTypes,
                    third as TooltipDirection,
                    fourth as TooltipPosition,
                    flag,
                    fifth as IconResource,
                    changed,
                    defaults,
                    composer,
                    changedFlags,
                )
            }
            3 -> {
                val composer = composerArg as Composer
                // Unlike variants 0, 4 and 5, the stored changed is passed as it is, without OR 1
                // or updateChangedFlags, and changedArg is ignored.
                return routeStopsRestart(
                    second as RouteStop,
                    third as RouteStop,
                    flag,
                    fourth as L6_2,
                    fifth as Function1<Any?, Any?>,
                    modifier,
                    first as Function0<Unit>,
                    composer,
                    changed,
                    defaults,
                )
            }
            4 -> {
                val composer = composerArg as Composer
                ReservationBusDetailScreen(
                    first as ScreenNavigator,
                    second as String,
                    third as ReservationType,
                    flag,
                    fourth as ExternalNavigator,
                    modifier,
                    fifth as BusDetailViewModel,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
                return Unit
            }
            else -> {
                // Reached for variant 5 and for any other value not handled above.
                val composer = composerArg as Composer
                ReservationMapScreen(
                    second as String,
                    third as Location,
                    first as Function0<Unit>,
                    fourth as Function3<Any?, Any?, Any?, Any?>,
                    flag,
                    fifth as MapProviderPinType,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
                return Unit
            }
        }
    }
}
