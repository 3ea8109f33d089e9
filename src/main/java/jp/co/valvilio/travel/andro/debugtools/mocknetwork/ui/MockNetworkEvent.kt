/*
 * Events the mock network screen can emit: edits to one entry, which carry that entry's string
 * key, a global enable switch, navigation to a detail view or back, and clearing inactive entries.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

interface MockNetworkEvent {
    data class ToggleActivate(val key: String, val activate: Boolean) : MockNetworkEvent
    data class ToggleEnableMockNetwork(val enable: Boolean) : MockNetworkEvent
    data class UpdateResponse(val key: String, val response: String) : MockNetworkEvent
    data class UpdateStatusCode(val key: String, val statusCode: Int) : MockNetworkEvent
    data class NavigateToDetail(val item: MockNetworkItem) : MockNetworkEvent
    data object NavigateBack : MockNetworkEvent
    data object ClearInactive : MockNetworkEvent
}
