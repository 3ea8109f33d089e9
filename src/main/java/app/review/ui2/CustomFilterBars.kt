package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.rpc.args.CustomFilterListResultArgs
import app.search.ui.FiltersBottomBar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import provider.data.FilterCondition
import provider.data.ReviewFilterGroup

// The review filter screen's bars and body, written from their compiled forms (TopShadowSurface2,
// HeaderContent, BottomShadowSurface2, FiltersBottomBarContent, CustomFilterListContent).

/** The code's HeaderContent: a header with a close icon; closing drops the chips chosen since the last apply. */
internal fun topShadowSurface(navigator: DestinationsNavigator, viewModel: ReviewFilterViewModel): @Composable () -> Unit = {
    TravelSurface(Modifier.shadow(TravelTheme.shadow.bottomShadow)) {
        HeaderContent(viewModel, navigator).invoke(currentComposer, 0)
    }
}

/**
 * Clear and apply. Apply stores the chosen chips and returns; isVisible blocks a second tap while
 * one is handled.
 */
internal fun bottomShadowSurface(
    isVisible: MutableState<Boolean>,
    viewModel: ReviewFilterViewModel,
    filterState: State<Set<FilterCondition>>,
    resultNavigator: ResultBackNavigator<CustomFilterListResultArgs>,
): @Composable () -> Unit = {
    TravelSurface(Modifier.shadow(TravelTheme.shadow.topShadow)) {
        FiltersBottomBar(
            onClearButtonClick = viewModel::clearFilters,
            onConfirmButtonClick = {
                if (!isVisible.value) {
                    isVisible.value = true
                    viewModel.applyFilters(filterState.value)
                    resultNavigator.navigateBack(CustomFilterListResultArgs.INSTANCE)
                    isVisible.value = false
                }
            },
            enabledClear = filterState.value.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvasLow, RectangleShape)
                .padding(
                    start = TravelTheme.spacing.medium3,
                    top = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium3,
                    bottom = TravelTheme.spacing.large1,
                ),
        )
    }
}

/** The filter sections over the whole screen; a chip tap reaches the view model. */
internal fun customFilterListContent(
    filters: List<ReviewFilterGroup>,
    selectedFilters: State<Set<FilterCondition>>,
    viewModel: ReviewFilterViewModel,
): @Composable (PaddingValues) -> Unit = {
    CustomFilterList(
        filters.toImmutableList(),
        selectedFilters.value.toImmutableSet(),
        viewModel::onChipClick,
        Modifier.fillMaxSize()
            .background(TravelTheme.colors.background, RectangleShape)
            .padding(it),
    )
}
