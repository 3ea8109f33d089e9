/*
 * Builds a single-path vector icon on the first read of its extension property and keeps it in a
 * file-private variable for every later read. The path uses EvenOdd fill over three subpaths: an
 * inner outline, an outer outline around it, and a separate curved band below both.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until the getter first builds the vector; afterwards the getter returns it unchanged.
 */
private var _notification: ImageVector? = null

/**
 * The Icons.Outlined receiver only scopes the name and is never read in the getter, hence the
 * suppressed warnings.
 */
@Suppress("ObjectPropertyName", "unused", "UnusedReceiverParameter")
val Icons.Outlined.Notification: ImageVector
    get() {
        if (_notification != null) {
            return _notification!!
        }
        _notification = ImageVector.Builder(
            name = "Notification",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // With EvenOdd, a point is filled only when an odd number of subpaths enclose it. So
            // the inner shape (x 8 to 24, y 4 to 22) punches a hole in the outer one (x 4 to 28, y
            // 2 to 24), leaving walls 2 units thick whichever direction each subpath is traced.
            // The band between y 26 and 30 overlaps neither and stays solid; moving it onto
            // another subpath would cut a hole instead.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(8f, 20f)
                    curveTo(8f, 20.728f, 7.805f, 21.411f, 7.463f, 22f)
                    horizontalLineTo(24.537f)
                    curveTo(24.195f, 21.411f, 24f, 20.728f, 24f, 20f)
                    verticalLineTo(12f)
                    curveTo(24f, 7.589f, 20.411f, 4f, 16f, 4f)
                    curveTo(11.589f, 4f, 8f, 7.589f, 8f, 12f)
                    verticalLineTo(20f)
                    close()
                    moveTo(26f, 12f)
                    verticalLineTo(20f)
                    curveTo(26f, 21.104f, 26.896f, 22f, 28f, 22f)
                    verticalLineTo(24f)
                    horizontalLineTo(4f)
                    verticalLineTo(22f)
                    curveTo(5.105f, 22f, 6f, 21.104f, 6f, 20f)
                    verticalLineTo(12f)
                    curveTo(6f, 6.477f, 10.478f, 2f, 16f, 2f)
                    curveTo(21.523f, 2f, 26f, 6.477f, 26f, 12f)
                    close()
                    moveTo(14.0001f, 26f)
                    curveTo(14.0001f, 27.103f, 14.8961f, 28f, 16.0001f, 28f)
                    curveTo(17.1041f, 28f, 18.0001f, 27.103f, 18.0001f, 26f)
                    horizontalLineTo(20.0001f)
                    curveTo(20.0001f, 28.209f, 18.2091f, 30f, 16.0001f, 30f)
                    curveTo(13.7911f, 30f, 12.0001f, 28.209f, 12.0001f, 26f)
                    horizontalLineTo(14.0001f)
                    close()
                }
            )
        }.build()
        // Non-null because the assignment above has just run.
        return _notification!!
    }
