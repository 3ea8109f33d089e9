/*
 * Defines a 32-by-32 outlined vector icon as a lazily cached extension property on Icons.Outlined,
 * with a design-time preview. On first read the getter assembles three filled paths into one
 * ImageVector, keeps it in a file-private field, and hands back that instance afterwards. Each
 * path is filled on its own, so where paths overlap they paint over each other instead of
 * cancelling out.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This preview is for tooling only. It draws the icon inside TravelTheme the same way callers
 * would.
 */
@Preview("BottleWater")
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.BottleWater,
            contentDescription = "BottleWater"
        )
    }
}

public val Icons.Outlined.BottleWater: ImageVector
    get() {
        // A cached result from an earlier read is returned here, so the builder is skipped
        // entirely.
        if (_bottleWater != null) return _bottleWater!!
        // The 32-unit viewport equals the 32dp default size, so coordinates map one-to-one to dp
        // unless a caller resizes the icon.
        _bottleWater = ImageVector.Builder(
            name = "BottleWater",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // The outer contour and the contour from the second moveTo share one EvenOdd path. The
            // region inside both is left empty, so only the walls are painted: the outer contour
            // runs from x 9 to 23 and the inner from x 11 to 21, which leaves a 2-unit band on
            // each side.
            path(fill = SolidColor(Color(0xFF333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(13.8753f, 5.4691f)
                curveTo(14.0526f, 5.3273f, 14.2729f, 5.25f, 14.5f, 5.25f)
                horizontalLineTo(17.5f)
                curveTo(17.7271f, 5.25f, 17.9474f, 5.3273f, 18.1247f, 5.4691f)
                lineTo(20.6132f, 7.4599f)
                curveTo(21.6165f, 8.2179f, 22.2052f, 9.2852f, 22.543f, 10.2422f)
                curveTo(22.8827f, 11.2047f, 23.0f, 12.1428f, 23.0f, 12.75f)
                verticalLineTo(29.4649f)
                curveTo(23.0f, 30.0172f, 22.5523f, 30.4649f, 22.0f, 30.4649f)
                horizontalLineTo(10.0f)
                curveTo(9.4477f, 30.4649f, 9.0f, 30.0172f, 9.0f, 29.4649f)
                verticalLineTo(12.75f)
                curveTo(9.0f, 9.9973f, 10.5107f, 8.1246f, 11.3863f, 7.4603f)
                lineTo(13.8753f, 5.4691f)
                close()
                moveTo(14.8508f, 7.25f)
                lineTo(12.6247f, 9.0309f)
                curveTo(12.6166f, 9.0374f, 12.6083f, 9.0437f, 12.6f, 9.05f)
                curveTo(12.1401f, 9.3949f, 11.0f, 10.7171f, 11.0f, 12.75f)
                verticalLineTo(28.4649f)
                horizontalLineTo(21.0f)
                verticalLineTo(12.75f)
                curveTo(21.0f, 12.3572f, 20.9173f, 11.6453f, 20.657f, 10.9078f)
                curveTo(20.3963f, 10.169f, 19.9886f, 9.4915f, 19.4f, 9.05f)
                curveTo(19.3917f, 9.0437f, 19.3834f, 9.0374f, 19.3753f, 9.0309f)
                lineTo(17.1492f, 7.25f)
                horizontalLineTo(14.8508f)
                close()
            }
            // This path uses the default fill type. Its closed contour spans x 13 to 19 and y 1.75
            // to 4.75, with curved corners.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(18.4f, 1.75f)
                horizontalLineTo(13.6f)
                curveTo(13.2686f, 1.75f, 13.0f, 2.0186f, 13.0f, 2.35f)
                verticalLineTo(3.75f)
                curveTo(13.0f, 4.3023f, 13.4477f, 4.75f, 14.0f, 4.75f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 4.75f, 19.0f, 4.3023f, 19.0f, 3.75f)
                verticalLineTo(2.35f)
                curveTo(19.0f, 2.0186f, 18.7314f, 1.75f, 18.4f, 1.75f)
                close()
            }
            // A plain 5-by-2 rectangle from x 13.5 to 18.5 and y 4.25 to 6.25. It overlaps the
            // previous shape by half a unit and extends past the first path's top edge at y 5.25,
            // covering the gap between them.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(13.5f, 4.25f)
                horizontalLineTo(18.5f)
                verticalLineTo(6.25f)
                horizontalLineTo(13.5f)
                verticalLineTo(4.25f)
                close()
            }
        }.build()
        return _bottleWater!!
    }

/**
 * File-private cache, separate from any other file's field. It stays null until the first read.
 */
private var _bottleWater: ImageVector? = null
