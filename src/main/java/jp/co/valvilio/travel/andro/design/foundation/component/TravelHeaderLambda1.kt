/*
 * Draws an empty Box fixed at 32 by 4 dp; it has no background or children, so it only takes up
 * that space in whatever layout calls Content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object TravelHeaderLambda1 {
    @Composable
    fun Content() {
        Box(
            modifier =
                Modifier.size(
                    width = 32.dp,
                    height = 4.dp,
                ),
        )
    }
}
