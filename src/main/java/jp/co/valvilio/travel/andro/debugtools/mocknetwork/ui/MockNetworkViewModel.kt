/*
 * Turns the repository's mock entries and enable flag into one UI state for a list-and-detail
 * screen, and routes user events back to the repository. An init coroutine maps each entity to a
 * MockNetworkItem and stores the list in mockItemsFlow for the life of viewModelScope. uiState
 * combines that list with the repository's enable flag and a locally held selected item. Edits are
 * written to the repository, whose own flow then refreshes the list. The selected item is a
 * separate copy, so onEvent patches it directly when the edited key matches.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.travel.andro.common.extension.toBoolean
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class MockNetworkViewModel(
    private val repository: MockNetworkRepository,
) : ViewModel() {

    private val mockItemsFlow = MutableStateFlow<ImmutableList<MockNetworkItem>>(
        persistentListOf(),
    )

    init {
        viewModelScope.launch {
            // A null response becomes "", a null status code becomes 200 and a null time added
            // becomes 0L, so every item carries concrete values.
            repository.selectAll()
                .map { entities ->
                    (
                        entities.map { entity ->
                            MockNetworkItem(
                                key = entity.key,
                                response = entity.response ?: "",
                                requestBody = entity.request_body,
                                activate = entity.activate.toBoolean(),
                                statusCode = entity.status_code?.toInt() ?: 200,
                                timeAdded = entity.time_added ?: 0L,
                            )
                        }
                    ).toImmutableList()
                }
                .collect { newItems ->
                    val currentItems = mockItemsFlow.value
                    // Only key sets are compared. For example, current [a,b] and new [b,a] count
                    // as equal, while new [a,b,c] does not.
                    val currentIds = currentItems.map { it.key }.toSet()
                    val newIds = newItems.map { it.key }.toSet()
                    if (currentIds != newIds) {
                        // Keys were added or removed, so the repository's list and its order are
                        // taken as they are.
                        mockItemsFlow.value = newItems
                    } else {
                        // Same set of keys: refresh the items in place, keeping the current order.
                        val updatedItems = mockItemsFlow.value.map { item ->
                            newItems.find { it.key == item.key }
                                ?: item
                        }.toImmutableList()
                        mockItemsFlow.value = updatedItems
                    }
                }
        }
    }

    private val enableMockNetworkFlow = repository.isEnableMockNetworkFlow()
    /**
     * Null means list mode. Only the navigation events and the matching-key edits in onEvent set
     * it.
     */
    private val selectedItemFlow = MutableStateFlow<MockNetworkItem?>(null)

    /**
     * This emits only after enableMockNetworkFlow produces a value. Until then, uiState holds a
     * default state with mocking off, no items and nothing selected.
     */
    val uiState = combine(mockItemsFlow, enableMockNetworkFlow, selectedItemFlow) { items, enable, selected ->
            MockNetworkUiState(
                mockItems = items,
                enableMockNetwork = enable,
                selectedItem = selected,
            )
        }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        MockNetworkUiState(),
    )

    fun onEvent(event: MockNetworkEvent) {
        when (event) {
            is MockNetworkEvent.ToggleActivate -> {
                repository.toggleActivate(event.key, event.activate)
                // The open detail item is not refreshed from the repository list, so the new
                // activate value is copied into it here.
                selectedItemFlow.value?.let { item ->
                    if (item.key == event.key) {
                        selectedItemFlow.value = item.copy(activate = event.activate)
                    }
                }
            }

            is MockNetworkEvent.UpdateStatusCode -> {
                repository.updateStatusCode(event.key, event.statusCode)
                selectedItemFlow.value?.let { item ->
                    if (item.key == event.key) {
                        selectedItemFlow.value = item.copy(statusCode = event.statusCode)
                    }
                }
            }

            is MockNetworkEvent.UpdateResponse -> {
                repository.updateResponse(event.key, event.response)
                // Same mirroring as above, for the response.
                selectedItemFlow.value?.let { item ->
                    if (item.key == event.key) {
                        selectedItemFlow.value = item.copy(response = event.response)
                    }
                }
            }

            is MockNetworkEvent.ToggleEnableMockNetwork -> {
                // Unlike the other repository writes, which are called directly, this one runs
                // inside a viewModelScope coroutine.
                viewModelScope.launch {
                    repository.setEnableMockNetwork(event.enable)
                }
            }

            MockNetworkEvent.ClearInactive -> {
                // Any resulting change to the list arrives through the selectAll flow collected in
                // init.
                repository.clearInactive()
            }

            is MockNetworkEvent.NavigateToDetail -> {
                selectedItemFlow.value = event.item
            }

            MockNetworkEvent.NavigateBack -> {
                selectedItemFlow.value = null
            }
        }
    }

}
