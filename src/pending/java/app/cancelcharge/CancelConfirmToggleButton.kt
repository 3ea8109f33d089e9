/*
 * Renders a small full-width ghost button whose label and chevron both follow a boolean expanded
 * flag, typed with an AnimatedVisibilityScope receiver for use as AnimatedVisibility content.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.ui.StateUpdateLambda2

/**
 * Text and icon both read isExpandedState.value, so one change recomposes them together. True
 * shows the up chevron with the first string resource, and false shows the down chevron with the
 * second. The click handler is wrapped in remember, so a single StateUpdateLambda2 instance
 * survives recomposition instead of being rebuilt each time.
 */
fun CancelConfirmToggleButton(
    isExpandedState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    TravelGhostButton(
        text = if (isExpandedState.value) stringResource(2131886315) else stringResource(2131886304),
        onClick = remember { StateUpdateLambda2(isExpandedState, 21) },
        modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small3).testTag("cancelConfirmRoomListBtn"),
        size = ButtonSize.Small,
        rightIcon = if (isExpandedState.value) IconResource.ImageVector(Icons.Outlined.ChevronUp) else IconResource.ImageVector(Icons.Outlined.ChevronDown)
    )
}
