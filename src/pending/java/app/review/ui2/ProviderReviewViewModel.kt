package app.review.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.edit.ApiClient as MultiRoleHolder
import app.review.models.FilterSection
import jp.co.valvilio.travel.andro.common.error.TravelError as AnyCondition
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

@OptIn(ExperimentalCoroutinesApi::class)
class ProviderReviewViewModel(val navArgs: ProviderReviewNewArgs, val getProviderReviewFiltersUseCase: MultiRoleHolder, val reviewFilterRepository: KeywordState,) : ViewModel() {

    /**
     * Replays the last change to any new collector.
     */
    val reviewFilters = MutableSharedFlow<ChangeState>(replay = 1)

    val filters = MutableStateFlow<AnyCondition?>(null)

    /**
     * uiState.value is read only when the repository emits. While uiState is still empty, every
     * filter is dropped, and a later uiState load does not recompute the selection.
     */
    val selectedFilters = reviewFilterRepository.filters
        .transformLatest { repositoryFilters ->
            val screenFilters = uiState.value.flatMap { it.filters }
            emit(repositoryFilters.filter { it in screenFilters })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * Loads sections once and eagerly. Holds an empty list until the use case returns.
     */
    val uiState: StateFlow<List<FilterSection>> = flow {
        with(FilterSectionEmitter(this@ProviderReviewViewModel)) { emitSections() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

}
