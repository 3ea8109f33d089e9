package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * News filter bar, shown only once the filters are loaded and not empty.
 */
@Composable
internal fun NewsFilterSurface(
    filterState: State<YadoNewsFilterViewModel.YadoNewsFilterState?>,
    viewModel: YadoNewsFilterViewModel?,
    onFilterClick: (String) -> Unit,
    navState: State<String>,
) {
    // Nothing is drawn while the state is null or anything other than Loaded.
    if (filterState.value !is YadoNewsFilterViewModel.YadoNewsFilterState.Loaded) return
    val filters = (filterState.value as YadoNewsFilterViewModel.YadoNewsFilterState.Loaded).filters
    // A loaded but null or empty filter list also draws nothing, so the bar never shows as an
    // empty shadowed surface.
    if (filters.isNullOrEmpty()) return
    TravelSurface(
        modifier = Modifier.shadow(TravelTheme.shadow.topShadow),
    ) {
        FiltersBottomBarContent(
            viewModel = viewModel,
            onFilterClick = onFilterClick,
            navState = navState,
        )
    }
}
