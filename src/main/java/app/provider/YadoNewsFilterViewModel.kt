package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ReservationCache
import provider.data.YadoNewsTagUsage

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = YadoNewsFilterViewModel.Factory::class)
class YadoNewsFilterViewModel @AssistedInject constructor(
    @Assisted val yadoId: Long,
    val yadoNewsFilterRepository: ReservationCache,
    getYadoNewsFilterUseCase: GetYadoNewsFilterUseCase
) : ViewModel() {

    /** Tag chip taps (ChangeStateAction) on the filter screen. */
    val filterState: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1)

    /**
     * Holds Loading until the use-case collector first emits.
     * Collection lives in this view model's scope.
     */
    val filterUiState: StateFlow<YadoNewsFilterState> = flow<YadoNewsFilterState> {
        ResultStateCollector(getYadoNewsFilterUseCase, this@YadoNewsFilterViewModel)(this)
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        YadoNewsFilterState.Loading
    )

    /**
     * The tags chosen on this screen: the repository's choice, then each chip tap toggles its tag.
     * Starts as an empty set until the repository's filter flow emits.
     */
    val filterValues: StateFlow<Set<YadoNewsTag>> = yadoNewsFilterRepository.filterFlow.transformLatest { saved ->
        filterState.resetReplayCache()
        emitAll(filterState.scan(saved) { selected, action ->
            val tag = (action as ChangeStateAction).tag
            if (tag in selected) selected - tag else selected + tag
        })
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptySet()
    )

    /** What the filter screen shows: loading, the tags with their news counts, or the load error. */
    sealed interface YadoNewsFilterState {
        data object Loading : YadoNewsFilterState

        data class Loaded(val filters: List<YadoNewsTagUsage>?) : YadoNewsFilterState

        data class Error(val error: TravelError) : YadoNewsFilterState
    }

    /** Hilt's assisted factory: the screen hands it the accommodation's id. */
    @AssistedFactory
    interface Factory {
        fun create(yadoId: Long): YadoNewsFilterViewModel
    }
}
