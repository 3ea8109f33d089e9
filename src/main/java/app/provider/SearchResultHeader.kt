/*
 * A composable list-item header for the plan results that counts the items to show, raises any
 * load error as a snackbar, adds an empty-result banner when nothing counts, and then draws the
 * result count row.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.search.ui.showSnackbar
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import roomdetail.DisplayResultCount
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Displays search results header with result count and error banner if empty.
 */
@Composable
fun LazyItemScope.SearchResultHeader(
    viewState: FinishedState2,
    isPlanFilterEnabled: Boolean,
    filteredItemList: List<PlanListToShow>,
) {
    val error = viewState.error
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // With the plan filter on, only plans whose isPlanAvailable is true count, so three items with
    // one available give 1; with it off every item counts, available or not.
    val itemCount = if (isPlanFilterEnabled) {
        filteredItemList.count {
            it.plan.isPlanAvailable
        }
    } else {
        filteredItemList.size
    }
    // Show error snackbar if there's an error
    if (error != null) {
        // Keying the effect on the error runs the snackbar once per distinct error rather than on
        // every recomposition, and a new error object restarts it.
        LaunchedEffect(error) {
            error.showSnackbar(snackbarHostState, context)
        }
    }
    // Show error banner if no results
    if (itemCount == 0) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        ShowErrorBanner(
            text = stringResource(id = R.string.no_results_search),
        )
    }
    val modifier =
        Modifier
            .padding(
                start = TravelTheme.spacing.medium2,
                end = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium3,
                bottom = TravelTheme.spacing.medium2,
            )
    // The row is drawn even when the banner above is shown, and it always uses the PLAN tab.
    DisplayResultCount(
        numberOfRoomTypes = filteredItemList.size,
        currentRoomPlanTab = RoomPlanTab.PLAN,
        modifier = modifier,
    )
}
