/*
 * Lays out the keyword search header: a top bar, then a search field, with a loading bar drawn
 * over the bottom edge. The text typed in the field goes into the caller's queryState, and each
 * change is sent to KeywordSearchViewModel as an intent. The view model's loading state decides
 * whether the bar shows. SearchScreenSurface wraps this layout in a shadowed surface.
 */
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
import app.destination.AreaListTopBar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelAnimatedIndeterminateLinearLoading
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInputField
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The caller owns queryState and loadingState. This function writes only queryState and just reads
 * loadingState.
 */
@Composable
internal fun SearchScreenContent(
    navigator: DestinationsNavigator,
    queryState: MutableState<String>,
    viewModel: KeywordSearchViewModel,
    loadingState: State<Boolean>,
) {
    // Box is used so the loading bar can sit on top of the Column rather than taking space below
    // it.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the top bar's back action calls navigator.navigateUp(), which leaves this
            // screen.
            AreaListTopBar(
                stringResource(2131886696),
                { navigator.navigateUp() },
                Modifier.fillMaxWidth(),
                false,
            )

            // The field is focused when it first appears. It shows queryState.value, so the text
            // is kept in the caller's state rather than inside the field.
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
                placeholderResId = 2131887756,
                text = queryState.value,
                isFocusedOnStart = true,
                onValueChanged = { query ->
                    // An empty query shows the history again; any text asks for suggestions.
                    queryState.value = query
                    viewModel.handleIntent(if (query.isEmpty()) LoadHistoriesIntent else LoadSuggestionsIntent(query))
                },
            )
        }

        // The bar is aligned to the Box's bottom start, so it overlaps the lower edge of the
        // search field area. It is visible only while loadingState.value is true.
        TravelAnimatedIndeterminateLinearLoading(
            visible = loadingState.value,
            modifier =
                Modifier
                    .align(Alignment.BottomStart),
        )
    }
}
