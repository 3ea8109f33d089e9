package app.review.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.edit.ApiClient
import app.review.models.FilterChipItem
import app.review.models.FilterSection
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.search.flow.KeywordState
import navargs.ProviderReviewNewArgs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ProviderReviewViewModel.Factory::class)
class ProviderReviewViewModel @AssistedInject constructor(@Assisted val navArgs: ProviderReviewNewArgs, val getProviderReviewFiltersUseCase: ApiClient, val reviewFilterRepository: KeywordState,) : ViewModel() {

    /**
     * Replays the last change to any new collector.
     */
    val reviewFilters = MutableSharedFlow<ProviderDetailContents>(replay = 1)

    val filters = MutableStateFlow<TravelError?>(null)

    /**
     * Loads sections once and eagerly. Holds an empty list until the use case returns.
     */
    val uiState: StateFlow<List<FilterSection>> = flow {
        with(FilterSectionEmitter(this@ProviderReviewViewModel)) { emitSections() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The stored filters that this screen shows as chips. Recomputed when the repository emits and
     * when the sections load, so filters stored before the sections arrive are kept.
     */
    val selectedFilters = combine(reviewFilterRepository.filters, uiState) { repositoryFilters, sections ->
            val screenFilters = sections.flatMap { it.filters }
            repositoryFilters.filter { it in screenFilters }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The chips chosen on this screen: the stored ones, then each [reviewFilters] event (a chip tap
     * toggles its filter, a clear empties the choice). They reach the repository only on [confirm].
     */
    val chosenFilters: StateFlow<List<FilterChipItem>> = selectedFilters.transformLatest { saved ->
        emitAll(reviewFilters.drop(reviewFilters.replayCache.size).scan(saved) { chosen, event ->
            when (event) {
                is ChangeState -> if (event.filter in chosen) chosen - event.filter else chosen + event.filter
                FilterEvents.FilterState -> emptyList()
            }
        })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A chip tap: toggles the filter among the chosen ones. */
    fun onChipClick(filter: FilterChipItem) {
        viewModelScope.launch { FilterEmitLambda(this@ProviderReviewViewModel, filter).invokeSuspend() }
    }

    /** Clear: no chip chosen (the stored filters change only on confirm). */
    fun clearFilters() {
        viewModelScope.launch { emitFilterState() }
    }

    /** Confirm: the chosen chips become the review list's filters (stored keywords stay). */
    fun confirm(filters: List<FilterChipItem>) {
        viewModelScope.launch { ReviewFilterSyncLambda(this@ProviderReviewViewModel, filters).invokeSuspend() }
    }

    /** The error was shown: it is dropped, so it is not shown again. */
    fun dismissError() {
        filters.value = null
    }

    /** The clear event among [reviewFilters]' events. */
    sealed interface FilterEvents : ProviderDetailContents {
        data object FilterState : FilterEvents
    }

    @AssistedFactory
    interface Factory {
        fun create(navArgs: ProviderReviewNewArgs): ProviderReviewViewModel
    }
}
