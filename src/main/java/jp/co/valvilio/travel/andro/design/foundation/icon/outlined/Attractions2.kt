/*
 * Builds the `Icons.Outlined.Attractions2` vector on first read and caches it in a private field,
 * returning that same instance afterward. It is drawn from two separate even-odd paths: the first
 * is an outlined pin shape and the second a star inside it. Each path applies its fill rule on its
 * own, so the star's subpath never combines with the pin's subpaths to punch holes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

val Icons.Outlined.Attractions2: ImageVector
    get() {
        if (_attractions2 != null) {
            return _attractions2!!
        }
        _attractions2 = Builder(
            name = "Attractions2", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                // Inner teardrop spanning x 7 to 25 and y 4.0 to 27.62, followed by the same
                // outline 2 units larger; even-odd paints only the 2-unit band between them. Each
                // coordinate equals the `Attractions` outline's coordinate shifted down by 0.0005.
                moveTo(15.9998f, 4.0001f)
                curveTo(11.0368f, 4.0001f, 6.9998f, 8.0371f, 6.9998f, 13.0001f)
                curveTo(6.9998f, 18.4581f, 13.8098f, 25.5011f, 15.9998f, 27.6241f)
                curveTo(18.1898f, 25.5011f, 24.9998f, 18.4581f, 24.9998f, 13.0001f)
                curveTo(24.9998f, 8.0371f, 20.9628f, 4.0001f, 15.9998f, 4.0001f)
                close()
                moveTo(15.9998f, 30.0001f)
                curveTo(15.7608f, 30.0001f, 15.5208f, 29.9141f, 15.3308f, 29.7431f)
                curveTo(14.9088f, 29.3631f, 4.9998f, 20.3601f, 4.9998f, 13.0001f)
                curveTo(4.9998f, 6.9351f, 9.9348f, 2.0001f, 15.9998f, 2.0001f)
                curveTo(22.0648f, 2.0001f, 26.9998f, 6.9351f, 26.9998f, 13.0001f)
                curveTo(26.9998f, 20.3601f, 17.0908f, 29.3631f, 16.6688f, 29.7431f)
                curveTo(16.4788f, 29.9141f, 16.2388f, 30.0001f, 15.9998f, 30.0001f)
                close()
            }
            // Second path: a five-pointed star centred near (16, 13), with its top point at (16.0,
            // 8.0) and its lower points near y 17.95. Each tip is rounded by two short curves, and
            // the star sits in the pin's unpainted interior, so it shows as a solid shape.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(20.6358f, 11.4816f)
                lineTo(17.6553f, 11.0721f)
                lineTo(16.3842f, 8.2494f)
                curveTo(16.3164f, 8.0979f, 16.1659f, 8.0005f, 16.0f, 8.0005f)
                curveTo(15.8341f, 8.0005f, 15.6837f, 8.0979f, 15.6159f, 8.2494f)
                lineTo(14.3447f, 11.0719f)
                lineTo(11.3643f, 11.4816f)
                curveTo(11.2052f, 11.504f, 11.0725f, 11.6144f, 11.0217f, 11.7668f)
                curveTo(10.9708f, 11.9191f, 11.0105f, 12.0871f, 11.1242f, 12.2006f)
                lineTo(13.3219f, 14.3947f)
                lineTo(12.7711f, 17.5038f)
                curveTo(12.7421f, 17.6652f, 12.8091f, 17.8287f, 12.9431f, 17.9232f)
                curveTo(13.077f, 18.0178f, 13.2536f, 18.0261f, 13.3959f, 17.9447f)
                lineTo(16.0f, 16.4476f)
                lineTo(18.6041f, 17.9448f)
                curveTo(18.7464f, 18.0262f, 18.923f, 18.0178f, 19.0569f, 17.9233f)
                curveTo(19.1909f, 17.8287f, 19.2579f, 17.6651f, 19.2288f, 17.5038f)
                lineTo(18.678f, 14.3946f)
                lineTo(20.8758f, 12.2005f)
                curveTo(20.9894f, 12.0871f, 21.0291f, 11.9191f, 20.9783f, 11.7668f)
                curveTo(20.9274f, 11.6145f, 20.7948f, 11.5041f, 20.6358f, 11.4816f)
                close()
            }
        }.build()
        return _attractions2!!
    }

/**
 * Stays null until the getter's first read builds the vector.
 */
private var _attractions2: ImageVector? = null
