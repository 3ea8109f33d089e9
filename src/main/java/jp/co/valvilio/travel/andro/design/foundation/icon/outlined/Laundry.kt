/*
 * Defines the Laundry vector on Icons.Outlined and two previews. The getter builds six EvenOdd
 * paths once, stores the result in the file-private _laundry field and returns that instance on
 * later reads. In a 32 by 32 viewport the paths draw a rounded frame, two concentric rings
 * centered near (16, 18.49), a full-width bar near the top, and two small bars between that bar
 * and the frame's top edge.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.component.ComponentPreviews
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.Laundry inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LaundryPreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.Laundry),
                tint = Color.Unspecified,
            )
        }
    }
}

public val Icons.Outlined.Laundry: ImageVector
    get() {
        if (_laundry != null) {
            return _laundry!!
        }
        _laundry = Builder(
            name = "Laundry", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner rectangle with square corners (x 4.7173 to 27.2822, y 4.0049 to
                // 28.0029) comes first. The outer rounded rectangle after it is 2 larger on each
                // side (2.7173 to 29.2822), so EvenOdd leaves a frame 2 units wide.
                moveTo(4.7173f, 4.0049f)
                verticalLineTo(28.0029f)
                horizontalLineTo(27.2822f)
                verticalLineTo(4.0049f)
                horizontalLineTo(4.7173f)
                close()
                moveTo(4.5264f, 2.0049f)
                horizontalLineTo(27.4731f)
                curveTo(28.4722f, 2.0049f, 29.2822f, 2.8324f, 29.2822f, 3.8532f)
                verticalLineTo(28.1546f)
                curveTo(29.2822f, 29.1754f, 28.4722f, 30.0029f, 27.4731f, 30.0029f)
                horizontalLineTo(4.5264f)
                curveTo(3.5273f, 30.0029f, 2.7173f, 29.1754f, 2.7173f, 28.1546f)
                verticalLineTo(3.8532f)
                curveTo(2.7173f, 2.8324f, 3.5273f, 2.0049f, 4.5264f, 2.0049f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A ring around (15.9999, 18.4895). The inner radii are 5.3219 by 5.4578, and the
                // outer subpath's radii are 2 larger (7.3219 by 7.4578), so the band is 2 units
                // wide.
                moveTo(15.9999f, 23.9473f)
                curveTo(18.9045f, 23.9473f, 21.3218f, 21.5386f, 21.3218f, 18.4895f)
                curveTo(21.3218f, 15.4404f, 18.9045f, 13.0317f, 15.9999f, 13.0317f)
                curveTo(13.0952f, 13.0317f, 10.678f, 15.4404f, 10.678f, 18.4895f)
                curveTo(10.678f, 21.5386f, 13.0952f, 23.9473f, 15.9999f, 23.9473f)
                close()
                moveTo(23.3218f, 18.4895f)
                curveTo(23.3218f, 22.6083f, 20.0436f, 25.9473f, 15.9999f, 25.9473f)
                curveTo(11.9561f, 25.9473f, 8.6779f, 22.6083f, 8.6779f, 18.4895f)
                curveTo(8.6779f, 14.3707f, 11.9561f, 11.0317f, 15.9999f, 11.0317f)
                curveTo(20.0436f, 11.0317f, 23.3218f, 14.3707f, 23.3218f, 18.4895f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A smaller ring around nearly the same center, also with a 2-unit band. Its outer
                // radii, 4.0214 by 4.0961, stay about 1.3 inside the larger ring's hole (5.3219 −
                // 4.0214), which leaves a visible gap between the two rings.
                moveTo(15.9991f, 20.5847f)
                curveTo(17.081f, 20.5847f, 18.0205f, 19.6811f, 18.0205f, 18.4886f)
                curveTo(18.0205f, 17.2962f, 17.081f, 16.3926f, 15.9991f, 16.3926f)
                curveTo(14.9172f, 16.3926f, 13.9777f, 17.2962f, 13.9777f, 18.4886f)
                curveTo(13.9777f, 19.6811f, 14.9172f, 20.5847f, 15.9991f, 20.5847f)
                close()
                moveTo(20.0205f, 18.4886f)
                curveTo(20.0205f, 20.7508f, 18.2201f, 22.5847f, 15.9991f, 22.5847f)
                curveTo(13.7781f, 22.5847f, 11.9777f, 20.7508f, 11.9777f, 18.4886f)
                curveTo(11.9777f, 16.2264f, 13.7781f, 14.3926f, 15.9991f, 14.3926f)
                curveTo(18.2201f, 14.3926f, 20.0205f, 16.2264f, 20.0205f, 18.4886f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // A bar spanning y 7.0652 to 9.0652. Its ends, 4.1509 and 27.3036, fall inside the
                // frame's left wall (2.7173 to 4.7173) and right wall (27.2822 to 29.2822), so the
                // bar joins both walls with no gap.
                moveTo(27.3036f, 9.0652f)
                horizontalLineTo(4.1509f)
                verticalLineTo(7.0652f)
                horizontalLineTo(27.3036f)
                verticalLineTo(9.0652f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Together with the next path, this forms two bars 1 unit tall, each 1.9602 wide,
                // with 0.974 between them (20.0575 to 22.0177 and 22.9917 to 24.9519). They sit
                // about 1 unit below the frame's inner top at 4.0049 and 1.05 above the wide bar
                // at 7.0652.
                moveTo(24.9519f, 6.0132f)
                lineTo(22.9917f, 6.0132f)
                verticalLineTo(5.0132f)
                lineTo(24.9519f, 5.0132f)
                lineTo(24.9519f, 6.0132f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(22.0177f, 6.0132f)
                lineTo(20.0575f, 6.0132f)
                verticalLineTo(5.0132f)
                lineTo(22.0177f, 5.0132f)
                lineTo(22.0177f, 6.0132f)
                close()
            }
        }
            .build()
        return _laundry!!
    }

private var _laundry: ImageVector? = null

/**
 * Foundation Image applies no tint by default, so this preview shows the built-in 0xFF333333 fill.
 * Being private, the name IconPreview is local to this file.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.Laundry,
            contentDescription = ""
        )
    }
}
