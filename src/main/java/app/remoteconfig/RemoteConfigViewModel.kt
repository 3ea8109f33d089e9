/*
 * Shows Firebase Remote Config entries as a searchable list. loadConfig reads every value, sorts
 * it by key into allItems, and then calls applyFilter, which writes the matching subset to
 * filteredItems. uiState republishes filteredItems and calls loadConfig when collection starts.
 * Sheet actions go through onAction: it either sets queryText and reloads, or launches
 * SubmitQueryLambda, which also ends in loadConfig. The shared state is allItems, queryText and
 * filteredItems, and only applyFilter writes filteredItems.
 */
package app.remoteconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RemoteConfigViewModel(
    val remoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    val allItems = MutableStateFlow(emptyList<RemoteConfigItem>().toImmutableList())
    val queryText = MutableStateFlow("")
    val queryTextAlias = queryText

    val filteredItems = MutableStateFlow(emptyList<RemoteConfigItem>().toImmutableList())

    /**
     * WhileSubscribed has no stop timeout here, so the upstream stops when the last collector
     * leaves. Each new first collector then reruns onStart and reloads the config, and until the
     * first emission collectors see an empty persistent list.
     */
    val uiState: StateFlow<ImmutableList<RemoteConfigItem>> = filteredItems.onStart { loadConfig() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        persistentListOf()
    )

    fun applyFilter() {
        val query = queryText.value
        // Matching is a case-sensitive substring test on either key or value: the query "time"
        // keeps key "timeout" but not "Timeout". An empty query keeps the whole list as it is.
        val filtered: ImmutableList<RemoteConfigItem> = if (query.length == 0) {
            allItems.value
        } else {
            val source = allItems.value
            val matches = ArrayList<RemoteConfigItem>()
            for (item in source) {
                if (item.key.contains(query) || item.value.contains(query)) {
                    matches.add(item)
                }
            }
            matches.toImmutableList()
        }
        filteredItems.value = filtered
    }

    /**
     * The sheet's actions: ClearAction sets the query to its key (the typed text, or "" from the
     * clear button) and reloads the filtered list; EditedValue is submitted through
     * SubmitQueryLambda, which reloads the config.
     */
    fun onAction(action: Any?) {
        when (action) {
            is EditedValue -> viewModelScope.launch {
                // The call runs in viewModelScope, so the submission is cancelled when the
                // ViewModel is cleared.
                SubmitQueryLambda(action.trimEnabled, action.value, this@RemoteConfigViewModel, action.key)()
            }
            is ClearAction -> {
                queryText.value = action.key
                loadConfig()
            }
        }
    }

    fun loadConfig() {
        viewModelScope.launch {
            val emptyMap: Map<String, String> = emptyMap()

            // remoteConfig.getAll() returns Map<String, FirebaseRemoteConfigValue>
            val remoteValues = remoteConfig.getAll()

            // Build list of combined info
            val entries = remoteValues.toList()
            // Keys are compared as plain Strings, so "Zoom" sorts before "alpha" because uppercase
            // letters have lower char codes.
            val sortedEntries = entries.sortedWith(compareBy { it.first })

            val mapped: List<RemoteConfigItem> = sortedEntries.size.let { transform ->
                val result = ArrayList<RemoteConfigItem>(transform)
                for (pair in sortedEntries) {
                    val key: String = pair.first
                    val value: FirebaseRemoteConfigValue = pair.second

                    val customMessage: String? = emptyMap.get(key)

                    val displayValue = if (customMessage == null) {
                        value.asString()
                    } else {
                        customMessage
                    }

                    val highlighted: Boolean = customMessage != null

                    result.add(RemoteConfigItem(key, displayValue, highlighted))
                }
                result
            }

            // allItems must be set before applyFilter runs, because applyFilter reads
            // allItems.value to rebuild filteredItems.
            allItems.value = mapped.toImmutableList()
            applyFilter()
        }
    }
}
