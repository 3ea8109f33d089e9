/*
 * Drives the keyword search screen through one KeywordSearchState flow, which is seeded from the
 * stored histories at construction and then updated by intents. A LoadSuggestionsIntent starts a
 * delayed, cancellable suggestion fetch. History deletion and reload run directly inside
 * handleIntent and put a fresh history list into the state. Choosing a suggestion or a history row
 * sends a SearchType through the repository and navigates up. Every intent first cancels the
 * running search job, so an older suggestion fetch is stopped before the new intent acts.
 */
package app.search.keywordsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.AreaListUtil
import app.search.GetKeywordSearchHistoriesUseCase
import app.search.GetKeywordSuggestionsUseCase
import app.search.SearchSettingsUseCase
import app.result.ApiResults
import androidx.compose.ui.focus.FocusManager
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Locale
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.SearchType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class KeywordSearchViewModel(
    private val getKeywordSearchHistoryUseCase: GetKeywordSearchHistoriesUseCase,
    private val deleteKeywordSearchHistoryUseCase: SearchSettingsUseCase,
    private val getKeywordSuggestionsUseCase: GetKeywordSuggestionsUseCase,
    private val areaListUtil: AreaListUtil,
) : ViewModel() {

    /**
     * The initial state is computed once, at construction, so the history read runs on whichever
     * thread creates the ViewModel; on failure, data stays null and only the error is set.
     */
    private val stateFlow = MutableStateFlow(
        when (val result = getKeywordSearchHistoryUseCase.getKeywordSearchHistories()) {
            is ApiResults.Success -> KeywordSearchState(data = HistoriesState(result.value))
            is ApiResults.Failure -> KeywordSearchState(error = result.error)
        }
    )
    val uiState: StateFlow<KeywordSearchState> = stateFlow.asStateFlow()

    /**
     * Only the latest suggestion job is kept, and handleIntent cancels it before handling any
     * intent, deletes included.
     */
    private var searchJob: Job? = null

    fun handleIntent(intent: KeywordSearchIntent) {
        searchJob?.cancel()
        when (intent) {
            is LoadSuggestionsIntent -> {
                searchJob = viewModelScope.launch {
                    stateFlow.update { it.copy(loading = true) }
                    // Waiting 100 ms before the fetch lets rapid keystrokes cancel one another: if
                    // "a", "ab" and "abc" are typed quickly, only the "abc" job reaches the fetch.
                    delay(100)
                    try {
                        val locale = Locale.getDefault()
                        // Any Japanese default locale maps to ja-JP, whatever its country, and
                        // every other locale falls back to en-US.
                        val language =
                            if (locale.isO3Language == Locale.JAPANESE.isO3Language) "ja-JP" else "en-US"
                        when (val result = getKeywordSuggestionsUseCase.repository.fetchKeywordSuggestions(intent.newKeyword, language)) {
                            is ApiResults.Success -> {
                                // Success replaces the whole state, which clears any earlier error
                                // and history data.
                                stateFlow.update {
                                    KeywordSearchState(
                                        loading = false,
                                        data = SuggestionsState(result.value),
                                        error = null,
                                    )
                                }
                            }
                            is ApiResults.Failure -> {
                                // Failure keeps the previous data, so old histories or suggestions
                                // stay visible beside the error.
                                stateFlow.update {
                                    it.copy(
                                        loading = false,
                                        error = result.error,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A newer keyword cancels the running search; that is not an error
                        if (e !is CancellationException) throw e
                    }
                }
            }
            is DeleteHistoryIntent -> {
                // The deletion runs directly, and then the list is reloaded so the state reflects
                // the removal.
                deleteKeywordSearchHistoryUseCase.repository.deleteKeywordSearchHistory(intent.keyword)
                refreshHistories()
            }
            LoadHistoriesIntent -> {
                refreshHistories()
            }
        }
    }

    /** Hands the chosen search type to the search panel through the repository. */
    fun sendSearchType(type: SearchType) {
        viewModelScope.launch { areaListUtil.repository.sendSearchType(type) }
    }

    /** A suggestion becomes the keyword search, and the screen closes. */
    fun onSuggestionClick(suggestion: SearchSuggestion, navigator: DestinationsNavigator) {
        sendSearchType(SearchType.KeywordSearch(suggestion))
        navigator.navigateUp()
    }

    /** A history row is searched again, as a suggestion would be. */
    fun onActivateSearchHistory(
        keywordSearch: SearchType.KeywordSearch,
        navigator: DestinationsNavigator,
        focusManager: FocusManager,
    ) {
        // Focus is cleared before navigating up, which a suggestion click does not do.
        focusManager.clearFocus()
        sendSearchType(keywordSearch)
        navigator.navigateUp()
    }

    /** Deletes the history row (its search id) and reloads the list. */
    fun removeSearchHistory(data: Pair<SearchType.KeywordSearch, Long>) {
        // The pair's second value, not the keyword search, identifies the row to delete.
        handleIntent(DeleteHistoryIntent(data.second))
    }

    /**
     * Used by both deletion and explicit reloads; on failure, the existing data is kept and only
     * loading and error change.
     */
    private fun refreshHistories() {
        when (val histories = getKeywordSearchHistoryUseCase.getKeywordSearchHistories()) {
            is ApiResults.Success -> {
                stateFlow.update {
                    KeywordSearchState(
                        loading = false,
                        data = HistoriesState(histories.value),
                        error = null,
                    )
                }
            }
            is ApiResults.Failure -> {
                stateFlow.update {
                    it.copy(
                        loading = false,
                        error = histories.error,
                    )
                }
            }
        }
    }
}
