/*
 * Defines Icons.Outlined.BabySitter as a 32 by 33 dp ImageVector: one opaque dark-gray path of
 * seven closed subpaths filled EvenOdd, built on first read and cached in the private _babySitter
 * field. The getter returns the cache when it is set; otherwise it builds, stores and returns the
 * vector. A private preview passes the icon to Icon untinted and tinted black.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first builds the vector; only that getter writes it.
 */
private var _babySitter: ImageVector? = null

val Icons.Outlined.BabySitter: ImageVector
    get() {
        // Later reads return the stored instance here, so the builder below runs only while the
        // field is null.
        if (_babySitter != null) {
            return _babySitter!!
        }
        // The viewport is 32 by 33 units to match the 32 by 33 dp default size, so one path unit
        // is one dp on both axes even though the icon is not square.
        _babySitter = Builder(
            name = "BabySitter", defaultWidth = 32.0.dp, defaultHeight = 33.0.dp,
            viewportWidth = 32.0f, viewportHeight = 33.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first three subpaths lie within the large fourth one, so EvenOdd leaves each
                // of them as an unpainted hole inside it.
                moveTo(20.5917f, 20.6511f)
                horizontalLineTo(16.3587f)
                curveTo(12.6127f, 20.6511f, 9.5067f, 17.8561f, 9.0177f, 14.2421f)
                horizontalLineTo(27.9327f)
                curveTo(27.4437f, 17.8561f, 24.3377f, 20.6511f, 20.5917f, 20.6511f)
                close()
                moveTo(19.6747f, 3.9701f)
                curveTo(21.4967f, 4.1651f, 23.1597f, 4.8931f, 24.5167f, 5.9861f)
                lineTo(19.6747f, 10.8281f)
                verticalLineTo(3.9701f)
                close()
                moveTo(27.9457f, 12.2421f)
                horizontalLineTo(21.0887f)
                lineTo(25.9307f, 7.4011f)
                curveTo(27.0247f, 8.7561f, 27.7507f, 10.4191f, 27.9457f, 12.2421f)
                close()
                // The fourth subpath is the large outline that holds the three holes; it opens
                // with a quarter arc of radius 1 centred on (18.6747, 2.9171), curving down to x
                // 17.6747.
                moveTo(18.6747f, 1.9171f)
                curveTo(18.1217f, 1.9171f, 17.6747f, 2.3641f, 17.6747f, 2.9171f)
                verticalLineTo(12.2421f)
                horizontalLineTo(8.3637f)
                lineTo(3.7067f, 7.5891f)
                lineTo(2.2927f, 9.0051f)
                lineTo(6.9727f, 13.6791f)
                curveTo(7.2027f, 18.6641f, 11.3187f, 22.6511f, 16.3587f, 22.6511f)
                horizontalLineTo(20.5917f)
                curveTo(25.7787f, 22.6511f, 29.9997f, 18.4301f, 29.9997f, 13.2421f)
                curveTo(29.9997f, 6.9971f, 24.9197f, 1.9171f, 18.6747f, 1.9171f)
                close()
                // Each of the last two shapes is a pair of concentric circles, inner first: here
                // the inner radius is about 1.45 (27.9168 − 26.4678) and the outer radius 3.45
                // (26.4678 − 23.0178), so EvenOdd paints a ring 2 units wide.
                moveTo(22.4745f, 27.9168f)
                curveTo(21.6755f, 27.9168f, 21.0255f, 27.2668f, 21.0255f, 26.4678f)
                curveTo(21.0255f, 25.6678f, 21.6755f, 25.0178f, 22.4745f, 25.0178f)
                curveTo(23.2745f, 25.0178f, 23.9245f, 25.6678f, 23.9245f, 26.4678f)
                curveTo(23.9245f, 27.2668f, 23.2745f, 27.9168f, 22.4745f, 27.9168f)
                close()
                moveTo(22.4745f, 23.0178f)
                curveTo(20.5725f, 23.0178f, 19.0255f, 24.5648f, 19.0255f, 26.4678f)
                curveTo(19.0255f, 28.3698f, 20.5725f, 29.9168f, 22.4745f, 29.9168f)
                curveTo(24.3765f, 29.9168f, 25.9245f, 28.3698f, 25.9245f, 26.4678f)
                curveTo(25.9245f, 24.5648f, 24.3765f, 23.0178f, 22.4745f, 23.0178f)
                close()
                // The same two radii are repeated 8 units to the left, centred on (14.4745,
                // 26.4678).
                moveTo(14.4745f, 27.9168f)
                curveTo(13.6755f, 27.9168f, 13.0255f, 27.2668f, 13.0255f, 26.4678f)
                curveTo(13.0255f, 25.6678f, 13.6755f, 25.0178f, 14.4745f, 25.0178f)
                curveTo(15.2745f, 25.0178f, 15.9245f, 25.6678f, 15.9245f, 26.4678f)
                curveTo(15.9245f, 27.2668f, 15.2745f, 27.9168f, 14.4745f, 27.9168f)
                close()
                moveTo(14.4745f, 23.0178f)
                curveTo(12.5725f, 23.0178f, 11.0255f, 24.5648f, 11.0255f, 26.4678f)
                curveTo(11.0255f, 28.3698f, 12.5725f, 29.9168f, 14.4745f, 29.9168f)
                curveTo(16.3765f, 29.9168f, 17.9245f, 28.3698f, 17.9245f, 26.4678f)
                curveTo(17.9245f, 24.5648f, 16.3765f, 23.0178f, 14.4745f, 23.0178f)
                close()
            }
        }
            .build()
        return _babySitter!!
    }

@Preview(showBackground = true, widthDp = 480)
@Composable
private fun IconPreview() {
    TravelTheme {
        GrayBackground { // Outlined.BabySitter
            Icon(Icons.Outlined.BabySitter, Modifier.padding(20.dp))
            Icon(
                Icons.Outlined.BabySitter, Modifier.padding(20.dp), tint =
                Color.Black
            )
        }
    }
}
