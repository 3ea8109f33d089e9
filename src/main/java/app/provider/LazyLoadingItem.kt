/*
 * Renders the footer of a lazy list: an optional centered loading indicator, then an optional
 * blank gap. The two flags are independent, so the loader, the gap, both or neither may appear.
 * When shown, the gap keeps the last rows clear of a big floating map button.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.map.MapFloatingButtonType
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class LazyLoadingItem(
    val showLoading: Boolean,
    val hideSpacer: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The box fills the width so that aligning the loader to Center centers it horizontally in
        // the list row.
        if (showLoading) {
            Box(
                Modifier
                    .fillMaxWidth(),
                Alignment.TopStart
            ) {
                // The loader is padded on every side by medium2 spacing, which gives the row its
                // height beyond the 40dp icon.
                TravelLoading(
                    Modifier
                        .align(Alignment.Center)
                        .padding(TravelTheme.spacing.medium2),
                    iconSize = 40.dp
                )
            }
        }
        // The gap's minimum height is the big floating button's minimum height plus 32dp, so
        // content can scroll past the button.
        if (!hideSpacer) {
            Spacer(
                modifier = Modifier.heightIn(
                    min = TravelMapFloatingButtonDefaults.minHeight(
                        MapFloatingButtonType.Big
                    ) + 32.dp
                )
            )
        }
    }
}
