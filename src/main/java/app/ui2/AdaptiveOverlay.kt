/*
 * Chooses how to present overlay content from the current window size class. Phone portrait and
 * phone landscape go to FullScreenOverlay along with the enter and exit transitions. Tablet
 * portrait and tablet landscape go to DialogOverlay, which is given no transitions.
 */
package app.ui2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.AdaptiveDeviceType
import jp.co.valvilio.travel.andro.design.foundation.theme.toAdaptiveDeviceType

@Composable
fun AdaptiveOverlay(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enter: () -> EnterTransition = { fadeIn() },
    exit: () -> ExitTransition = { fadeOut() }) {
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    // enter and exit are passed only on the phone branch, so custom transitions have no effect on
    // the tablet types.
    when (windowAdaptiveInfo.windowSizeClass.toAdaptiveDeviceType()) {
        AdaptiveDeviceType.PHONE_PORTRAIT,
        AdaptiveDeviceType.PHONE_LANDSCAPE -> {
            FullScreenOverlay(visible, onDismissRequest, content, modifier, enter, exit)
        }

        AdaptiveDeviceType.TABLET_PORTRAIT,
        AdaptiveDeviceType.TABLET_LANDSCAPE -> {
            DialogOverlay(visible, onDismissRequest, content, modifier)
        }
    }
}
