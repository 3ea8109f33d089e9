/*
 * Defines a 32 by 32 outlined icon as an extension property on Icons.Outlined, built from five
 * filled paths that all use the same opaque dark gray. The getter checks a file-private cache
 * field first. Only when that field is null does it run ImageVector.Builder, add the paths in
 * order, build the vector and store it, so later reads return the same instance. The even-odd
 * paths get their holes from inner subpaths, which gives the outlines walls about 2 units thick
 * without using a stroke. A private preview renders the icon inside TravelTheme.
 */
@file:JvmName("SpaBeautySalonKt")

package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the built vector, where null means not built yet. Only the also block at the end of
 * the getter writes it, and nothing resets it, so the first build is kept from then on.
 */
private var _spaBeautySalon: ImageVector? = null

/**
 * Viewport and default size are both 32, so at the default size one path unit maps to exactly 1
 * dp. A larger size set on the Image scales every coordinate together.
 */
val Icons.Outlined.SpaBeautySalon: ImageVector
    get() = _spaBeautySalon ?: ImageVector.Builder(
        name = "SpaBeautySalon",
        defaultWidth = 32f.dp,
        defaultHeight = 32f.dp,
        viewportWidth = 32f,
        viewportHeight = 32f
    ).apply {
        // Even-odd fill cuts the second subpath out of the first, leaving a ring. The outer oval
        // spans x 5.2811 to 11.0811 and the inner one x 7.2811 to 9.0811, so each side wall is 2
        // units thick.
        path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Four cubic curves trace one closed oval, each ending where the next begins, with the
            // last returning to the start point; it is widest at y 15.1394.
            moveTo(8.1811f, 19.5494f)
            curveTo(9.8341f, 19.5494f, 11.0811f, 17.6544f, 11.0811f, 15.1394f)
            curveTo(11.0811f, 12.6244f, 9.8341f, 10.7284f, 8.1811f, 10.7284f)
            curveTo(6.5281f, 10.7284f, 5.2811f, 12.6244f, 5.2811f, 15.1394f)
            curveTo(5.2811f, 17.6544f, 6.5281f, 19.5494f, 8.1811f, 19.5494f)
            close()
            // The same oval inset by 2 units on each side; under EvenOdd it becomes the hole.
            moveTo(8.1811f, 12.7284f)
            curveTo(8.4121f, 12.7284f, 9.0811f, 13.5574f, 9.0811f, 15.1394f)
            curveTo(9.0811f, 16.7204f, 8.4121f, 17.5494f, 8.1811f, 17.5494f)
            curveTo(7.9501f, 17.5494f, 7.2811f, 16.7204f, 7.2811f, 15.1394f)
            curveTo(7.2811f, 13.5574f, 7.9501f, 12.7284f, 8.1811f, 12.7284f)
            close()
        }
        // An outer outline plus two enclosed subpaths; EvenOdd renders both enclosed subpaths as
        // holes, so only the border and the band between the holes stay filled.
        path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer contour: it starts at the top right, runs left along y 5.8463, rounds the
            // top-left corner, descends to y 24.4463, narrows into a base from x 4.3132 to 12.0492
            // that ends at y 29.5013, then climbs back up the right side.
            moveTo(13.4262f, 5.8463f)
            horizontalLineTo(2.9362f)
            curveTo(2.6552f, 5.8463f, 2.3872f, 5.9643f, 2.1982f, 6.1713f)
            curveTo(2.0082f, 6.3793f, 1.9142f, 6.6573f, 1.9402f, 6.9363f)
            lineTo(3.5252f, 24.4463f)
            curveTo(3.5662f, 24.8883f, 3.8952f, 25.2253f, 4.3132f, 25.3163f)
            verticalLineTo(28.5013f)
            curveTo(4.3132f, 29.0533f, 4.7602f, 29.5013f, 5.3132f, 29.5013f)
            horizontalLineTo(11.0492f)
            curveTo(11.6022f, 29.5013f, 12.0492f, 29.0533f, 12.0492f, 28.5013f)
            verticalLineTo(25.3163f)
            curveTo(12.4682f, 25.2253f, 12.7982f, 24.8883f, 12.8382f, 24.4463f)
            lineTo(14.4222f, 6.9363f)
            curveTo(14.4482f, 6.6573f, 14.3542f, 6.3793f, 14.1642f, 6.1713f)
            curveTo(13.9752f, 5.9643f, 13.7072f, 5.8463f, 13.4262f, 5.8463f)
            close()
            // First hole: a trapezoid 8.3 units wide at y 7.8463 (x 4.0312 to 12.3312), tapering
            // to 5.494 units at y 23.3563 (x 5.4342 to 10.9282). Its top edge sits 2 units below
            // the outer top edge.
            moveTo(10.9282f, 23.3563f)
            horizontalLineTo(5.4342f)
            lineTo(4.0312f, 7.8463f)
            horizontalLineTo(12.3312f)
            lineTo(10.9282f, 23.3563f)
            close()
            // Second hole, inside the base, spans x 6.3132 to 10.0492 and y 25.3563 to 27.5013.
            // The 2-unit band between y 23.3563 and 25.3563 stays filled and separates the two
            // holes.
            moveTo(6.3132f, 27.5013f)
            verticalLineTo(25.3563f)
            horizontalLineTo(10.0492f)
            verticalLineTo(27.5013f)
            horizontalLineTo(6.3132f)
            close()
        }
        // A single closed rectangle spanning x 19.9345 to 24.8155 and y 20.1321 to 22.1321. With
        // only one subpath, NonZero fills it completely, just as EvenOdd would.
        path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(19.9345f, 22.1321f)
            horizontalLineTo(24.8155f)
            verticalLineTo(20.1321f)
            horizontalLineTo(19.9345f)
            verticalLineTo(22.1321f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // A second bar of the same 4.881-unit width, spanning y 23.0241 to 25.0241. It leaves
            // a 0.892-unit unfilled gap below the bar above.
            moveTo(24.8165f, 23.0241f)
            verticalLineTo(25.0241f)
            horizontalLineTo(19.9355f)
            verticalLineTo(23.0241f)
            horizontalLineTo(24.8165f)
            close()
        }
        // The largest shape, made of an outer contour and three inner subpaths; EvenOdd turns each
        // inner subpath into a hole.
        path(
            fill = SolidColor(Color(0xFF333333)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer contour: from the right shoulder at x 28.519 it rises to a neck between x
            // 19.777 and 24.975, then widens into a cap from x 18.293 to 26.458 that reaches y
            // 1.5362. It then drops through a rounded body whose widest span is about x 15.081 to
            // 29.67 and whose bottom sits near y 29.47.
            moveTo(28.519f, 11.3412f)
            curveTo(27.537f, 10.0682f, 26.167f, 9.4742f, 24.975f, 9.1992f)
            verticalLineTo(8.4242f)
            horizontalLineTo(25.458f)
            curveTo(26.01f, 8.4242f, 26.458f, 7.9772f, 26.458f, 7.4242f)
            verticalLineTo(2.5362f)
            curveTo(26.458f, 1.9832f, 26.01f, 1.5362f, 25.458f, 1.5362f)
            horizontalLineTo(19.293f)
            curveTo(18.741f, 1.5362f, 18.293f, 1.9832f, 18.293f, 2.5362f)
            verticalLineTo(7.4242f)
            curveTo(18.293f, 7.9772f, 18.741f, 8.4242f, 19.293f, 8.4242f)
            horizontalLineTo(19.777f)
            verticalLineTo(9.1992f)
            curveTo(18.585f, 9.4742f, 17.216f, 10.0682f, 16.232f, 11.3412f)
            curveTo(15.158f, 12.7312f, 14.77f, 14.6342f, 15.081f, 16.9972f)
            curveTo(15.743f, 22.0562f, 16.289f, 25.7822f, 17.273f, 27.6492f)
            curveTo(18.2259f, 29.4589f, 19.9614f, 29.4632f, 21.5029f, 29.4671f)
            lineTo(21.537f, 29.4672f)
            curveTo(21.6267f, 29.4679f, 21.7164f, 29.468f, 21.8083f, 29.4681f)
            curveTo(21.9907f, 29.4683f, 22.1818f, 29.4685f, 22.4f, 29.4732f)
            curveTo(22.679f, 29.4662f, 22.95f, 29.4662f, 23.214f, 29.4672f)
            horizontalLineTo(23.2373f)
            curveTo(24.7688f, 29.4652f, 26.5218f, 29.463f, 27.479f, 27.6502f)
            curveTo(28.462f, 25.7842f, 29.007f, 22.0572f, 29.67f, 16.9972f)
            curveTo(29.981f, 14.6332f, 29.593f, 12.7312f, 28.519f, 11.3412f)
            close()
            // First hole: the inner body outline, inset by about 2 units (left wall x 15.081
            // against 17.063, right wall x 29.67 against 27.688). Its top lies at y 10.9762, just
            // under the neck.
            moveTo(27.688f, 16.7372f)
            curveTo(27.179f, 20.6222f, 26.602f, 25.0252f, 25.709f, 26.7162f)
            curveTo(25.342f, 27.4122f, 24.849f, 27.4702f, 23.217f, 27.4672f)
            horizontalLineTo(23.1238f)
            curveTo(22.8743f, 27.4671f, 22.6213f, 27.467f, 22.4f, 27.4732f)
            curveTo(22.174f, 27.4682f, 21.954f, 27.4672f, 21.739f, 27.4672f)
            horizontalLineTo(21.534f)
            curveTo(19.946f, 27.4622f, 19.409f, 27.4132f, 19.042f, 26.7162f)
            curveTo(18.149f, 25.0222f, 17.572f, 20.6212f, 17.063f, 16.7372f)
            curveTo(16.826f, 14.9222f, 17.078f, 13.5172f, 17.815f, 12.5642f)
            curveTo(18.63f, 11.5082f, 19.943f, 11.1442f, 20.902f, 11.0242f)
            curveTo(21.096f, 11.0002f, 21.278f, 10.9852f, 21.443f, 10.9762f)
            horizontalLineTo(21.465f)
            curveTo(21.796f, 10.9612f, 22.047f, 10.9692f, 22.174f, 10.9762f)
            curveTo(22.224f, 10.9792f, 22.266f, 10.9832f, 22.272f, 10.9842f)
            curveTo(22.342f, 10.9912f, 22.412f, 10.9912f, 22.478f, 10.9842f)
            curveTo(22.485f, 10.9832f, 23.076f, 10.9272f, 23.85f, 11.0242f)
            horizontalLineTo(23.852f)
            curveTo(24.809f, 11.1442f, 26.122f, 11.5082f, 26.937f, 12.5642f)
            curveTo(27.673f, 13.5172f, 27.925f, 14.9222f, 27.688f, 16.7372f)
            close()
            // Second hole: the slot inside the neck between x 21.777 and 22.975, running from y
            // 8.4242 down to roughly 8.97. The many tiny curves only trace its slightly uneven
            // lower edge.
            moveTo(22.975f, 8.4242f)
            verticalLineTo(8.9672f)
            curveTo(22.687f, 8.9612f, 22.493f, 8.9762f, 22.376f, 8.9862f)
            curveTo(22.318f, 8.9812f, 22.237f, 8.9762f, 22.138f, 8.9722f)
            curveTo(22.1169f, 8.971f, 22.0926f, 8.9709f, 22.0676f, 8.9707f)
            curveTo(22.0511f, 8.9707f, 22.0343f, 8.9706f, 22.018f, 8.9702f)
            lineTo(22.0088f, 8.9699f)
            curveTo(21.9482f, 8.968f, 21.8903f, 8.9662f, 21.818f, 8.9662f)
            curveTo(21.8146f, 8.9662f, 21.8112f, 8.9663f, 21.8079f, 8.9663f)
            curveTo(21.8044f, 8.9664f, 21.8009f, 8.9666f, 21.7975f, 8.9667f)
            curveTo(21.7907f, 8.9669f, 21.784f, 8.9672f, 21.777f, 8.9672f)
            verticalLineTo(8.4242f)
            horizontalLineTo(22.975f)
            close()
            // Third hole, inside the cap, spans x 20.293 to 24.458 and y 3.5362 to 6.4242, 2 units
            // in from each cap edge.
            moveTo(20.293f, 3.5362f)
            horizontalLineTo(24.458f)
            verticalLineTo(6.4242f)
            horizontalLineTo(20.293f)
            verticalLineTo(3.5362f)
            close()
        }
    }.build().also { _spaBeautySalon = it }

/**
 * Design-time preview only. Because it is private, other files cannot call it, and the same
 * private name in another file does not clash.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // A null contentDescription marks the image as decorative to accessibility services. With
        // no modifier, it draws at the 32 dp default size.
        Image(imageVector = Icons.Outlined.SpaBeautySalon, contentDescription = null)
    }
}
