/*
 * Draws the bottom bar of the news filter screen. NewsFilterSurface draws nothing unless the state
 * is Loaded with a non-empty filter list; otherwise it wraps the bar in a surface with a top
 * shadow. The current selection comes from the caller as filterValues, and the bar only reads it.
 * Clear starts a coroutine that runs a YadoNewsTagEmitter for each selected tag. Done writes the
 * selection into the repository's tags state, then calls the navigation callback with the single
 * result-args instance.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.rpc.args.YadoNewsFilterResultArgs
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.coroutines.launch

/**
 * News filter bar, shown only once the filters are loaded and not empty.
 */
@Composable
internal fun NewsFilterSurface(
    filterUiState: YadoNewsFilterViewModel.YadoNewsFilterState,
    filterViewModel: YadoNewsFilterViewModel,
    navigateResult: (YadoNewsFilterResultArgs) -> Unit,
    filterValues: Set<YadoNewsTag>,
) {
    // Nothing is drawn while the state is anything other than Loaded.
    if (filterUiState !is YadoNewsFilterViewModel.YadoNewsFilterState.Loaded) return
    val filters = filterUiState.filters
    // A null list and an empty list both end here, so no bar is drawn until at least one filter
    // exists.
    if (filters.isNullOrEmpty()) return
    TravelSurface(
        modifier = Modifier.shadow(TravelTheme.shadow.topShadow),
    ) {
        FiltersBottomBarContent(
            viewModel = filterViewModel,
            onFilterChange = navigateResult,
            selectedFilters = filterValues,
        )
    }
}

/**
 * Clear and Done over the full width (FiltersBottomBarContent): Clear unchecks every chosen tag and
 * is enabled only while one is chosen; Done keeps the choice in the news-filter repository and
 * returns to the caller.
 */
@Composable
private fun FiltersBottomBarContent(
    viewModel: YadoNewsFilterViewModel,
    onFilterChange: (YadoNewsFilterResultArgs) -> Unit,
    selectedFilters: Set<YadoNewsTag>,
) {
    // The scope is tied to this composition, so clear work still running is cancelled when the bar
    // leaves the screen.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxWidth().background(TravelTheme.colors.canvasLow).padding(
            TravelTheme.spacing.medium3, TravelTheme.spacing.medium2, TravelTheme.spacing.medium3, TravelTheme.spacing.large1,
        ),
    ) {
        // The click lambda captures the set from the composition that drew it, and the emitters
        // run one after another in a single coroutine.
        TravelGhostButton(
            textString = stringResource(R.string.filter_clear_all),
            onClick = { scope.launch { selectedFilters.forEach { YadoNewsTagEmitter(viewModel, it)() } } },
            modifier = Modifier.align(Alignment.CenterVertically).testTag("filterClearButton"),
            enabled = selectedFilters.isNotEmpty(),
        )
        // The weighted spacer takes all the free width, pushing Clear to the left edge and Done to
        // the right.
        Spacer(Modifier.weight(1F))
        // The tags are stored before the callback fires, so the repository already holds the new
        // set when navigation begins.
        TravelFilledButton(
            textString = stringResource(R.string.action_done),
            onClick = {
                viewModel.yadoNewsFilterRepository.tags.value = selectedFilters
                onFilterChange(YadoNewsFilterResultArgs.INSTANCE)
            },
            modifier = Modifier.align(Alignment.CenterVertically).testTag("filterConfirmButton"),
        )
    }
}
