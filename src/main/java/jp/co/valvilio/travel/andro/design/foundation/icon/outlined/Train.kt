/*
 * Builds the 32×32 train icon on the first read of Icons.Outlined.Train, stores it in the
 * file-private _train and returns that same instance on every later read. All seven contours share
 * one even-odd path, so a contour inside another is left unpainted, and a contour inside that gap
 * is painted again. IconPreview reads the getter inside TravelTheme for the IDE preview.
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

/**
 * Cache for the built vector. It is null until the first read and is never reset.
 */
private var _train: ImageVector? = null

public val Icons.Outlined.Train: ImageVector
    get() {
        // ImageVector is immutable, so one built instance serves every caller.
        if (_train != null) return _train!!
        // The viewport matches the default size, so one viewport unit draws as 1dp at 32dp.
        _train = ImageVector.Builder(
            name = "Train",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Under EvenOdd, the windows, the lower panel, the top strip and the trapezoid lie
            // inside the body outline and show as gaps. The circles lie inside the panel's gap and
            // are painted. 0xFF333333 is an opaque dark grey.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is a circle of radius 1.619 around (11.5067, 18.4586), made from four cubic
                // quarter-arcs. Each control offset of 0.895 is about 0.552 × radius, the usual
                // Bézier quarter-circle.
                moveTo(9.8877f, 18.4586f)
                curveTo(9.8877f, 17.5646f, 10.6117f, 16.8396f, 11.5067f, 16.8396f)
                curveTo(12.4017f, 16.8396f, 13.1257f, 17.5646f, 13.1257f, 18.4586f)
                curveTo(13.1257f, 19.3536f, 12.4017f, 20.0786f, 11.5067f, 20.0786f)
                curveTo(10.6117f, 20.0786f, 9.8877f, 19.3536f, 9.8877f, 18.4586f)
                close()

                // The same circle moved 8.9336 units to the right.
                moveTo(18.8213f, 18.4586f)
                curveTo(18.8213f, 17.5646f, 19.5453f, 16.8396f, 20.4403f, 16.8396f)
                curveTo(21.3353f, 16.8396f, 22.0593f, 17.5646f, 22.0593f, 18.4586f)
                curveTo(22.0593f, 19.3536f, 21.3353f, 20.0786f, 20.4403f, 20.0786f)
                curveTo(19.5453f, 20.0786f, 18.8213f, 19.3536f, 18.8213f, 18.4586f)

                close()
                // This trapezoid is cut from the area between the legs, which leaves a 2-unit bar
                // from y 25.1878 to 27.1878.
                moveTo(10.826f, 25.1878f)
                lineTo(12.259f, 23.5738f)
                horizontalLineTo(19.688f)
                lineTo(21.121f, 25.1878f)
                horizontalLineTo(10.826f)
                close()

                // A 14.865 × 6.563 gap in the body; the circles sit inside it.
                moveTo(8.541f, 21.5738f)
                horizontalLineTo(23.406f)
                verticalLineTo(15.0108f)
                horizontalLineTo(8.541f)
                verticalLineTo(21.5738f)
                close()
                moveTo(8.541f, 7.1478f)
                horizontalLineTo(23.406f)
                verticalLineTo(5.5738f)
                horizontalLineTo(8.541f)
                verticalLineTo(7.1478f)
                close()
                // The two 6.433-wide window gaps are split by a 2-unit pillar from x 14.974 to
                // 16.973.
                moveTo(16.973f, 13.0098f)
                horizontalLineTo(23.406f)
                verticalLineTo(9.1478f)
                horizontalLineTo(16.973f)
                verticalLineTo(13.0098f)
                close()
                moveTo(8.541f, 13.0098f)
                horizontalLineTo(14.974f)
                verticalLineTo(9.1478f)
                horizontalLineTo(8.541f)
                verticalLineTo(13.0098f)
                close()
                // The outer body has corners of radius 1 (24.406 → 25.406). Two slanted legs run
                // from y 23.5738 down to 28.4998 and are joined at y 27.1878. This outline
                // encloses every contour above.
                moveTo(22.364f, 23.5738f)
                horizontalLineTo(24.406f)
                curveTo(24.959f, 23.5738f, 25.406f, 23.1258f, 25.406f, 22.5738f)
                verticalLineTo(4.5738f)
                curveTo(25.406f, 4.0218f, 24.959f, 3.5738f, 24.406f, 3.5738f)
                horizontalLineTo(7.541f)
                curveTo(6.988f, 3.5738f, 6.541f, 4.0218f, 6.541f, 4.5738f)
                verticalLineTo(22.5738f)
                curveTo(6.541f, 23.1258f, 6.988f, 23.5738f, 7.541f, 23.5738f)
                horizontalLineTo(9.583f)
                lineTo(5.21f, 28.4998f)
                horizontalLineTo(7.885f)
                lineTo(9.05f, 27.1878f)
                horizontalLineTo(22.897f)
                lineTo(24.062f, 28.4998f)
                horizontalLineTo(26.737f)
                lineTo(22.364f, 23.5738f)
                close()
            }
        }.build()
        return _train!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = Icons.Outlined.Train,
            contentDescription = null,
            tint = Color.Black,
        )
    }
}
