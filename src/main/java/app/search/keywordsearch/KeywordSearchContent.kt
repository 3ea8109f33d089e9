/*
 * Chooses what the search area shows from the current DataState. Suggestions and histories each
 * render as a lazy list built by SuggestionListBuilder when non-empty, and each has its own
 * centred placeholder text when empty. A null state draws only an empty background box. Every
 * branch uses the canvasLow background with a rectangular shape, so the area keeps one colour as
 * the state switches.
 */
package app.search.keywordsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun KeywordSearchContent(
    value: State<DataState?>,
    viewModel: KeywordSearchViewModel,
    focusManager: FocusManager,
    navigator: DestinationsNavigator
) {
    // Reading value.value here subscribes this composable to the State, so the branch is picked
    // again each time the view model publishes new data.
    when (val dataState = value.value) {
        is SuggestionsState -> {
            // An empty suggestion list means the typed keyword matched nothing, so a bold centred
            // error line and a smaller support message replace the list.
            if (dataState.suggestions.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow, RectangleShape),
                    content = SuggestionListBuilder(1, dataState.suggestions, focusManager, viewModel, navigator),
                )
            } else {
                // The large1 horizontal padding keeps both centred messages off the screen edges;
                // the lazy list branch has no padding.
                Column(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow, RectangleShape)
                        .padding(horizontal = TravelTheme.spacing.large1),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TravelText(
                        color = TravelTheme.colors.onCanvasPrimary,
                        text = stringResource(R.string.search_input_error),
                        style = TravelTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center
                    )
                    // The small3 spacer separates the bold error line from the secondary support
                    // text beneath it.
                    Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                    TravelText(
                        color = TravelTheme.colors.onCanvasSecondary,
                        text = stringResource(R.string.support_message),
                        style = TravelTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        is HistoriesState -> {
            // Histories use the same list builder as suggestions; only the first argument and the
            // list passed in differ.
            if (dataState.histories.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow, RectangleShape),
                    content = SuggestionListBuilder(0, dataState.histories, focusManager, viewModel, navigator),
                )
            } else {
                // With no history entries, a single secondary-coloured placeholder line is shown
                // instead of a list.
                Column(
                    modifier = Modifier
                        .background(TravelTheme.colors.canvasLow, RectangleShape)
                        .padding(horizontal = TravelTheme.spacing.large1),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TravelText(
                        color = TravelTheme.colors.onCanvasSecondary,
                        text = stringResource(R.string.search_no_history_placeholder),
                        style = TravelTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // A null data state draws an empty Box with the same background, so nothing is listed and
        // no message appears.
        null -> {
            Box(
                modifier = Modifier
                    .background(TravelTheme.colors.canvasLow, RectangleShape)
            ) {}
        }
    }
}
