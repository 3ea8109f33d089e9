package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.filter2.ApplyFilterCommandLambda
import app.search.filter2.ChangeState
import app.search.filter2.ClearFilters
import app.search.filter2.FetchFiltersUseCase
import app.search.filter2.SetNewFiltersUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import jp.co.valvilio.travel.andro.search.data.GetFilterState
import jp.co.valvilio.travel.andro.search.data.repository.SelectedFiltersRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The filter list's view model, written from its callers (FilterListScreen, its compiled-form
 * bottom bar, click handlers and applyFilters): the page's filters from the server, and a selection
 * edited here, seeded from the page's saved selection and saved for the page only on Done.
 */
@HiltViewModel(assistedFactory = FilterViewModel.Factory::class)
class FilterViewModel @AssistedInject internal constructor(
    @Assisted val filterPageType: FilterPageType,
    fetchFiltersUseCase: FetchFiltersUseCase,
    selectedFiltersRepository: SelectedFiltersRepository,
    internal val setSelectedFiltersUseCase: SetNewFiltersUseCase,
) : ViewModel() {

    private val filterState: StateFlow<GetFilterState> = fetchFiltersUseCase.fetchFilters(filterPageType)
        .stateIn(viewModelScope, SharingStarted.Eagerly, GetFilterState.Loading)

    /** The page's filter groups (empty while loading or after an error). */
    val filters: StateFlow<ImmutableList<BaseFilter>> = filterState
        .map { (it as? GetFilterState.Success)?.data.orEmpty().toImmutableList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /** The load error, shown once in a snackbar. */
    val uiErrorState: StateFlow<TravelError?> = filterState
        .map { (it as? GetFilterState.Error)?.travelError }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val selectedFilters = MutableStateFlow(selectedFiltersRepository.getSelectedFilters(filterPageType).orEmpty())

    val filtersCount: StateFlow<Int> = selectedFilters.map { it.size }
        .stateIn(viewModelScope, SharingStarted.Eagerly, selectedFilters.value.size)

    /** The selected price bounds; null where there is no limit. */
    val priceRange: StateFlow<Pair<BigDecimal?, BigDecimal?>> = selectedFilters.map(::pricesOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, pricesOf(selectedFilters.value))

    /** A chip was tapped: the code's command rules (ApplyFilterCommandLambda) toggle it, its group's members with it. */
    fun onChipClick(filter: BaseFilter.Filter, isSelected: Boolean) {
        selectedFilters.value = ApplyFilterCommandLambda()(selectedFilters.value, ChangeState(filter, isSelected))
    }

    /** The price bounds changed; a range without any limit is no filter. */
    fun onPriceRangeChange(min: BigDecimal?, max: BigDecimal?) {
        val price = BaseFilter.Filter.Standalone.PriceRange(min?.toFloat(), max?.toFloat()).parse()
        val others = selectedFilters.value.filterNot { it is BaseFilter.Filter.Standalone.PriceRange }
        selectedFilters.value = if (price.isSelected()) listOf(price) + others else others
    }

    /** One price bound typed or slid, the other kept (written from PriceRangeInputCallback and FilterActionHandler kind 1). */
    fun setMinPrice(min: BigDecimal?) = onPriceRangeChange(min, pricesOf(selectedFilters.value).second)

    fun setMaxPrice(max: BigDecimal?) = onPriceRangeChange(pricesOf(selectedFilters.value).first, max)

    fun clearFilters() {
        selectedFilters.value = ApplyFilterCommandLambda()(selectedFilters.value, ClearFilters)
    }

    /** Saves the selection for the page (and its child pages). */
    suspend fun setFilterListClick(filters: List<BaseFilter.Filter>) = applyFilters(this, filters)

    private fun pricesOf(filters: List<BaseFilter.Filter>): Pair<BigDecimal?, BigDecimal?> =
        filters.filterIsInstance<BaseFilter.Filter.Standalone.PriceRange>().firstOrNull()
            .let { it?.minPrice?.toBigDecimal() to it?.maxPrice?.toBigDecimal() }

    /** Hilt's assisted factory: the screen hands it the page type. */
    @AssistedFactory
    interface Factory {
        fun create(filterPageType: FilterPageType): FilterViewModel
    }
}
