/*
 * Draws the header area as a themed surface with the theme's bottom shadow. The surface holds
 * HeaderContent, which is built from the filter view model and the player controller.
 */
package app.review.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import player.PlayerController

private class TopShadowSurface2(
    private val uiState: ReviewFilterViewModel,
    private val action: PlayerController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val topShadowModifier = Modifier.shadow(TravelTheme.shadow.bottomShadow)
        // A new HeaderContent is built each time this surface composes.
        TravelSurface(topShadowModifier, content = HeaderContent(uiState, action))
    }
}
