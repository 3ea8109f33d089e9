package app.review.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import provider.data.AgeGroupFilters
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
class ReviewFilterViewModel(
    activatedMonths: Set<Month>,
    private val reviewFilterRepository: FilterSectionsBuilder,
    private val clock: Clock
) : ViewModel() {

    private val filterSections: List<ReviewFilterGroup>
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
                is TitledFilterList -> {
                    // isSelected is overwritten on every filter in the section. A filter already
                    // marked selected whose searchValue is not an active month ends up unselected.
                    section.copy(filters = section.filters.map { filter ->
                        filter.copy(isSelected = activeMonthFilters.contains(filter.searchValue))
                    })
                }

                is ScoreFilters,
                is AgeGroupFilters,
                is GenderFilterList,
                is MonthOfStayFilters -> section
            }
        }
    }
}
