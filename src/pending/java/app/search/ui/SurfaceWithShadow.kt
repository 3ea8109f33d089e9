/*
 * Wraps caller-supplied content in a TravelSurface that carries the theme's bottom shadow, and
 * runs the content lambda inside the surface's content slot.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

@Composable
private fun SurfaceWithShadow(content: () -> Unit
){
    TravelSurface(
        modifier = Modifier
            .shadow(
                TravelTheme.shadow.bottomShadow,
            ),
    ) {
        content()
    }
}
