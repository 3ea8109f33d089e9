// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import booking.ReservationType
import border.BorderLine
import graphics.PathSink
import jp.co.valvilio.travel.andro.design.foundation.component.LayoutHelper
import material.ButtonElevationStyle
import material.ButtonPalette
import model.ReservationDetailUiModel
import model.ReservationDetailViewModel
import modifier.Modifier2
import player.PlayerController
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import result.ResultArgs
import result.ResultNavigator
import screen.ReservationDetailScreen
import session.ActiveBookingSession

/**
 * Adapter: reservation screen / button content lambda -> `invoke(composer, changed)`.
 *
 * [kind] selects the filled button (0) or the reservation detail screen (1).
 */
class ReservationScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val flag: Boolean,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val arg6: Any?,
    @JvmField val arg7: Any?,
    @JvmField val arg8: Any?,
    @JvmField val arg9: Any?,
    @JvmField val modifier: Modifier2?,
    @JvmField val arg10: Any?,
    @JvmField val arg11: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Only kinds 0 and 1 are set by the constructors, so the else branch serves kind 1 alone. The
     * twelve untyped slots, flag and modifier carry both targets' arguments, and what each slot
     * means depends entirely on kind.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        // Kind 0 passes the three stored masks, the composer and the incoming changed value to
        // travelFilledButtonComposable. arg1 and arg2 (the leading and trailing slots) are passed
        // last. arg3 (onClick) follows the content. So the argument order follows the kind 0
        // constructor, not the slot numbers.
        0 -> travelFilledButtonComposable(
            arg0 as Function2<*, *, *>?, arg3 as Function0<*>?, modifier, flag, arg4 as ButtonSize?,
            arg5 as PathSink?, arg6 as ButtonPalette?, arg7 as ButtonPalette?, arg8 as ButtonElevationStyle?,
            arg9 as BorderLine?, arg10 as LayoutHelper?, arg11 as ActiveBookingSession?,
            arg1 as Function2<*, *, *>?, arg2 as Function2<*, *, *>?, changedFlags, changedFlags2, defaultFlags,
            composer, changed,
        )

        else -> {
            // Kind 1 casts arg0 through arg9 without '?', so the navigator, reservation id, type,
            // messenger URL, the three navigators and the three ResultArgs must all be non-null.
            // Only modifier, view model and UI model may be null. The incoming changed value is
            // dropped. Bit 0 goes onto the first mask only, and both masks then pass through
            // updateChangedFlags.
            ReservationDetailScreen(
                arg0 as PlayerController, arg1 as String, arg2 as ReservationType, flag, arg3 as String,
                arg4 as SearchNavigation, arg5 as BottomTabNavigator, arg6 as ResultNavigator, arg7 as ResultArgs,
                arg8 as ResultArgs, arg9 as ResultArgs, modifier, arg10 as ReservationDetailViewModel?,
                arg11 as ReservationDetailUiModel?, composer,
                updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags2), defaultFlags,
            )
            // Unit is returned explicitly so the branch result does not depend on what
            // ReservationDetailScreen returns.
            Unit
        }
    }

    /**
     * Builds kind 1 with the parameters stored in slot order, so each argN matches its position in
     * the ReservationDetailScreen call. A new parameter has to be added here, in the primary
     * constructor and in the cast list in invoke.
     */
    constructor(
        navigator: PlayerController?, reservationId: String?, reservationType: ReservationType?, flag: Boolean,
        messengerUrl: String?, externalNavigator: SearchNavigation?, bottomTabNavigator: BottomTabNavigator?,
        resultNavigator: ResultNavigator?, providerResultArgs: ResultArgs?, cancelResultArgs: ResultArgs?,
        cancelConfirmResultArgs: ResultArgs?, modifier: Modifier2?, viewModel: ReservationDetailViewModel?,
        uiModel: ReservationDetailUiModel?, changedFlags: Int, changedFlags2: Int, defaultFlags: Int,
    ) : this(
        kind = 1, arg0 = navigator, arg1 = reservationId, arg2 = reservationType, flag = flag, arg3 = messengerUrl,
        arg4 = externalNavigator, arg5 = bottomTabNavigator, arg6 = resultNavigator, arg7 = providerResultArgs,
        arg8 = cancelResultArgs, arg9 = cancelConfirmResultArgs, modifier = modifier, arg10 = viewModel,
        arg11 = uiModel, changedFlags = changedFlags, changedFlags2 = changedFlags2, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 0. enabled becomes flag. The two ButtonPalette parameters fill arg6 and arg7 in
     * the order given, and invoke keeps that order, so swapping them here swaps them at the
     * button.
     */
    constructor(
        content: Function2<*, *, *>?, onClick: Function0<*>?, modifier: Modifier2?, enabled: Boolean,
        size: ButtonSize?, shape: PathSink?, firstPalette: ButtonPalette?, secondPalette: ButtonPalette?,
        elevationStyle: ButtonElevationStyle?, border: BorderLine?, layoutHelper: LayoutHelper?,
        session: ActiveBookingSession?, leadingSlot: Function2<*, *, *>?, trailingSlot: Function2<*, *, *>?,
        changedFlags: Int, changedFlags2: Int, defaultFlags: Int,
    ) : this(
        kind = 0, arg0 = content, arg1 = leadingSlot, arg2 = trailingSlot, flag = enabled, arg3 = onClick,
        arg4 = size, arg5 = shape, arg6 = firstPalette, arg7 = secondPalette, arg8 = elevationStyle,
        arg9 = border, modifier = modifier, arg10 = layoutHelper, arg11 = session,
        changedFlags = changedFlags, changedFlags2 = changedFlags2, defaultFlags = defaultFlags,
    )
}
