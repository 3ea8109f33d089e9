/*
 * Wraps the area list header in a TravelSurface drawn with the theme's bottom shadow. Every
 * argument goes unchanged to AreaListContent2, which decides what to draw from the state.
 */
package app.destination

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import player.PlayerController

@Composable
internal fun AreaListSurface(
    state: State<AreaListState>,
    listener: NavigationAction,
    controller: SearchAreaViewModel,
    searchSource: PlayerController,
    pagerState: PagerState,
    currentPage: MutableIntState,
) {
    // The shadow comes from the theme's bottomShadow value, so it follows whatever TravelTheme
    // provides.
    TravelSurface(
        modifier = Modifier.shadow(
            TravelTheme.shadow.bottomShadow,
        ),
    ) {
        // Arguments are forwarded in the same order they arrive. The state is passed as a State,
        // not read here, so the read happens inside AreaListContent2.
        AreaListContent2(
            state,
            listener,
            controller,
            searchSource,
            pagerState,
            currentPage
        )
    }
}
