package app.review.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navargs.ProviderReviewOldArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import provider.data.AgeGroup
import provider.data.FilterCondition
import provider.data.TitledFilterList
import provider.data.GenderFilterList
import provider.data.MonthOfStayFilters
import provider.data.ScoreFilters
import provider.data.ReviewFilterGroup
import provider.data.FilterSectionsBuilder
import java.time.Clock
import java.time.Month
import java.time.Year
import java.time.YearMonth
import kotlin.collections.emptySet

/**
 * Builds the filter sections once, with month filters preselected for activatedMonths. Each
 * emission of the repository's filter state also emits a refresh signal.
 */
@HiltViewModel(assistedFactory = ReviewFilterViewModel.Factory::class)
class ReviewFilterViewModel @AssistedInject constructor(
    @Assisted activatedMonths: Set<Month>,
    private val reviewFilterRepository: FilterSectionsBuilder,
    private val clock: Clock
) : ViewModel() {

    val filterSections: List<ReviewFilterGroup>
    private val activeMonthFilters: List<String>
    val refreshTrigger = MutableSharedFlow<Int>(replay = 1)

    /**
     * Collection starts eagerly in viewModelScope and begins from an empty set. Because
     * refreshTrigger replays 1, a late collector still sees the last refresh.
     */
    val filterState = reviewFilterRepository.getFilterState()
        .onEach {
            refreshTrigger.emit(1)
        }.stateIn(viewModelScope, started = SharingStarted.Eagerly, emptySet())

    init {
        // monthtype filter activation
        activeMonthFilters = activatedMonths.map {
            // Each Month is paired with the clock's current year. So month 3 becomes March of
            // whatever year the injected clock reports.
            reviewFilterRepository.buildMonthFilter(
                YearMonth.of(Year.now(clock).value, it.value)
            )
        }

        filterSections = reviewFilterRepository.getFilterSections().map { section ->
            when (section) {
                is MonthOfStayFilters -> {
                    // isSelected is overwritten on every filter in the section. A filter already
                    // marked selected whose searchValue is not an active month ends up unselected.
                    section.copy(filters = section.filters.map { filter ->
                        filter.copy(isActivated = activeMonthFilters.contains(filter.searchValue))
                    })
                }

                is ScoreFilters,
                is AgeGroup,
                is GenderFilterList,
                is TitledFilterList -> section
            }
        }
    }

    /**
     * The chips chosen on this screen; they reach the repository only through [applyFilters]. Each
     * refresh (a new stored filter state, or closing without applying) resets them to the stored
     * filters.
     */
    val selectedFilters = MutableStateFlow<Set<FilterCondition>>(emptySet())

    init {
        viewModelScope.launch { refreshTrigger.collect { selectedFilters.value = reviewFilterRepository.getFilterState().first() } }
    }

    /** A chip tap: adds the filter to the chosen ones, or takes it out. */
    fun onChipClick(filter: FilterCondition) {
        selectedFilters.value = if (filter in selectedFilters.value) selectedFilters.value - filter else selectedFilters.value + filter
    }

    /** Clear: no chip chosen (the stored filters change only on apply). */
    fun clearFilters() {
        selectedFilters.value = emptySet()
    }

    /** Closing without applying: the chosen chips go back to the stored filters. */
    fun discardChanges() {
        viewModelScope.launch { refreshTrigger.emit(1) }
    }

    /** Apply: the chosen chips become the review list's filters. */
    fun applyFilters(filters: Set<FilterCondition>) {
        reviewFilterRepository.setFilters(filters)
    }

    @AssistedFactory
    interface Factory {
        fun create(navArgs: ProviderReviewOldArgs): ReviewFilterViewModel
    }
}
