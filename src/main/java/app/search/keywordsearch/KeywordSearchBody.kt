/*
 * Lays out the search body as a full-size TravelSurface and passes its data, view model, focus
 * manager and navigator on to KeywordSearchContent.
 */
package app.search.keywordsearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun KeywordSearchBody(
    dataState: State<DataState?>,
    viewModel: KeywordSearchViewModel,
    focusManager: FocusManager,
    navigator: DestinationsNavigator,
    paddingValues: PaddingValues
) {
    // The scaffold's padding is applied before imePadding, so the keyboard inset is added inside
    // the scaffold's insets rather than replacing them.
    TravelSurface(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .imePadding()
    ) {
        KeywordSearchContent(dataState, viewModel, focusManager, navigator)
    }
}
