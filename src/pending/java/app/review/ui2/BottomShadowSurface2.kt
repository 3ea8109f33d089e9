/*
 * Draws the filter screen's bottom bar as a themed surface with the theme's top shadow. The
 * surface holds FiltersBottomBarContent, which is built from the view model, navigator, counter
 * and visibility state passed in.
 */
package app.review.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import navigation.ResultNavigator

private class BottomShadowSurface2(
    private val uiState: ReviewFilterViewModel,
    private val listState: ResultNavigator,
    private val counter: MutableState<Int>,
    private val isVisible: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val bottomShadowModifier = Modifier.shadow(TravelTheme.shadow.topShadow)
        // The states are passed as holders, not as values, so the bar content reads their current
        // values itself when it composes.
        TravelSurface(bottomShadowModifier, content = FiltersBottomBarContent(uiState, listState, counter, isVisible))
    }
}
