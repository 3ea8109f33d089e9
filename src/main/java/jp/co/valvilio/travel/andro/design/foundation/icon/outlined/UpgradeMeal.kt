/*
 * Builds an outlined vector icon the first time the UpgradeMeal extension property on
 * Icons.Outlined is read, then keeps it in a file-private cache for every later read. The getter
 * feeds five filled paths on a 32 by 32 viewport through ImageVector.Builder, stores the built
 * image in _upgradeMeal and only then returns it, because the final return relies on that cache
 * being non-null. A private preview composable reads the property inside TravelTheme to show the
 * result.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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
 * Holds the built icon. It is null until the getter first runs, and only the getter assigns it, so
 * every later read returns the same ImageVector instance.
 */
private var _upgradeMeal: ImageVector? = null

/**
 * 飲食付きアップグレード
 */
val Icons.Outlined.UpgradeMeal: ImageVector
    get() {
        // Fast path: once the icon is built, it is returned without replaying any path data.
        if (_upgradeMeal != null) {
            return _upgradeMeal!!
        }
        // Default size equals viewport size, so at the default 32 dp one viewport unit is exactly
        // 1 dp; drawn at 48 dp, each unit becomes 1.5 dp.
        _upgradeMeal = Builder(
            name = "UpgradeMeal", defaultWidth = 32.0.dp, defaultHeight =
            32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // All five paths use the same opaque fill with stroke set to null, so the stroke
            // width, cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // One closed outline: two upright bars, x 2.02 to 4.03 and x 7.70 to 9.71, with
                // rounded tops near y 5.12. They are joined below y 12.69 and continue as a single
                // stem from x 4.82 to 6.83 down to y 27.07.
                moveTo(x = 9.7113f, y = 11.2713f)
                verticalLineTo(6.1747f)
                curveTo(9.7113f, 5.6054f, 9.2503f, 5.1237f, 8.7054f, 5.1237f)
                curveTo(8.1606f, 5.1237f, 7.6996f, 5.6054f, 7.6996f, 6.1747f)
                verticalLineTo(11.3153f)
                curveTo(7.6996f, 12.0597f, 7.1129f, 12.693f, 6.4005f, 12.693f)
                horizontalLineTo(5.33f)
                curveTo(4.6177f, 12.693f, 4.031f, 12.0596f, 4.031f, 11.3153f)
                lineTo(4.0313f, 6.1747f)
                curveTo(4.0313f, 5.6054f, 3.5703f, 5.1237f, 3.0254f, 5.1237f)
                curveTo(2.4805f, 5.1237f, 2.0195f, 5.6054f, 2.0195f, 6.1747f)
                lineTo(2.0195f, 11.3153f)
                curveTo(2.0195f, 13.1981f, 3.2948f, 14.7309f, 4.8177f, 14.7309f)
                verticalLineTo(27.0737f)
                lineTo(6.8294f, 27.0736f)
                verticalLineTo(14.7309f)
                curveTo(8.4195f, 14.7309f, 9.7113f, 13.198f, 9.7113f, 11.2713f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // Separate rounded bar spanning x 5.02 to 6.71 and y 5.06 to 11.26. It sits in the
                // gap between the first outline's bars (x 4.03 to 7.70), which stays open above y
                // 12.69, so the two shapes do not overlap.
                moveTo(5.865f, 11.2577f)
                curveTo(6.321f, 11.2577f, 6.7068f, 10.8545f, 6.7068f, 10.378f)
                verticalLineTo(5.9436f)
                curveTo(6.7068f, 5.4671f, 6.321f, 5.064f, 5.865f, 5.064f)
                curveTo(5.409f, 5.064f, 5.0231f, 5.4671f, 5.0231f, 5.9436f)
                verticalLineTo(10.3783f)
                curveTo(5.0584f, 10.8545f, 5.409f, 11.2577f, 5.865f, 11.2577f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // Outer subpath with a rounded top at y 4.92 and a stem from x 15.42 to 17.43
                // reaching y 27.08; its edges run left, down, right, then up.
                moveTo(16.4265f, 4.9192f)
                curveTo(13.3237f, 4.9192f, 10.8081f, 7.548f, 10.8081f, 10.7899f)
                verticalLineTo(15.171f)
                curveTo(10.8081f, 15.7407f, 11.2693f, 16.2226f, 11.8145f, 16.2226f)
                horizontalLineTo(15.4204f)
                verticalLineTo(27.0807f)
                horizontalLineTo(17.4331f)
                lineTo(17.4328f, 5.9269f)
                curveTo(17.4328f, 5.3572f, 16.9717f, 4.9192f, 16.4265f, 4.9192f)
                close()
                // This inner subpath runs left, up, right, then down, the opposite way round from
                // the outer one. Under NonZero the windings cancel, so its area between x 12.82
                // and 15.46 stays unfilled.
                moveTo(15.4622f, 14.1196f)
                horizontalLineTo(12.8206f)
                verticalLineTo(10.79f)
                curveTo(12.8206f, 9.0814f, 13.9528f, 7.5919f, 15.4622f, 7.1537f)
                verticalLineTo(14.1196f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Plain rectangle 5.4768 units wide (21.7732 to 27.25) and 1.6617 high (18.9112 to
                // 20.5729); with a single subpath, EvenOdd fills it the same way NonZero would.
                moveTo(21.7732f, 20.5729f)
                horizontalLineTo(27.25f)
                verticalLineTo(18.9112f)
                horizontalLineTo(21.7732f)
                verticalLineTo(20.5729f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Outer subpath peaks near (24.52, 6.92), slopes down to y 13.20 at x 19.04 and
                // 29.99, then has a body from x 21.77 to 27.25 ending at y 18.07. That leaves a
                // 0.8438-unit gap above the rectangle at y 18.9112.
                moveTo(29.9878f, 13.201f)
                horizontalLineTo(27.25f)
                verticalLineTo(18.0674f)
                horizontalLineTo(21.7744f)
                verticalLineTo(13.201f)
                horizontalLineTo(19.0366f)
                lineTo(24.0153f, 7.1403f)
                curveTo(24.1501f, 6.9924f, 24.3349f, 6.9192f, 24.5191f, 6.9192f)
                curveTo(24.7039f, 6.9192f, 24.8887f, 6.9931f, 25.0242f, 7.1416f)
                lineTo(29.9878f, 13.201f)
                close()
                // Smaller copy of the outline, spanning x 22.55 to 26.48 and y 9.15 to 16.41.
                // Under EvenOdd, points inside both outlines are enclosed twice and stay unfilled,
                // which leaves walls about 1.66 units thick along the body (for example 23.4361
                // minus 21.7744).
                moveTo(26.4786f, 11.5393f)
                lineTo(24.5181f, 9.1461f)
                lineTo(22.5521f, 11.5393f)
                horizontalLineTo(23.4361f)
                verticalLineTo(16.4058f)
                horizontalLineTo(25.5883f)
                verticalLineTo(11.5393f)
                horizontalLineTo(26.4786f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _upgradeMeal!!
    }

/**
 * Preview-only composable. Reading the property builds and caches the icon, and the content
 * description repeats the icon name.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.UpgradeMeal, contentDescription = "UpgradeMeal")
    }
}
