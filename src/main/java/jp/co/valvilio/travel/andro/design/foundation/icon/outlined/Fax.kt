/*
 * Defines a 32 by 32 outlined icon as a Compose ImageVector with nine filled paths, exposed as an
 * extension property on Icons.Outlined and shown in a private preview. The getter builds the
 * vector once, stores it in the file-level _fax, and returns that stored instance on later reads.
 * All paths share one opaque dark grey fill (alpha ff, each RGB channel 33). Each path is filled
 * on its own, so the even-odd rule on one path never cuts holes in another.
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

// Built on first access and reused afterwards
private var _fax: ImageVector? = null

/**
 * Renders the icon inside TravelTheme for the IDE preview only; contentDescription is null, so no
 * accessibility label is set.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Fax, contentDescription = null)
    }
}

/**
 * Every read after the first returns the same ImageVector, so edits to the path data below only
 * show up once the builder runs again in a new process.
 */
public val Icons.Outlined.Fax: ImageVector
	get() {
        if (_fax != null) {
            return _fax!!
        }
        
        // The default size equals the viewport (32 dp for 32 units), so one path unit maps to one
        // dp unless the caller scales the image.
        _fax = ImageVector.Builder(
            name = "Fax",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Two nested rounded rectangles under even-odd fill: the outer spans 2..30 by 10..28
            // with corner radius 4, the inner 4..28 by 12..26 with radius 2, so only a 2-unit
            // frame is painted; the control points follow the usual circle approximation, e.g. 6
            // minus 4 times about 0.5523 gives 3.7909.
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(6f, 10f)
                curveTo(3.7909f, 10f, 2f, 11.7909f, 2f, 14f)
                verticalLineTo(28f)
                horizontalLineTo(30f)
                verticalLineTo(14f)
                curveTo(30f, 11.7909f, 28.2091f, 10f, 26f, 10f)
                horizontalLineTo(6f)
                close()
                moveTo(6f, 12f)
                curveTo(4.8954f, 12f, 4f, 12.8954f, 4f, 14f)
                verticalLineTo(26f)
                horizontalLineTo(28f)
                verticalLineTo(14f)
                curveTo(28f, 12.8954f, 27.1046f, 12f, 26f, 12f)
                horizontalLineTo(6f)
                close()
            }
            // This 2 by 2 square and five like it below form a grid of three columns at x 14, 18
            // and 22 and two rows at y 18 and 22.
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(22f, 24f)
                horizontalLineTo(24f)
                verticalLineTo(22f)
                horizontalLineTo(22f)
                verticalLineTo(24f)
                close()
            }
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(14f, 20f)
                horizontalLineTo(16f)
                verticalLineTo(18f)
                horizontalLineTo(14f)
                verticalLineTo(20f)
                close()
            }
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(18f, 20f)
                horizontalLineTo(20f)
                verticalLineTo(18f)
                horizontalLineTo(18f)
                verticalLineTo(20f)
                close()
            }
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(22f, 20f)
                horizontalLineTo(24f)
                verticalLineTo(18f)
                horizontalLineTo(22f)
                verticalLineTo(20f)
                close()
            }
            // A 10 by 2 bar over x 14..24 and y 14..16, just above the square grid.
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(14f, 16f)
                horizontalLineTo(24f)
                verticalLineTo(14f)
                horizontalLineTo(14f)
                verticalLineTo(16f)
                close()
            }
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(14f, 24f)
                horizontalLineTo(16f)
                verticalLineTo(22f)
                horizontalLineTo(14f)
                verticalLineTo(24f)
                close()
            }
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(18f, 24f)
                horizontalLineTo(20f)
                verticalLineTo(22f)
                horizontalLineTo(18f)
                verticalLineTo(24f)
                close()
            }
            // A 2-unit band shaped like an upside-down U over x 8..24 and y 2..8; its legs stop at
            // y 8, two units above the frame top at y 10, and its top corners are radius-2 curves
            // (4 minus 1.104 gives 2.896).
            path(fill = SolidColor(Color(0xff333333)), pathFillType = PathFillType.EvenOdd) {
                moveTo(10f, 4f)
                horizontalLineTo(22f)
                verticalLineTo(8f)
                horizontalLineTo(24f)
                verticalLineTo(4f)
                curveTo(24f, 2.896f, 23.104f, 2f, 22f, 2f)
                horizontalLineTo(10f)
                curveTo(8.896f, 2f, 8f, 2.896f, 8f, 4f)
                verticalLineTo(8f)
                horizontalLineTo(10f)
                verticalLineTo(4f)
                close()
            }
            // Default nonzero fill; four radius-2 arcs joined by straight sides give a 4 by 10
            // stadium over x 8..12 and y 14..24, because the width equals twice the radius.
            path(fill = SolidColor(Color(0xff333333))) {
                moveTo(10f, 14f)
                lineTo(10f, 14f)
                arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, 12f, 16f)
                lineTo(12f, 22f)
                arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, 10f, 24f)
                lineTo(10f, 24f)
                arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, 8f, 22f)
                lineTo(8f, 16f)
                arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, 10f, 14f)
                close()
            }
        }.build()
        
        // Non-null here because the assignment above has just stored the built vector.
        return _fax!!
    }
