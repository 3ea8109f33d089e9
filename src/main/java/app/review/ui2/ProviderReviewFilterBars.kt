package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.review.models.FilterChipItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// The new-args review filter screen's bars, written from their compiled forms (CloseHeaderContent,
// FilterListContent with ScreenActionLambda and ActionLambda 16, SnackbarContent); the header is the code's
// CloseHeaderContent and the confirm label its LabelContent.

/** The code's CloseHeaderContent: a header with a close icon; closing leaves the stored filters as they are. */
@Composable
internal fun BottomShadowSurfaceContent(navigator: DestinationsNavigator) {
    CloseHeaderContent(navigator).invoke(currentComposer, 0)
}

/**
 * Clear and confirm. Confirm stores the chosen chips and goes back; isSheetVisible blocks a second
 * tap while one is handled.
 */
@Composable
internal fun FilterListContentLambda(
    viewModel: ProviderReviewViewModel,
    navigator: DestinationsNavigator,
    isSheetVisible: MutableState<Boolean>,
    chosenFilters: State<List<FilterChipItem>>,
) {
    FiltersBottomBar(
        onClearButtonClick = viewModel::clearFilters,
        onConfirmButtonClick = {
            if (!isSheetVisible.value) {
                isSheetVisible.value = true
                viewModel.confirm(chosenFilters.value)
                navigator.navigateUp()
                isSheetVisible.value = false
            }
        },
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

/** The error snackbar; closing it drops the error. */
@Composable
internal fun SnackbarContent(snackbarHostState: SnackbarHostState, viewModel: ProviderReviewViewModel) {
    SnackbarHost(snackbarHostState) {
        app.setting.review.SnackbarContent(snackbarHostState, viewModel::dismissError)(it)
    }
}
