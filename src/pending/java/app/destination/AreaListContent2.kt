/*
 * Picks the header above the destination area list from the current AreaListState. A loaded
 * non-root area gets a title bar with the area's name, a CapturedLambda built from the view model,
 * pager state and page counter, and a trailing close button. Root and error nodes get a fixed
 * title bar stacked over a search input. EmptyReviewContent draws nothing. Reading the state
 * through the delegate makes this recompose whenever the state changes.
 */
package app.destination

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dispatch.CapturedLambda
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInput
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import player.PlayerController

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AreaListContent2(
    state: State<AreaListState>,
    listener: NavigationAction,
    controller: SearchAreaViewModel,
    searchSource: PlayerController,
    pagerState: PagerState,
    currentPage: MutableIntState,
) {
    val clearedState by state
    // clearedState is a delegated local, and smart casts don't work on delegated properties. That
    // is why the NonRoot branch casts explicitly to reach area.
    when (clearedState) {
        is AreaListState.Loaded.NonRoot -> AreaListTopBar(
            (clearedState as AreaListState.Loaded.NonRoot).area.name,
            CapturedLambda(controller, pagerState, currentPage, 14),
            Modifier
                .fillMaxWidth()
                .testTag("destinationSectionSubTitleBar"),
            false,
        ) {
            // The trailing slot shows the close button, which fires the same listener the caller
            // passed in.
            AreaListCloseButton(listener)
        }

        is RootNode, is ErrorNode -> {
            Column {
                // This bar uses a fixed title string, not an area name. The caller's listener goes
                // in the slot where the non-root bar takes its CapturedLambda.
                AreaListTopBar(
                    stringResource(R.string.s5_search_screen_search_input_title_text),
                    listener,
                    Modifier.fillMaxWidth(),
                    true,
                )
                // The field starts with empty text. Its action is a separate NavigationAction
                // built from the view model, the player controller and 1, not the caller's
                // listener.
                SearchInput(
                    R.string.s5_search_screen_search_input_placeholder_active,
                    "",
                    Modifier
                        .background(TravelTheme.colors.canvasLow)
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.small3
                        )
                        .fillMaxWidth()
                        .testTag("destinationSearchInputTextField"),
                    Icons.Outlined.Search,
                    R.string.accessibility_search_button,
                    NavigationAction(controller, searchSource, 1),
                )
            }
        }

        is EmptyReviewContent -> {}
    }
}
