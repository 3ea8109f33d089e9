/*
 * Shows a full-width loading row for use as an item inside a lazy list, with the themed spinner
 * centred in it.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun LazyItemScope.LazyLoadingItem() {

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Center alignment overrides the box's TopStart default, so the spinner sits in the
        // middle of the row, inset by medium2 spacing.
        TravelLoading(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(TravelTheme.spacing.medium2),
            iconResourceSize = TravelTheme.iconSize.extraLarge1
        )
    }
}
