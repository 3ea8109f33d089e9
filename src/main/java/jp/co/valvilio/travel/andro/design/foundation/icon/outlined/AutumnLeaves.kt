/*
 * Defines Icons.Outlined.AutumnLeaves as a 32 by 32 dp ImageVector holding one opaque dark-gray
 * path, built on first read and then kept in the private _autumnLeaves field. The getter returns
 * the cached vector if there is one. Otherwise it runs ImageVector.Builder with two closed
 * subpaths under EvenOdd fill, stores the result and returns it. A private preview passes the icon
 * to Icon twice inside TravelTheme and GrayBackground, once untinted and once tinted black.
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
 * Null until the getter first builds the vector; the field is file-private, so only that getter
 * writes it, and nothing resets it.
 */
private var _autumnLeaves: ImageVector? = null

val Icons.Outlined.AutumnLeaves: ImageVector
    get() {
        // Every read after the first returns here, so the path data below runs only while the
        // field is still null; the !! holds because the field was just checked.
        if (_autumnLeaves != null) {
            return _autumnLeaves!!
        }
        // The viewport matches the default size, 32 units over 32 dp, so one path unit is one dp
        // at default size; drawn at 64 dp, the point (16.0978, 5.0707) lands near (32.2, 10.1) dp.
        _autumnLeaves = Builder(
            name = "AutumnLeaves", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Color(0xFF333333) is ARGB with alpha FF, so the fill is fully opaque; with stroke
            // null, the width, cap, join and miter settings have nothing to act on.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first subpath is the smaller outline and lies inside the second, so under
                // EvenOdd the area within both is covered twice and left unpainted; only the band
                // between the two outlines is filled.
                moveTo(21.9038f, 22.5037f)
                // curveTo takes two control points and then the end point of a cubic Bézier that
                // starts at the current point.
                curveTo(21.4988f, 22.7527f, 21.3248f, 23.2537f, 21.4888f, 23.7007f)
                lineTo(22.3438f, 26.0327f)
                lineTo(17.0978f, 24.2787f)
                verticalLineTo(21.8427f)
                lineTo(21.7498f, 19.3157f)
                curveTo(22.2348f, 19.0527f, 22.4148f, 18.4447f, 22.1508f, 17.9597f)
                curveTo(21.8868f, 17.4757f, 21.2818f, 17.2957f, 20.7948f, 17.5587f)
                lineTo(17.0978f, 19.5657f)
                verticalLineTo(12.8957f)
                // These two curves make a half-round end of radius 1 centred on (16.0978,
                // 12.8957), running from x 17.0978 over y 11.8957 to x 15.0978 and closing a strip
                // 2 units wide.
                curveTo(17.0978f, 12.3427f, 16.6508f, 11.8957f, 16.0978f, 11.8957f)
                curveTo(15.5458f, 11.8957f, 15.0978f, 12.3427f, 15.0978f, 12.8957f)
                verticalLineTo(19.5657f)
                lineTo(11.4018f, 17.5587f)
                curveTo(10.9148f, 17.2957f, 10.3088f, 17.4757f, 10.0458f, 17.9597f)
                curveTo(9.7818f, 18.4447f, 9.9618f, 19.0527f, 10.4468f, 19.3157f)
                lineTo(15.0978f, 21.8427f)
                verticalLineTo(24.2727f)
                lineTo(9.3708f, 26.1417f)
                lineTo(9.9608f, 23.5807f)
                curveTo(10.0508f, 23.1847f, 9.8938f, 22.7727f, 9.5608f, 22.5377f)
                lineTo(5.0948f, 19.3987f)
                lineTo(6.3638f, 18.0097f)
                curveTo(6.6738f, 17.6707f, 6.7128f, 17.1657f, 6.4598f, 16.7827f)
                lineTo(5.2088f, 14.8907f)
                lineTo(6.5808f, 15.0317f)
                curveTo(7.1128f, 15.0787f, 7.5748f, 14.7297f, 7.6678f, 14.2147f)
                lineTo(7.9718f, 12.5297f)
                lineTo(11.4028f, 14.6477f)
                curveTo(11.7418f, 14.8567f, 12.1718f, 14.8457f, 12.4978f, 14.6187f)
                curveTo(12.8248f, 14.3927f, 12.9858f, 13.9937f, 12.9098f, 13.6047f)
                lineTo(11.8788f, 8.3437f)
                lineTo(12.7388f, 8.8887f)
                curveTo(12.9708f, 9.0357f, 13.2548f, 9.0807f, 13.5178f, 9.0137f)
                curveTo(13.7838f, 8.9467f, 14.0098f, 8.7737f, 14.1448f, 8.5347f)
                lineTo(16.0978f, 5.0707f)
                lineTo(18.0508f, 8.5347f)
                curveTo(18.1858f, 8.7737f, 18.4128f, 8.9467f, 18.6778f, 9.0137f)
                curveTo(18.9418f, 9.0807f, 19.2238f, 9.0357f, 19.4578f, 8.8887f)
                lineTo(20.3178f, 8.3437f)
                lineTo(19.2868f, 13.6047f)
                curveTo(19.2108f, 13.9937f, 19.3718f, 14.3927f, 19.6988f, 14.6187f)
                curveTo(20.0248f, 14.8447f, 20.4548f, 14.8557f, 20.7938f, 14.6477f)
                lineTo(24.2238f, 12.5297f)
                lineTo(24.5298f, 14.2157f)
                curveTo(24.6248f, 14.7297f, 25.0968f, 15.0797f, 25.6168f, 15.0317f)
                lineTo(26.9878f, 14.8907f)
                lineTo(25.7378f, 16.7837f)
                curveTo(25.4848f, 17.1657f, 25.5238f, 17.6707f, 25.8338f, 18.0097f)
                lineTo(27.0508f, 19.3437f)
                lineTo(21.9038f, 22.5037f)
                close()
                // moveTo begins the larger outer subpath with no line joining it to the closed
                // inner one.
                moveTo(29.8418f, 13.1607f)
                curveTo(29.6418f, 12.8307f, 29.2618f, 12.6507f, 28.8838f, 12.6847f)
                lineTo(26.3328f, 12.9467f)
                lineTo(25.9308f, 10.7307f)
                curveTo(25.8718f, 10.4047f, 25.6558f, 10.1297f, 25.3538f, 9.9957f)
                curveTo(25.0518f, 9.8597f, 24.7038f, 9.8827f, 24.4218f, 10.0587f)
                lineTo(21.6898f, 11.7437f)
                lineTo(22.7278f, 6.4487f)
                curveTo(22.8048f, 6.0577f, 22.6408f, 5.6567f, 22.3108f, 5.4317f)
                curveTo(21.9818f, 5.2057f, 21.5498f, 5.1987f, 21.2118f, 5.4117f)
                lineTo(19.2768f, 6.6367f)
                lineTo(16.9688f, 2.5437f)
                curveTo(16.6138f, 1.9147f, 15.5828f, 1.9147f, 15.2268f, 2.5437f)
                lineTo(12.9198f, 6.6367f)
                lineTo(10.9848f, 5.4117f)
                curveTo(10.6458f, 5.1987f, 10.2148f, 5.2057f, 9.8848f, 5.4317f)
                curveTo(9.5548f, 5.6567f, 9.3908f, 6.0577f, 9.4678f, 6.4487f)
                lineTo(10.5068f, 11.7437f)
                lineTo(7.7748f, 10.0587f)
                curveTo(7.4928f, 9.8827f, 7.1428f, 9.8597f, 6.8418f, 9.9957f)
                curveTo(6.5408f, 10.1307f, 6.3248f, 10.4047f, 6.2648f, 10.7317f)
                lineTo(5.8638f, 12.9467f)
                lineTo(3.3118f, 12.6847f)
                curveTo(2.9248f, 12.6497f, 2.5538f, 12.8307f, 2.3538f, 13.1607f)
                curveTo(2.1538f, 13.4917f, 2.1618f, 13.9077f, 2.3758f, 14.2317f)
                lineTo(4.3618f, 17.2357f)
                lineTo(2.8518f, 18.8877f)
                curveTo(2.6588f, 19.1007f, 2.5648f, 19.3857f, 2.5958f, 19.6707f)
                curveTo(2.6278f, 19.9567f, 2.7798f, 20.2147f, 3.0148f, 20.3807f)
                lineTo(7.8608f, 23.7867f)
                lineTo(7.0248f, 27.4157f)
                curveTo(6.9438f, 27.7677f, 7.0578f, 28.1347f, 7.3248f, 28.3787f)
                curveTo(7.5908f, 28.6217f, 7.9638f, 28.7007f, 8.3098f, 28.5917f)
                lineTo(15.0978f, 26.3767f)
                verticalLineTo(28.9997f)
                // A matching radius-1 half-round centred on (16.0978, 28.9997) joins x 15.0978 to
                // x 17.0978 at the bottom, reaching y 29.9997.
                curveTo(15.0978f, 29.5527f, 15.5458f, 29.9997f, 16.0978f, 29.9997f)
                curveTo(16.6508f, 29.9997f, 17.0978f, 29.5527f, 17.0978f, 28.9997f)
                verticalLineTo(26.3877f)
                lineTo(23.6818f, 28.5887f)
                curveTo(23.7868f, 28.6237f, 23.8928f, 28.6407f, 23.9998f, 28.6407f)
                curveTo(24.2648f, 28.6407f, 24.5248f, 28.5337f, 24.7168f, 28.3367f)
                curveTo(24.9848f, 28.0617f, 25.0708f, 27.6567f, 24.9378f, 27.2957f)
                lineTo(23.6478f, 23.7797f)
                lineTo(29.1298f, 20.4147f)
                curveTo(29.3828f, 20.2587f, 29.5538f, 19.9967f, 29.5958f, 19.7017f)
                curveTo(29.6378f, 19.4067f, 29.5458f, 19.1077f, 29.3438f, 18.8877f)
                lineTo(27.8358f, 17.2357f)
                lineTo(29.8208f, 14.2307f)
                curveTo(30.0348f, 13.9077f, 30.0428f, 13.4917f, 29.8418f, 13.1607f)
                close()
            }
        }
            .build()
        // This is the same instance that later reads get from the early return.
        return _autumnLeaves!!
    }

/**
 * Preview only, 480 dp wide with a background shown; it is private and plays no part in building
 * the vector.
 */
@Preview(showBackground = true, widthDp = 480)
@Composable
private fun IconPreview() {
    TravelTheme {
        GrayBackground { // Outlined.AutumnLeaves
            Icon(Icons.Outlined.AutumnLeaves, Modifier.padding(20.dp))
            // Passing tint = Color.Black lets the preview compare the icon without and with an
            // explicit tint.
            Icon(
                Icons.Outlined.AutumnLeaves,
                Modifier.padding(20.dp),
                tint = Color.Black,
            )
        }
    }
}
