/*
 * Holds a row-scoped lambda that shows a TravelBadge wrapped around the lambda_9 content. The
 * badge has a count of 10 and is offset 2dp horizontally and 22dp vertically.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTravelHeaderKt2 {
    @JvmField
    val lambda_8: @Composable RowScope.() -> Unit = {
        TravelBadge(
            ComposableSingletonsTravelHeaderKt.lambda_9,
            d_2.o(Modifier, 48.dp),
            BadgeType.Count(10),
            xOffset = 2.dp,
            yOffset = 22.dp
        )
    }
}
