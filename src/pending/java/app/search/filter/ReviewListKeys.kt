/*
 * Draws a TravelSurface with the theme's bottom shadow, whose content is HomeTopBarBinder given
 * the navigator and both states unchanged.
 */
package app.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.x1_2
import androidx.compose.ui.Modifier
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

@Composable
fun ReviewListKeys(navigator: SearchNavigation, valueState: x1_2<*>, badgeState: x1_2<*>) {
    // The shadow comes from TravelTheme.shadow.bottomShadow, so changing the theme changes this
    // surface's shadow.
    TravelSurface(
        modifier = Modifier
            .shadow(shadow = TravelTheme.shadow.bottomShadow)
    ) { HomeTopBarBinder(navigator, valueState, badgeState) }
}
