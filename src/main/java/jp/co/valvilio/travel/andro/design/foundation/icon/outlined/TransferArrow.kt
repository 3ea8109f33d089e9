/*
 * Builds two opposed horizontal arrows, each 2 units thick, in one even-odd path and caches the
 * result in _transferArrow on the first read of the getter. The lower arrow is the upper one
 * turned half a turn about (16, 16): each coordinate is 32 minus its counterpart, to within
 * 0.0004.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.util.MeasurementHelpers

/**
 * Null until the first read; after that it holds the shared instance.
 */
private var _transferArrow: ImageVector? = null

public val Icons.Outlined.TransferArrow: ImageVector
    get() {
        if (_transferArrow != null) return _transferArrow!!
        _transferArrow = ImageVector.Builder(
            name = "TransferArrow",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // 右向きの矢印
                moveTo(24.4861f, 15.1489f)
                // Each barb is a diagonal that moves 3.514 units in both x and y, so it sits at
                // 45°. The short cap from (24.4861, 15.1489) to (23.0721, 13.7349) is 2 units
                // long, which matches the shaft's thickness.
                lineTo(23.0721f, 13.7349f)
                lineTo(26.5861f, 10.2209f)
                // The shaft runs left to x 2.0001 between y 10.2209 and 8.2209.
                horizontalLineTo(2.0001f)
                verticalLineTo(8.2209f)
                horizontalLineTo(26.5861f)
                lineTo(23.0721f, 4.7069f)
                lineTo(24.4861f, 3.2929f)
                // The helper receives the builder, the tip (30.4141, 9.2209) and this contour's
                // start point (24.4861, 15.1489).
                MeasurementHelpers.addSegment(this, 30.4141f, 9.2209f, 24.4861f, 15.1489f)

                // This arrow points left. For example, 32 − 24.4861 = 7.5139 corresponds to
                // 7.5136.
                moveTo(7.5136f, 16.8507f)
                lineTo(8.9276f, 18.2647f)
                lineTo(5.4136f, 21.7787f)
                horizontalLineTo(29.9996f)
                verticalLineTo(23.7787f)
                horizontalLineTo(5.4136f)
                lineTo(8.9276f, 27.2927f)
                lineTo(7.5136f, 28.7067f)
                // The tip (1.5856, 22.7787) and the start point (7.5136, 16.8507) are passed in
                // the same order as at the right arrow.
                MeasurementHelpers.addSegment(this, 1.5856f, 22.7787f, 7.5136f, 16.8507f)
            }
        }.build()
        return _transferArrow!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = Icons.Outlined.TransferArrow,
            contentDescription = null,
            tint = Color.Black,
        )
    }
}
