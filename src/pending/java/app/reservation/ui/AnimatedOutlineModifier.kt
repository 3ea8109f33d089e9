/*
 * Builds a modifier that draws an outline whose alpha animates toward 0.7 or 0, depending on a
 * flag read from the config. The theme radius, spacing, outline color and density are captured
 * into a draw callback, which is passed with the incoming modifier to a_2.c.
 */
package app.reservation.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import v.L0_2

class AnimatedOutlineModifier(private val config: L0_2) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Fixed offset of 200 handed to the draw callback as a float.
        val offset = 200.toFloat()
        val small = TravelTheme.radius.small
        val small3 = TravelTheme.spacing.small3
        val outline = TravelTheme.colors.outline
        val density = LocalDensity.current
        // Fades the outline in quickly while active and out slowly afterwards.
        val animatedAlpha = animateFloatAsState(
            if (config.f.a()) 0.7f else 0f, tween(
                if (config.f.a()) 150 else 1000
            ), label = ""
        )
        // animatedAlpha is the State object rather than its value, so animation frames do not
        // rebuild the callback; it is rebuilt only when a theme value, the config or the density
        // changes.
        val function = remember(animatedAlpha, small3, config, small, density, outline) {
            OutlineDrawCallback(small3, offset, config, small, density, outline, animatedAlpha, 1)
        }
        return a_2.c(modifier, function)
    }
}
