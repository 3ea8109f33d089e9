/*
 * Snapshot of the mock-network screen: the item list, the global mock switch and an optional
 * selected item.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MockNetworkUiState(
    val mockItems: ImmutableList<MockNetworkItem> = persistentListOf(),
    val enableMockNetwork: Boolean = false,
    val selectedItem: MockNetworkItem? = null,
) {
    /**
     * A non-null selection means detail view.
     */
    val isDetailMode: Boolean get() = selectedItem != null
}
