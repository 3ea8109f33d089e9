/*
 * Lazily builds a 32 by 32 vector icon and caches it in a file-private variable that the top-level
 * Store property reads, so the path data is turned into a vector only on first use. Four opaque
 * dark grey fills make up a trapezoid frame, an arched frame centred on x = 16, and two mirrored
 * posts with feet. A private preview renders it inside the project theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until the first read of Store, which assigns it and never clears it.
 */
private var _store: ImageVector? = null

/**
 * 32dp
 */
public val Store: ImageVector
    get() {
        // After the first build, reads return here without touching the path data again.
        if (_store != null) {
            return _store!!
        }
        // This is a plain top-level property, not an extension on an icon container, so callers
        // refer to it simply as Store.
        _store = Builder(
            name = "Store", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Under NonZero, the second subpath removes the inside only because it winds the
            // opposite way to the first. Reversing either subpath would fill the whole trapezoid.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer trapezoid runs from x 2.5 to 29.5 at y = 14.05 and narrows to x 6.6 to
                // 25.5 at y = 3.25.
                moveTo(29.5f, 14.05f)
                horizontalLineTo(2.5f)
                lineTo(6.6f, 3.25f)
                horizontalLineTo(25.5f)
                lineTo(29.5f, 14.05f)
                close()
                // The inner trapezoid is traced in the opposite direction. It leaves a frame 2
                // units thick at the bottom (14.05 against 12.05) and at the top (5.25 against
                // 3.25).
                moveTo(5.4f, 12.05f)
                horizontalLineTo(26.6f)
                lineTo(24.0f, 5.25f)
                horizontalLineTo(8.0f)
                lineTo(5.4f, 12.05f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The inner arch spans x 14 to 18, with a radius-2 top centred at y = 22.25. Under
                // EvenOdd it is left unfilled inside the outer arch that follows.
                moveTo(18.0f, 26.25f)
                horizontalLineTo(14.0f)
                verticalLineTo(22.25f)
                curveTo(14.0f, 21.15f, 14.9f, 20.25f, 16.0f, 20.25f)
                curveTo(17.1f, 20.25f, 18.0f, 21.15f, 18.0f, 22.25f)
                verticalLineTo(26.25f)
                close()
                // The outer arch spans x 12 to 20, with a radius-4 top. Combined with the inner
                // arch, this leaves a wall 2 units thick on every side, including along the base
                // from y 26.25 to 28.25.
                moveTo(16.0f, 18.25f)
                curveTo(13.8f, 18.25f, 12.0f, 20.05f, 12.0f, 22.25f)
                verticalLineTo(28.25f)
                horizontalLineTo(20.0f)
                verticalLineTo(22.25f)
                curveTo(20.0f, 20.05f, 18.2f, 18.25f, 16.0f, 18.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The left post runs from x 6 to 8, starting at y 13.15 so that it overlaps the
                // bottom of the trapezoid frame. Its foot turns right to x 10 at y 28.25.
                moveTo(8.0f, 13.15f)
                horizontalLineTo(6.0f)
                verticalLineTo(26.25f)
                curveTo(6.0f, 27.35f, 6.9f, 28.25f, 8.0f, 28.25f)
                horizontalLineTo(10.0f)
                verticalLineTo(26.25f)
                horizontalLineTo(8.0f)
                verticalLineTo(13.15f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the mirror of the left post about x = 16: 6 maps to 26, 8 to 24, and 10
                // to 22.
                moveTo(24.0f, 13.15f)
                verticalLineTo(26.25f)
                horizontalLineTo(22.0f)
                verticalLineTo(28.25f)
                horizontalLineTo(24.0f)
                curveTo(25.1f, 28.25f, 26.0f, 27.35f, 26.0f, 26.25f)
                verticalLineTo(13.15f)
                horizontalLineTo(24.0f)
                close()
            }
        }.build()

        return _store!!
    }

/**
 * FlowRow requires the ExperimentalLayoutApi opt-in, and because this preview is private its name
 * stays local to this file.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Scaffold { paddings ->
            FlowRow(modifier = Modifier.padding(paddings)) {
                Column {
                    // A null contentDescription marks the icon as decorative for accessibility
                    // services.
                    Icon(
                        imageVector = Store,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
