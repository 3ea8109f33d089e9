/*
 * Builds an outlined 32 by 32 icon on Icons.Outlined from two non-zero paths of the same color: a
 * closed outline band and a rounded vertical bar along its left edge. The getter builds the vector
 * inside a single null check and then reaches one shared return. As a result it is built on first
 * read and then served from the private cache.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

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

private var _goToLogo: ImageVector? = null

public val Icons.Outlined.GoToLogo: ImageVector
    get() {
        // Building happens only while the cache is empty; the first read and all later reads end
        // at the single return below.
        if (_goToLogo == null) {
            _goToLogo = ImageVector.Builder(
                name = "Go to logo",
                defaultWidth = 32.dp,
                defaultHeight = 32.dp,
                viewportWidth = 32f,
                viewportHeight = 32f,
            ).apply {
                // NonZero fill: the inner and outer subpaths of this path run in opposite
                // directions, so their windings cancel. Example: (10, 10) lies inside both; one
                // counts +1 and the other −1, giving 0, so it is left empty. Only the band roughly
                // 2 units wide between the two outlines is painted.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Inner subpath, starting at (8.123, 5) and ending back there; its left side
                    // is the line x 5.5 from y 5.33 to 18.306.
                    moveTo(8.123f, 5f)
                    curveTo(11.773f, 5f, 14.396f, 7.056f, 15.92f, 11.112f)
                    curveTo(16.74f, 13.69f, 18.619f, 15.166f, 21.082f, 15.166f)
                    curveTo(22.809f, 15.166f, 24.636f, 14.427f, 26.172f, 13.57f)
                    curveTo(25.855f, 15.312f, 25.264f, 17.139f, 24.205f, 18.232f)
                    curveTo(23.554f, 18.905f, 22.797f, 19.219f, 21.823f, 19.219f)
                    curveTo(19.113f, 19.219f, 18.053f, 18.795f, 16.826f, 18.304f)
                    curveTo(15.453f, 17.755f, 13.898f, 17.132f, 10.587f, 17.132f)
                    curveTo(8.481f, 17.132f, 6.807f, 17.603f, 5.499f, 18.306f)
                    verticalLineTo(5.33f)
                    curveTo(6.184f, 5.161f, 7.105f, 5f, 8.123f, 5f)
                    close()
                    // Outer subpath. Its left side is the line x 3.5 from y 3.868 to 23.648, which
                    // lies under the bar drawn by the second path.
                    moveTo(8.122f, 3f)
                    curveTo(5.52f, 3f, 3.5f, 3.868f, 3.5f, 3.868f)
                    verticalLineTo(23.648f)
                    curveTo(3.5f, 23.648f, 4.454f, 19.131f, 10.588f, 19.131f)
                    curveTo(16.494f, 19.131f, 15.69f, 21.219f, 21.824f, 21.219f)
                    curveTo(28.912f, 21.219f, 28.496f, 9.52f, 28.496f, 9.52f)
                    curveTo(28.496f, 9.52f, 24.315f, 13.166f, 21.082f, 13.166f)
                    curveTo(19.668f, 13.166f, 18.434f, 12.468f, 17.812f, 10.461f)
                    curveTo(15.54f, 4.356f, 11.375f, 3f, 8.122f, 3f)
                    close()
                }
                // Second path: a bar from x 3.5 to 5.5 and y 2 to 30 with rounded ends. stroke is
                // null, so nothing is stroked, and the cap, join, miter and width settings have no
                // visible effect. It overlaps the band's left edge in the same opaque color, so
                // both read as one shape.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(4.5f, 2f)
                    curveTo(3.948f, 2f, 3.5f, 2.48f, 3.5f, 3.071f)
                    verticalLineTo(28.928f)
                    curveTo(3.5f, 29.52f, 3.948f, 30f, 4.5f, 30f)
                    curveTo(5.052f, 30f, 5.5f, 29.52f, 5.5f, 28.929f)
                    verticalLineTo(3.071f)
                    curveTo(5.5f, 2.48f, 5.052f, 2f, 4.5f, 2f)
                    close()
                }
            }.build()
        }
        // Non-null once the branch above has run; !! is needed because Kotlin does not smart-cast
        // a mutable top-level property.
        return _goToLogo!!
    }

/**
 * Private, so each icon file can keep its own IconPreview under the same name.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.GoToLogo,
            contentDescription = null,
        )
    }
}
