/*
 * Shows a selected TravelInputButton with a fixed Japanese label and the filled Filter icon as its
 * selected icon. Its onClick is remembered across recompositions and does nothing.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter

object ComposableSingletonsBadgeKt15 {

    @Composable
    operator fun invoke() {
        TravelInputButton(
            text = "最新順",
            onClick = remember { { doNothing() } },
            selected = true,
            selectedIcon = IconResource.ImageVector(Icons.Filled.Filter)
        )

    }

    /**
     * The body is empty, so the click is a no-op, and the annotation silences the
     * empty-function-block check.
     */
    @Suppress("EmptyFunctionBlock")
    private fun doNothing() {
    }
}
