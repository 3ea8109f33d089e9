package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import collections.ChipFilterState
import defaults.ChipFilterStates

data class MockNetworkUiState(
    val mockItems: ChipFilterState = ChipFilterStates.EMPTY,
    val enableMockNetwork: Boolean = false,
    val selectedItem: MockNetworkItem? = null,
) {
    /**
     * Detail view shows whenever an item is selected; clearing the selection returns to the list.
     */
    val isDetailMode: Boolean get() = selectedItem != null
}
