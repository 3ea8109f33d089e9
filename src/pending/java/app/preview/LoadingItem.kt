/*
 * Draws a loading row for a lazy list: a medium2 vertical spacer, then a full-size box holding a
 * large2 TravelLoading indicator.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import spacer.SpacerHeight
import spacer.VerticalSpacer

@Composable
internal fun LazyItemScope.LoadingItem() {
    VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Align.Center on the child overrides the box's TopStart default, so the indicator is
        // centred in the box.
        TravelLoading(
            modifier = Modifier.align(Alignment.Center),
            size = TravelTheme.spacing.large2,
        )
    }
}
