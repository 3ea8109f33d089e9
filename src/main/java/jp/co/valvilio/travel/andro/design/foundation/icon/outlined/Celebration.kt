/*
 * Builds a 32-by-32 drawing from nine filled paths in one dark gray and exposes it as an extension
 * property on Icons.Outlined, with an IDE preview. The getter creates the ImageVector on first
 * read, keeps it in a file-private nullable variable, and returns that instance on every later
 * read. The shapes are three four-pointed stars, two small circles, three thin slanted bars, and
 * one hollow curved-sided triangle. Only the triangle uses EvenOdd, because it is the only path
 * with a hole cut into it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the first read; after that it holds the built vector, and no code here clears it.
 */
private var _celebration: ImageVector? = null

/**
 * Outlined celebration icon; built on first access and cached.
 */
val Icons.Outlined.Celebration: ImageVector
    get() {
        // Later reads return the cached instance. The !! is required because a mutable property is
        // not smart-cast after the null check.
        if (_celebration != null) {
                    return _celebration!!
                }
                // Builder is imported directly, so this is ImageVector.Builder. A 32-unit viewport
                // at 32 dp gives one unit per dp at default size.
                _celebration = Builder(
                    name = "Celebration",
                    defaultWidth = 32.0.dp,
                    defaultHeight = 32.0.dp,
                    viewportWidth = 32.0f,
                    viewportHeight = 32.0f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This star is centred at (14.75, 5.25), the average of its eight points.
                        // Its four tips, such as (13.45, 7.925), alternate with inner corners such
                        // as (15.22, 6.65). The last lineTo repeats the start, so close() adds no
                        // extra edge.
                        moveTo(13.4499f, 7.925f)
                        lineTo(15.2249f, 6.65f)
                        lineTo(17.4249f, 6.55f)
                        lineTo(16.1499f, 4.775f)
                        lineTo(16.0499f, 2.5749f)
                        lineTo(14.2749f, 3.85f)
                        lineTo(12.0749f, 3.9499f)
                        lineTo(13.3499f, 5.7249f)
                        lineTo(13.4499f, 7.925f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This circle has radius 1.5 around (7.5, 8.5) and is built from four
                        // quarter arcs. The control offset 0.8284 is 0.552 of the radius, the
                        // standard cubic circle approximation.
                        moveTo(7.5f, 10f)
                        curveTo(8.3284f, 10f, 9f, 9.3284f, 9f, 8.5f)
                        curveTo(9f, 7.6715f, 8.3284f, 6.9999f, 7.5f, 6.9999f)
                        curveTo(6.6715f, 6.9999f, 6f, 7.6715f, 6f, 8.5f)
                        curveTo(6f, 9.3284f, 6.6715f, 10f, 7.5f, 10f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This is the same radius-1.5 circle, centred at (23.5, 24.5).
                        moveTo(23.5f, 26f)
                        curveTo(24.3284f, 26f, 25f, 25.3284f, 25f, 24.5f)
                        curveTo(25f, 23.6715f, 24.3284f, 23f, 23.5f, 23f)
                        curveTo(22.6716f, 23f, 22f, 23.6715f, 22f, 24.5f)
                        curveTo(22f, 25.3284f, 22.6716f, 26f, 23.5f, 26f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This star's tips are (25.25, 13.8), (29.2, 15.25), (27.75, 19.2) and
                        // (23.8, 17.75). Their average gives the centre, (26.5, 16.5).
                        moveTo(25.25f, 13.7999f)
                        lineTo(27f, 15.0999f)
                        lineTo(29.2f, 15.2499f)
                        lineTo(27.9f, 16.9999f)
                        lineTo(27.75f, 19.1999f)
                        lineTo(26f, 17.8999f)
                        lineTo(23.8f, 17.7499f)
                        lineTo(25.1f, 15.9999f)
                        lineTo(25.25f, 13.7999f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This star's tips sit on the corners of the square x 21.45–26.55, y
                        // 5.2–10.3. Its inner corners are drawn in toward the centre (24, 7.75).
                        moveTo(26.5499f, 10.3f)
                        lineTo(24f, 9.5499f)
                        lineTo(21.45f, 10.3f)
                        lineTo(22.2f, 7.7499f)
                        lineTo(21.45f, 5.2f)
                        lineTo(24f, 5.95f)
                        lineTo(26.5499f, 5.2f)
                        lineTo(25.7999f, 7.7499f)
                        lineTo(26.5499f, 10.3f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This bar is a rotated rectangle about 4.1 by 2 units. For example, its
                        // short side from (18.05, 19.42) to (18.95, 21.20) measures √(0.9² +
                        // 1.79²) ≈ 2.
                        moveTo(21.7301f, 17.5593f)
                        lineTo(18.0461f, 19.4151f)
                        lineTo(18.9459f, 21.2013f)
                        lineTo(22.6299f, 19.3455f)
                        lineTo(21.7301f, 17.5593f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This bar is a rotated rectangle of the same 4.1 by 2 size, set at a
                        // different angle.
                        moveTo(10.4964f, 12.7996f)
                        lineTo(12.3213f, 9.1003f)
                        lineTo(14.1149f, 9.9851f)
                        lineTo(12.29f, 13.6844f)
                        lineTo(10.4964f, 12.7996f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The outer contour is a rounded triangle with corners near (9.8, 15),
                        // (3.7, 28.1) and (16.8, 21.9). Its side from (16.75, 21.2) back to the
                        // start bows outward through the last curve.
                        moveTo(10.55f, 14.9999f)
                        curveTo(10.3f, 14.8749f, 10.025f, 14.8499f, 9.775f, 14.9499f)
                        curveTo(9.525f, 15.0249f, 9.325f, 15.2249f, 9.2f, 15.4499f)
                        lineTo(3.5f, 26.9749f)
                        curveTo(3.3f, 27.3499f, 3.375f, 27.8249f, 3.7f, 28.1249f)
                        curveTo(3.9f, 28.3249f, 4.15f, 28.4249f, 4.4f, 28.4249f)
                        curveTo(4.55f, 28.4249f, 4.7f, 28.3999f, 4.85f, 28.3249f)
                        lineTo(16.3f, 22.5499f)
                        curveTo(16.525f, 22.4249f, 16.725f, 22.2249f, 16.8f, 21.9749f)
                        curveTo(16.875f, 21.7249f, 16.85f, 21.4499f, 16.75f, 21.1999f)
                        curveTo(15.4f, 18.5249f, 13.2f, 16.3249f, 10.55f, 14.9999f)
                        close()
                        // The inner contour lies wholly inside the outer one, so EvenOdd leaves
                        // its interior unpainted. For example, (10, 21) falls inside both contours
                        // and stays clear, so only the band between the contours shows.
                        moveTo(6.625f, 25.1749f)
                        lineTo(10.525f, 17.2749f)
                        curveTo(12.125f, 18.2499f, 13.475f, 19.6249f, 14.475f, 21.2249f)
                        lineTo(6.625f, 25.1749f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeLineWidth = 0f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        // This is the longest bar, about 6.1 by 2 units. Its long side from
                        // (14.74, 15.34) to (18.94, 10.95) measures √(4.2² + 4.39²) ≈ 6.07.
                        moveTo(14.7428f, 15.3415f)
                        lineTo(18.9388f, 10.9486f)
                        lineTo(20.385f, 12.33f)
                        lineTo(16.189f, 16.7229f)
                        lineTo(14.7428f, 15.3415f)
                        close()
                    }
                }.build()
                return _celebration!!
    }


/**
 * The preview is private to this file, so the same name in CardPlaceHolder.kt doesn't clash.
 */
@Composable
@Preview(showSystemUi = true,)
private fun IconPreview() {
    TravelTheme {
        // After 10 dp padding inside the 100 dp box, the icon is drawn at 80 dp. At that size each
        // unit is 2.5 dp, so a radius-1.5 circle has a 3.75 dp radius on screen.
        Image(
            imageVector = Icons.Outlined.Celebration,
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .padding(10.dp)
        )
    }
}
