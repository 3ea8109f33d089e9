/*
 * Builds a 32 by 32 vector icon on first access from three separate filled paths and caches it in
 * a private variable, so every later read returns the same instance; a private preview shows it
 * sixteen times in a row. Each path applies the even-odd rule on its own: holes come only from
 * contours inside the same path, and a later path paints over an earlier one rather than cutting
 * it.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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

private var _searchHistory: ImageVector? = null

val Icons.Outlined.SearchHistory: ImageVector
    get() {
        if (_searchHistory != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast after the null
            // check.
            return _searchHistory!!
        }
        _searchHistory = Builder(name = "SearchHistory", defaultWidth = 32.0.dp, defaultHeight =
                32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            // First path: a small ring centred at (7.5, 21.5) with inner radius 3.5 and outer
            // radius 5.5, whose outer contour also runs out to a short diagonal bar ending around
            // (14.5 to 16, 28.5 to 30).
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Inner circle drawn first; EvenOdd leaves it empty because the outer contour
                // below encloses it as well.
                moveTo(7.5f, 25.0f)
                curveTo(5.57f, 25.0f, 4.0f, 23.43f, 4.0f, 21.5f)
                curveTo(4.0f, 19.57f, 5.57f, 18.0f, 7.5f, 18.0f)
                curveTo(9.43f, 18.0f, 11.0f, 19.57f, 11.0f, 21.5f)
                curveTo(11.0f, 23.43f, 9.43f, 25.0f, 7.5f, 25.0f)
                close()
                moveTo(13.0f, 21.5f)
                curveTo(13.0f, 18.462f, 10.538f, 16.0f, 7.5f, 16.0f)
                curveTo(4.462f, 16.0f, 2.0f, 18.462f, 2.0f, 21.5f)
                curveTo(2.0f, 24.538f, 4.462f, 27.0f, 7.5f, 27.0f)
                curveTo(8.629f, 27.0f, 9.679f, 26.659f, 10.552f, 26.075f)
                lineTo(14.477f, 30.0f)
                lineTo(16.0f, 28.477f)
                lineTo(12.075f, 24.552f)
                curveTo(12.659f, 23.678f, 13.0f, 22.629f, 13.0f, 21.5f)
                close()
            }
            // Second path: one contour tracing a large ring centred at (19, 13) with outer radius
            // 11 and inner radius 9, left open on its lower left where it passes the small ring.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(19.0f, 2.0f)
                curveTo(12.925f, 2.0f, 8.0f, 6.925f, 8.0f, 13.0f)
                // This detour and the one starting at (14.977, 21.039) end the big ring about 7.5
                // units from the small ring's centre, 2 units beyond its 5.5 outer radius, so the
                // two shapes keep a gap instead of overlapping.
                curveTo(8.0f, 13.347f, 8.021f, 13.689f, 8.052f, 14.028f)
                curveTo(8.78f, 14.081f, 9.478f, 14.238f, 10.133f, 14.484f)
                curveTo(10.052f, 14.0f, 10.0f, 13.507f, 10.0f, 13.0f)
                curveTo(10.0f, 8.037f, 14.037f, 4.0f, 19.0f, 4.0f)
                curveTo(23.963f, 4.0f, 28.0f, 8.037f, 28.0f, 13.0f)
                curveTo(28.0f, 17.962f, 23.963f, 22.0f, 19.0f, 22.0f)
                curveTo(17.553f, 22.0f, 16.189f, 21.648f, 14.977f, 21.039f)
                curveTo(14.986f, 21.192f, 15.0f, 21.344f, 15.0f, 21.5f)
                curveTo(15.0f, 22.074f, 14.93f, 22.631f, 14.808f, 23.168f)
                curveTo(16.1f, 23.702f, 17.515f, 24.0f, 19.0f, 24.0f)
                curveTo(25.075f, 24.0f, 30.0f, 19.075f, 30.0f, 13.0f)
                curveTo(30.0f, 6.925f, 25.075f, 2.0f, 19.0f, 2.0f)
                close()
            }
            // Third path: an L-shaped outline two units thick, a vertical bar from (17, 8) to (19,
            // 15) joined to a horizontal bar from x 17 to 25 between y 13 and 15, all inside the
            // big ring's inner radius of 9.
            path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(17.0f, 8.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(25.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }
        .build()
        // Returns the value just stored, so every caller after the first gets the same cached
        // instance.
        return _searchHistory!!
    }

@Preview(widthDp = 144, heightDp = 144)
@Composable
private fun IconPreview() {
    TravelTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row {
                (0..15).forEach { index ->
                    Icon(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 40.dp),
                        imageVector = Icons.Outlined.SearchHistory,
                        contentDescription = "SearchHistory_$index",
                    )
                }
            }
        }
    }
}
