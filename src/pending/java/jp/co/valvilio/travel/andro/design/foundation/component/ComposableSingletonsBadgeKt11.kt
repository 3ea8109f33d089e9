/*
 * Shows a ghost-type TravelIconButton with the filled Favorite icon tinted red, and a click on it
 * does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite

object ComposableSingletonsBadgeKt11 {

    @Composable
    operator fun invoke() {
        // remember hands the button the same onClick instance on every recomposition.
        TravelIconButton(
            icon = IconResource.ImageVector(Icons.Filled.Favorite),
            onClick = remember { { doNothing() } },
            types = IconButtonType.Ghost,
            iconColor = Color.Red
        )

    }

    /**
     * The body is empty, so clicks have no effect, and the annotation silences the
     * empty-function-block check.
     */
    @Suppress("EmptyFunctionBlock")
    private fun doNothing() {
    }
}
