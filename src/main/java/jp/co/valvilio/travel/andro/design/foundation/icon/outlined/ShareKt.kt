/*
 * Provides a 32 by 32 icon as an extension property on Icons.Outlined, built on first read and
 * cached in a private variable. A single non-zero path draws an upward arrow whose shaft runs into
 * a rounded box. Two later subpaths, traced opposite to the first, clear the box interior and part
 * of its top wall. A last subpath, traced like the first, puts the shaft back across that cleared
 * part.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Holds the built vector after the first read and is null before that.
 */
private var _share: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() = TravelTheme {
    Image(modifier = Modifier.padding(8.dp), imageVector = Icons.Outlined.Share, contentDescription = null)
}

val Icons.Outlined.Share: ImageVector
    get() {
        if (_share != null) {
            return _share!!
        }
        _share =
            ImageVector
                .Builder(
                    name = "Share",
                    defaultWidth = 32.0.dp,
                    defaultHeight = 32.0.dp,
                    viewportWidth = 32.0f,
                    viewportHeight = 32.0f
                ).apply {
                    // With non-zero filling, each subpath's direction matters. A clockwise subpath
                    // adds one to the winding count and a counter-clockwise one subtracts one.
                    // Only areas whose total is not zero are painted.
                    path(
                        fill = SolidColor(Color(0xFF333333)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // Clockwise outline of the arrow and box. The shaft runs from x 14.9186 to
                        // 17.0809. The rounded box spans (4.024, 11.5507) to (27.9755, 30) with
                        // corners of radius about 2.16. The chevron head has its tip near (16, 2).
                        moveTo(17.0809f, 5.6967f)
                        verticalLineTo(11.5507f)
                        horizontalLineTo(22.5716f)
                        horizontalLineTo(25.8183f)
                        curveTo(27.0096f, 11.5507f, 27.9755f, 12.5179f, 27.9755f, 13.7069f)
                        verticalLineTo(27.8439f)
                        curveTo(27.9755f, 29.0348f, 27.0103f, 30.0f, 25.8183f, 30.0f)
                        horizontalLineTo(6.1813f)
                        curveTo(4.99f, 30.0f, 4.024f, 29.0328f, 4.024f, 27.8439f)
                        verticalLineTo(13.7069f)
                        curveTo(4.024f, 12.5161f, 4.9892f, 11.5507f, 6.1813f, 11.5507f)
                        horizontalLineTo(14.9186f)
                        verticalLineTo(5.6932f)
                        // The left arm of the head runs down-left to a rounded end near (11.5,
                        // 8.5), and the right arm mirrors it. The point at (18.2919, 3.8491) lies
                        // on a straight edge and adds no corner.
                        lineTo(12.295f, 8.3167f)
                        curveTo(11.8766f, 8.7352f, 11.198f, 8.7349f, 10.7728f, 8.3097f)
                        curveTo(10.3506f, 7.8875f, 10.353f, 7.2003f, 10.7657f, 6.7876f)
                        lineTo(15.2405f, 2.3128f)
                        curveTo(15.4487f, 2.1048f, 15.7209f, 2.0002f, 15.9945f, 2.0f)
                        lineTo(16.0028f, 2.0031f)
                        curveTo(16.2774f, 2.0038f, 16.5504f, 2.1075f, 16.7557f, 2.3128f)
                        lineTo(18.2919f, 3.8491f)
                        lineTo(21.2305f, 6.7876f)
                        curveTo(21.6488f, 7.2059f, 21.6486f, 7.8844f, 21.2234f, 8.3097f)
                        curveTo(20.8013f, 8.732f, 20.1141f, 8.7294f, 19.7013f, 8.3167f)
                        lineTo(17.0809f, 5.6967f)
                        close()
                        // Counter-clockwise inner rectangle. Its total with the outline is zero,
                        // so the box interior is left empty. It skips a tongue from x 14.9184 to
                        // 17.0807, which keeps the shaft painted down to its rounded end at y
                        // 19.3008.
                        moveTo(14.9184f, 13.7134f)
                        horizontalLineTo(6.1866f)
                        verticalLineTo(27.8374f)
                        horizontalLineTo(25.8125f)
                        verticalLineTo(13.7134f)
                        horizontalLineTo(17.0807f)
                        verticalLineTo(18.2212f)
                        curveTo(17.0807f, 18.8175f, 16.6009f, 19.3008f, 15.9995f, 19.3008f)
                        curveTo(15.4023f, 19.3008f, 14.9182f, 18.817f, 14.9182f, 18.2212f)
                        lineTo(14.9184f, 13.7134f)
                        close()
                        // Counter-clockwise strip over the box's top wall from x 9.4306 to
                        // 22.5686. It brings that part of the wall to zero, which clears it.
                        moveTo(9.4306f, 11.5507f)
                        verticalLineTo(13.7134f)
                        horizontalLineTo(14.9184f)
                        horizontalLineTo(22.5686f)
                        verticalLineTo(11.5507f)
                        horizontalLineTo(14.9186f)
                        horizontalLineTo(9.4306f)
                        close()
                        // Clockwise square where the shaft crosses the cleared strip. It brings
                        // the total back to one, so the shaft stays joined to its part inside the
                        // box.
                        moveTo(14.9186f, 11.5507f)
                        horizontalLineTo(17.0809f)
                        lineTo(17.0807f, 13.7134f)
                        horizontalLineTo(14.9184f)
                        lineTo(14.9186f, 11.5507f)
                        close()
                    }
                }.build()
        return _share!!
    }
