/*
 * Composes a bus-stop map pin inside a layout scope: two refs are taken from the scope, the pin
 * body with its shadow, fill and border goes on one and the tinted bus icon on the other. After
 * each composition, a remembered side effect either seeds start and end or sends a snapshot to
 * channel.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.pinShape
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BusStop
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import L0.E0_2
import m0.p_2
import app.motion.c_2
import app.motion.m0_2
import app.motion.v_2
import ye.n_2

@Composable
fun BusProviderPinContent(
    contentTracker: MutableState<Unit>,
    compositionSource: E0_2,
    scope: v_2,
    channel: n_2,
    start: MutableState<m0_2?>,
    end: MutableState<m0_2?>,
    backgroundColor: Color,
    borderColor: Color,
    iconColor: Color,
) {
    contentTracker.value = Unit
    // Only an Unknown source is changed to Content; any other value stays as the caller set it.
    if (compositionSource.a == c_2.Unknown) {
        compositionSource.a = c_2.Content
    }
    scope.f()
    val refs = scope.e().e as v_2
    // Call order decides which ref is which: the first d() goes to the icon and the second to the
    // pin, and swapping them swaps their constraints.
    val iconRef = refs.d()
    val pinRef = refs.d()
    val pinModifier = scope.c(p_2.d, pinRef, TravelMapBusProviderPinConstraint11)
    // The vertical padding equals the shadow spread, and the second size argument adds that same
    // spread on top of extraLarge3.
    val filled = d_2.p(
        pinModifier,
        TravelTheme.spacing.extraLarge3,
        TravelTheme.shadow.floatingShadow.spread + TravelTheme.spacing.extraLarge3
    )
        .padding(TravelTheme.spacing.small3, TravelTheme.shadow.floatingShadow.spread)
        .shadow(TravelTheme.shadow.floatingShadow, pinShape)
        .background(backgroundColor, pinShape)
    D.v_2.Box(g2_2.e(filled, TravelMapPricePinDefault.borderStrokeWidth, borderColor, pinShape))
    TravelIcon(
        IconResource.ImageVector(BusStop),
        scope.c(p_2.d, iconRef, TravelMapBusProviderPinConstraint12)
            .padding(top = TravelTheme.spacing.medium1),
        size = 36,
        tint = iconColor,
    )
    // Keyed on scope and channel only, so the side-effect object and the start and end it first
    // captured are reused until one of those keys changes.
    SideEffect(remember(scope, channel) { BusProviderPinSideEffect(scope, start, end, channel) })
}
