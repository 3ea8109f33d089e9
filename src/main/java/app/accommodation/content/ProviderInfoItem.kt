/*
 * Draws the first section of the detail list: provider name, stay dates, check-in and check-out
 * times and media, all passed to ProviderInformation straight from the nav-args state.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderInfoItem(private val state: AccommodationContentNavArgs) {
    /**
     * There is no early return, unlike most sibling items, so this section is always drawn.
     * state.media is passed in as imageUrl.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // No divider is drawn above this item; top padding alone separates it. finalCheckInTime is
        // passed in as checkInTimeEnd.
        ProviderInformation(
            providerName = state.providerName,
            checkInDate = state.checkInDate,
            checkOutDate = state.checkOutDate,
            checkInTime = state.checkInTime,
            checkInTimeEnd = state.finalCheckInTime,
            checkOutTime = state.checkOutTime,
            imageUrl = state.media,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2)
        )
    }
}
