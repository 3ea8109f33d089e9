package app.search.keywordsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.destination.AreaListContent
import player.PlayerController
import app.review.compose.MultiCallback
import jp.co.valvilio.travel.andro.design.foundation.component.TravelAnimatedIndeterminateLinearLoading
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInputField
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stacks the top bar and the search field in a column, with the loading bar overlaid on them in
 * the same Box.
 */
@Composable
fun SearchScreenContent(
    navigator: PlayerController,
    queryState: MutableState<String>,
    onSearchAction: KeywordSearchViewModel,
    loadingState: State<Boolean>,
) {
    // A Box is used so the loading bar overlaps the column instead of pushing it down.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AreaListContent.AreaListTopBar(
                stringResource(2131886696),
                { navigator.navigateUp() },
                Modifier.fillMaxWidth(),
                false,
            )

            // Background is applied before padding, so the canvas colour fills the padded area
            // too. The field reads queryState.value during composition, so each change to the
            // state recomposes it.
            SearchInputField(
                modifier =
                    Modifier
                        .background(
                            color = TravelTheme.colors.canvasLow,
                            shape = RectangleShape,
                        )
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.small3,
                        )
                        .fillMaxWidth()
                        .testTag("keywordSearchInputTextField"),
                leadingIcon = Icons.Outlined.Search,
                placeholderText = 2131887756,
                inputText = queryState.value,
                inputFocused = true,
                callback = MultiCallback(20, onSearchAction, queryState),
            )
        }

        // Declared after the Column, so it is drawn on top of it, pinned to the bottom-left of the
        // Box.
        TravelAnimatedIndeterminateLinearLoading(
            isLoading = loadingState.value,
            modifier =
                Modifier
                    .align(Alignment.BottomStart),
        )
    }
}
