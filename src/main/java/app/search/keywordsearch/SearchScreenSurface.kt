/*
 * Wraps SearchScreenContent in a TravelSurface with the theme's bottom shadow, so the header looks
 * raised above the content below it. The class just holds the navigator, query state, view model
 * and loading state, and passes them through unchanged when Content is composed.
 */
package app.search.keywordsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Holds the dependencies, so the caller can build the surface once and call Content from
 * composition.
 */
internal class SearchScreenSurface(
    private val navigator: DestinationsNavigator,
    private val queryState: MutableState<String>,
    private val viewModel: KeywordSearchViewModel,
    private val loadingState: State<Boolean>,
) {
    /**
     * Must be called from a composable context. It adds no state of its own.
     */
    @Composable
    fun Content() {
        TravelSurface(
            modifier = Modifier.shadow(TravelTheme.shadow.bottomShadow),
            content = {
                SearchScreenContent(
                    navigator = navigator,
                    queryState = queryState,
                    viewModel = viewModel,
                    loadingState = loadingState,
                )
            },
        )
    }
}
