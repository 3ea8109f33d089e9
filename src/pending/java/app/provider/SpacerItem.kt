/*
 * Lazy-list spacer whose height comes from a stored value less two theme spacings.
 */
package app.provider

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class SpacerItem(
    val heightDp: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val density = LocalDensity.current
        // the stored value is in pixels and converted to Dp here
        val height = with(density) { heightDp.toDp() }
        // Converted height minus medium2 and small3; when the converted value is smaller than
        // those two together, the result is negative.
        Spacer(
            modifier = d_2.g(
                Modifier,
                height - TravelTheme.spacing.medium2 - TravelTheme.spacing.small3
            ),
        )
    }
}
