/*
 * Builds the top area of the provider list: one of two search headers, then an optional row of
 * chip filters. All inputs are fixed at construction and read when the composable invoke runs, so
 * a caller builds the object and calls it inside composition. isRoomGuestHeader picks the header
 * and so which callbacks must be present. The chip row appears only when chipFilters is non-null,
 * and then its four companion values become mandatory, with a missing one raising
 * IllegalArgumentException during composition.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSearchDateRoomGuestHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSearchHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlinx.collections.immutable.toImmutableList

/**
 * Nullable callbacks and values are optional only for the branch that does not use them; the
 * constructor itself accepts any combination.
 */
internal class ProviderListHeaderContent(
    private val isRoomGuestHeader: Boolean,
    private val guests: Guests,
    private val dates: Pair<LocalDate?, LocalDate?>,
    private val onSearchClick: () -> Unit,
    private val onRoomsGuestsClick: (() -> Unit)?,
    private val onCalendarClick: (() -> Unit)?,
    private val searchLabel: String,
    private val onFilterClick: () -> Unit,
    private val chipFilters: ChipFilterState?,
    private val onChipDeselect: ((BaseFilter.Filter.Standalone) -> Unit)?,
    private val sortOrder: SortOrderBasis?,
    private val onChipFilterClick: (() -> Unit)?,
    private val onChipClearClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Room-guest mode shows the counts from guests and both dates; searchLabel and
            // onFilterClick are ignored here.
            if (isRoomGuestHeader) {
                val nRooms = guests.nRooms
                val nAdults = guests.nAdults
                val kidsCount = guests.kidsCount
                val first = dates.first
                val second = dates.second
                // Both click handlers are required in this mode: if either is null, composition
                // throws before the header is drawn.
                val rooms = onRoomsGuestsClick ?: throw IllegalArgumentException("Required value was null.")
                val calendar = onCalendarClick ?: throw IllegalArgumentException("Required value was null.")
                TravelSearchDateRoomGuestHeader(
                    nRooms, nAdults, kidsCount, first, second, onSearchClick, rooms, calendar,
                )
            } else {
                // Search mode ignores the room and calendar callbacks, so they may be null here;
                // either date may be null and is passed on as is.
                val first = dates.first
                val second = dates.second
                val none = TravelTheme.shadow.none
                // The test tag gives tests a fixed handle for this full-width header.
                val headerModifier = Modifier.fillMaxWidth(1.0F).testTag("providerListTravelSearchHeader")
                TravelSearchHeader(
                    searchLabel, first, second, onSearchClick, onFilterClick, headerModifier, bottomShadow = none,
                )
            }
            // Copying to a local lets the null check smart-cast the property; when chipFilters is
            // null, neither the spacer nor the chip row is emitted.
            val filters = chipFilters
            if (filters != null) {
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                val chipFilterList = filters.toImmutableList()
                // With chips shown, each of these four values must be non-null; the first null one
                // throws IllegalArgumentException.
                val deselect = onChipDeselect ?: throw IllegalArgumentException("Required value was null.")
                val order = sortOrder ?: throw IllegalArgumentException("Required value was null.")
                val filterClick = onChipFilterClick ?: throw IllegalArgumentException("Required value was null.")
                val clearClick = onChipClearClick ?: throw IllegalArgumentException("Required value was null.")
                val theme = TravelTheme
                ProviderListComposables.ChipFilters(
                    chipFilterList,
                    order,
                    deselect,
                    filterClick,
                    clearClick,
                    Modifier
                        .padding(start = theme.spacing.medium1, bottom = theme.spacing.small3)
                        .testTag("providerListChipFilters"),
                )
            }
        }
    }
}
