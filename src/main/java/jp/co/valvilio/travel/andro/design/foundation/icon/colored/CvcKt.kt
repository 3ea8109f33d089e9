/*
 * Builds a 32 by 32 vector icon on the first read of Icons.Colored.Cvc and keeps it in the private
 * _cvc field, so every later read returns that same ImageVector. The icon is a stack of filled
 * paths that draw in the order they are added, and each later path paints over the earlier ones.
 * The stack starts with a rounded base rectangle and a full-width band. Two light boxes follow,
 * each holding a thin dark bar. Last comes a ring drawn around the smaller box. The private
 * preview composable exists only to show the icon in the IDE.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.material3.Icon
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
 * Holds null until the getter first runs and the built vector from then on. Nothing in this file
 * sets it back to null, so the null check in the getter skips the build after the first read.
 */
private var _cvc: ImageVector? = null

/**
 * This is a design-time preview. It wraps the icon in TravelTheme so the preview pane renders it
 * with the app theme rather than the bare Material defaults.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Colored.Cvc,
            contentDescription = "CVC",
        )
    }
}

val Icons.Colored.Cvc: ImageVector
    get() {
        // This is the fast path. Once the vector exists it is returned straight away, and none of
        // the paths below are built again.
        if (_cvc != null) return _cvc!!

        // The viewport is the same size as the default size (32 units on 32.dp), so at the default
        // size one path unit covers one dp. Any other size scales every coordinate by the same
        // factor.
        _cvc = ImageVector.Builder(
            name = "Cvv",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path is the base: a rounded rectangle from x 2 to 30 and y 6 to 26, so 28
                // units wide and 20 tall. Each corner curve has radius 2. For example, the first
                // curve starts at (2, 8) and ends at (4, 6).
                moveTo(2.0f, 8.0f)
                curveTo(2.0f, 6.8954f, 2.8954f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(28.0f)
                curveTo(29.1046f, 6.0f, 30.0f, 6.8954f, 30.0f, 8.0f)
                verticalLineTo(24.0f)
                curveTo(30.0f, 25.1046f, 29.1046f, 26.0f, 28.0f, 26.0f)
                horizontalLineTo(4.0f)
                curveTo(2.8954f, 26.0f, 2.0f, 25.1046f, 2.0f, 24.0f)
                verticalLineTo(8.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This path runs from (29.4138, 25.4139) to (28.4028, 25.9589). It then comes back
                // through the same two control points in reverse order, so its outline covers the
                // same curve in both directions.
                moveTo(29.4138f, 25.4139f)
                curveTo(29.1428f, 25.6849f, 28.7938f, 25.8789f, 28.4028f, 25.9589f)
                curveTo(28.7938f, 25.8789f, 29.1428f, 25.6849f, 29.4138f, 25.4139f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD1D1D1)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(29.8429f, 24.7787f)
                curveTo(29.7419f, 25.0177f, 29.5959f, 25.2337f, 29.4139f, 25.4137f)
                curveTo(29.5959f, 25.2337f, 29.7419f, 25.0177f, 29.8429f, 24.7787f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF424143)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This path is a band 4 units tall (y 10 to 14) that spans the full width of the
                // base rectangle. It is added after the base, so it paints over it.
                moveTo(30.0002f, 10.0f)
                horizontalLineTo(2.0005f)
                verticalLineTo(14.0f)
                horizontalLineTo(30.0002f)
                verticalLineTo(10.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(4.0f, 25.9999f)
                curveTo(3.749f, 25.9999f, 3.511f, 25.9519f, 3.291f, 25.8659f)
                curveTo(3.511f, 25.9519f, 3.749f, 25.9999f, 4.0f, 25.9999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF424143)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(6.46f, 17.1859f)
                horizontalLineTo(14.34f)
                lineTo(15.232f, 16.5489f)
                horizontalLineTo(6.46f)
                verticalLineTo(17.1859f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The relative moves start from (22.5, 15). Going +4 in x, +4 in y, then −4 in x
                // draws a 4 by 4 square from x 22.5 to 26.5 and y 15 to 19. If you move the start
                // point, the whole square moves with it.
                moveTo(22.5f, 15.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(4.0f)
                horizontalLineToRelative(-4.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path is the same kind of relative box, 16 by 4, from x 5 to 21 and y 15 to
                // 19. It leaves a gap of 1.5 units (x 21 to 22.5) before the square above.
                moveTo(5.0f, 15.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(4.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF424143)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This bar is 0.6 units tall (y 16.3999 to 16.9999) and 3 units wide (x 23 to 26).
                // It sits inside the 4 by 4 square and is drawn after it, so it stays visible.
                moveTo(23.0f, 16.9999f)
                horizontalLineTo(26.0f)
                verticalLineTo(16.3999f)
                horizontalLineTo(23.0f)
                verticalLineTo(16.9999f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF424143)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This bar has the same 0.6 height as the one above but runs from x 6 to 19. It
                // sits inside the 16 by 4 box.
                moveTo(6.0f, 16.9999f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.3999f)
                horizontalLineTo(6.0f)
                verticalLineTo(16.9999f)
                close()
            }
            // EvenOdd makes the ring. Where the two subpaths below overlap, the region is crossed
            // twice and is left unpainted. For example, the point (24.5, 17) lies inside both
            // circles and stays empty. The point (24.5, 13) lies only inside the outer outline and
            // is filled.
            path(
                fill = SolidColor(Color(0xFFE9564B)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is the inner circle, about 2.5 units in radius around
                // (24.4958, 16.9958). It spans x 21.9959 to 26.9958 and y 14.4959 to 19.4948. It
                // closes where it started, at (25.6096, 19.2213).
                moveTo(25.6096f, 19.2213f)
                curveTo(25.2723f, 19.391f, 24.898f, 19.4948f, 24.4958f, 19.4948f)
                curveTo(24.0927f, 19.4948f, 23.7184f, 19.391f, 23.3821f, 19.2213f)
                curveTo(22.5638f, 18.8101f, 21.9959f, 17.9719f, 21.9959f, 16.9958f)
                curveTo(21.9959f, 15.6177f, 23.1177f, 14.4959f, 24.4958f, 14.4959f)
                curveTo(25.874f, 14.4959f, 26.9958f, 15.6177f, 26.9958f, 16.9958f)
                curveTo(26.9958f, 17.9719f, 26.4269f, 18.8101f, 25.6096f, 19.2213f)
                close()
                // The second subpath is the outer outline, spanning x 20 to 28.9917 and y 12.5 to
                // 21.4907. That is about a 4.5 radius around the same centre, so the painted ring
                // is about 2 units thick. It surrounds the 4 by 4 square.
                moveTo(24.4958f, 12.5f)
                curveTo(23.0757f, 12.5f, 21.8223f, 13.1746f, 20.998f, 14.2065f)
                curveTo(20.3832f, 14.975f, 20.0f, 15.937f, 20.0f, 16.9958f)
                curveTo(20.0f, 17.8092f, 20.2335f, 18.5627f, 20.6128f, 19.2213f)
                curveTo(20.7275f, 19.4199f, 20.8553f, 19.6075f, 20.998f, 19.7852f)
                curveTo(21.2075f, 20.0476f, 21.4431f, 20.2831f, 21.7055f, 20.4927f)
                curveTo(22.474f, 21.1085f, 23.436f, 21.4907f, 24.4958f, 21.4907f)
                curveTo(26.9748f, 21.4907f, 28.9917f, 19.4748f, 28.9917f, 16.9958f)
                curveTo(28.9917f, 14.5169f, 26.9748f, 12.5f, 24.4958f, 12.5f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion here always sees the built
        // vector.
        return _cvc!!
    }
