package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.review.models.FilterChipItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// The new-args review filter screen's bars, written from their compiled forms (CloseHeaderContent,
// FilterListContent with ScreenActionLambda and ActionLambda 16, SnackbarContent, LabelContent).

/** Header with a close icon; closing leaves the stored filters as they are. */
@Composable
internal fun BottomShadowSurfaceContent(navigator: DestinationsNavigator) {
    TravelNavigatorHeader(
        stringResource(2131886531),
        TravelTheme.colors.onCanvasPrimary,
        HeaderNavigationIcon.Close(),
        { navigator.navigateUp() },
        Modifier.fillMaxWidth(),
        textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
    )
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

/** The confirm button's label. */
@Composable
internal fun LabelContent() {
    TravelText(
        stringResource(R.string.review_rewrite_btn),
        color = TravelTheme.colors.onPrimary,
        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
}

/** The error snackbar; closing it drops the error. */
@Composable
internal fun SnackbarContent(snackbarHostState: SnackbarHostState, viewModel: ProviderReviewViewModel) {
    SnackbarHost(snackbarHostState) {
        app.setting.review.SnackbarContent(snackbarHostState, viewModel::dismissError)(it)
    }
}
