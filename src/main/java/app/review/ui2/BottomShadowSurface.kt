/*
 * Renders a TravelSurface with the theme's bottom shadow and fills it with
 * BottomShadowSurfaceContent, passing the navigator straight through so that the content, not this
 * wrapper, drives any navigation.
 */
package app.review.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun BottomShadowSurface(navigator: DestinationsNavigator) {
    TravelSurface(
        modifier = Modifier.shadow(TravelTheme.shadow.bottomShadow),
        content = {
            BottomShadowSurfaceContent(navigator)
        },
    )
}
