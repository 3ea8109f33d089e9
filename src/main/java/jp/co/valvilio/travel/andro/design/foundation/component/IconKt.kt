/*
 * Draws a design-system icon whose size follows the user's font scale, and previews three outlined
 * icons. TravelIcon turns the IconResource into a painter and multiplies the requested size by the
 * font scale, capped unless shouldLimitIconSize is false. It then passes the painter, the scaled
 * size, the tint and the description to the Material3 Icon.
 */
@file:JvmName("IconKt") // the facade name the Java forms call (ReservationConditionIcon)

package jp.co.valvilio.travel.andro.design.foundation.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Gift
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Meal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The two annotations render the same preview twice, once in the default mode and once with night
 * mode forced on.
 */
@Preview(name = "Outlined Custom Icons", showBackground = true)
@Preview(name = "Outlined Custom Icons - Night", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewIcon() {
    TravelTheme {
        // No layout container wraps the icons, so all three are emitted straight into the theme's
        // content.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Gift),
        )
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Gift),
        )
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Meal),
        )
    }
}

/**
 * The JvmName gives this function one fixed name on the JVM. The defaults for tint and
 * imageViewFontDefaultScale read composition locals, so they are taken from the calling
 * composition.
 */
@Composable
@JvmName("TravelIcon_1XjXq40")
fun TravelIcon(
    icon: IconResource,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    size: Dp = TravelIconDefaults.iconSize,
    tint: Color = LocalContentColor.current,
    flipRTL: Boolean = true,
    shouldLimitIconSize: Boolean = true,
    imageViewFontDefaultScale: Float = LocalContext.current.resources.configuration.fontScale,
) {
    val density = LocalDensity.current
    // The cap only limits from above, so a scale below 1 still shrinks the icon: 24.dp at 0.85
    // draws at 20.4.dp. At 2.0 with the cap it draws at 36.dp, and with shouldLimitIconSize false
    // it stays at 24.dp.
    val effectiveFontScale = if (shouldLimitIconSize) imageViewFontDefaultScale.coerceAtMost(1.5f) else 1f
    // The drawn size grows with the font scale: 24.dp at fontScale 1.3 becomes 31.2.dp. Scales
    // above 1.5 are capped at 1.5 when shouldLimitIconSize is set.
    Icon(
        painter = icon.toPainter(),
        contentDescription = contentDescription,
        modifier = modifier.size(size * effectiveFontScale),
        tint = tint,
    )
}
