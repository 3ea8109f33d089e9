/*
 * Defines the LateCheckOut vector on Icons.Outlined and two previews. The getter builds four paths
 * once, keeps them in the file-private _lateCheckOut field and returns that instance afterwards.
 * In a 32 by 32 viewport the paths draw a floor bar, a frame with a rounded top whose right side
 * has an opening, and a right-pointing arrow that passes through that opening.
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
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Preview of Icons.Outlined.LateCheckOut inside TravelSurface.
 */
@ComponentPreviews
@Composable
fun LateCheckOutPreview() {
    TravelTheme {
        TravelSurface {
            // Tint is set explicitly to Color.Unspecified instead of TravelIcon's default tint.
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.LateCheckOut),
                tint = Color.Unspecified,
            )
        }
    }
}

public val Icons.Outlined.LateCheckOut: ImageVector
    get() {
        if (_lateCheckOut != null) {
            return _lateCheckOut!!
        }
        _lateCheckOut = Builder(
            name = "LateCheckOut", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A bar from x 2 to 28 and y 28 to 30. The frame's posts end at y 28, so they sit
                // directly on top of it.
                moveTo(2.0f, 28.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(30.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(28.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // One contour. The left post spans x 4 to 6 and rises from y 28 to 4. A radius-2
                // corner follows: its control point is 1.104 (2 × 0.5523) from the endpoint, which
                // gives 4.896. Then come the top bar (y 2 to 4), a second corner, and the right
                // post (x 19 to 21), which descends only to y 13.
                moveTo(6.0f, 4.0f)
                verticalLineTo(28.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(4.0f)
                curveTo(4.0f, 2.896f, 4.896f, 2.0f, 6.0f, 2.0f)
                horizontalLineTo(19.0f)
                curveTo(20.104f, 2.0f, 21.0f, 2.896f, 21.0f, 4.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(6.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The lower part of the right post, spanning y 19 to 28. The span from 13 to 19 is
                // left open.
                moveTo(21.0f, 28.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(28.0f)
                horizontalLineTo(21.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The arrow head runs from (23, 11) to the tip at (30, 16) and back to (23, 21);
                // the shaft spans y 15 to 17 and starts at x 14. The shaft crosses x 19 to 21
                // inside the 13-to-19 gap, so it does not touch the post. Each path here is a
                // single outline that does not cross itself, so NonZero and EvenOdd fill them
                // identically.
                moveTo(30.0f, 16.0f)
                lineTo(23.0f, 11.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(23.0f)
                verticalLineTo(21.0f)
                lineTo(30.0f, 16.0f)
                close()
            }
        }
            .build()
        return _lateCheckOut!!
    }

private var _lateCheckOut: ImageVector? = null

/**
 * Foundation Image applies no tint by default, so the 0xFF333333 fill is what this preview shows.
 * Being private, the name IconPreview is local to this file.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(
            imageVector = Icons.Outlined.LateCheckOut,
            contentDescription = ""
        )
    }
}
