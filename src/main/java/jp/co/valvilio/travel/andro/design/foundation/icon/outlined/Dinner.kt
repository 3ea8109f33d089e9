/*
 * Builds a 32 by 32 vector icon once and caches it in a file-private field, exposed as an
 * extension property on Icons.Outlined. On first read the getter fills one path of three closed
 * subpaths in opaque dark gray (0xFF333333), stores the built ImageVector and returns it; every
 * later read returns that same instance. A private preview composable draws the icon inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The early return skips the Builder once the field is set, and nothing in this file sets the
 * field back to null, so the final non-null assertion reads the value just stored.
 */
val Icons.Outlined.Dinner: ImageVector
    get() {
        if (_dinner != null) {
            return _dinner!!
        }
        // The viewport matches the default size, so one path unit is one dp at 32 dp; drawn at 48
        // dp, every coordinate is scaled by 1.5.
        _dinner = Builder(
            name = "Dinner",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // Only the fill paints, because stroke is null and so the width, cap, join and miter
            // values have no effect. EvenOdd would cut a hole where subpaths overlap, but these
            // three do not.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One closed outline, 2.2 units thick everywhere: a 6.6 by 2.2 rounded bar on top,
                // a 2.2-wide stem down to y 9.4619, then a band between radius 13.1 and 10.9
                // around (16.5, 22.5) with half-circle caps of radius 1.1. Quarter-circle control
                // points sit about 0.55 of the radius from each end, which gives the 0.6061
                // offsets.
                moveTo(13.2f, 7.1f)
                curveTo(13.2f, 6.4939f, 13.6939f, 6.0f, 14.3f, 6.0f)
                horizontalLineTo(18.7f)
                curveTo(19.3061f, 6.0f, 19.8f, 6.4939f, 19.8f, 7.1f)
                curveTo(19.8f, 7.7061f, 19.3061f, 8.2f, 18.7f, 8.2f)
                horizontalLineTo(17.6f)
                verticalLineTo(9.4619f)
                curveTo(24.3061f, 10.0254f, 29.6f, 15.6479f, 29.6f, 22.5f)
                curveTo(29.6f, 23.1061f, 29.1061f, 23.6f, 28.5f, 23.6f)
                curveTo(27.8939f, 23.6f, 27.4f, 23.1061f, 27.4f, 22.5f)
                curveTo(27.4f, 16.4881f, 22.5119f, 11.6f, 16.5f, 11.6f)
                curveTo(10.4881f, 11.6f, 5.6f, 16.4881f, 5.6f, 22.5f)
                curveTo(5.6f, 23.1061f, 5.1061f, 23.6f, 4.5f, 23.6f)
                curveTo(3.8939f, 23.6f, 3.4f, 23.1061f, 3.4f, 22.5f)
                curveTo(3.4f, 15.6479f, 8.6939f, 10.0254f, 15.4f, 9.4619f)
                verticalLineTo(8.2f)
                horizontalLineTo(14.3f)
                curveTo(13.6939f, 8.2f, 13.2f, 7.7061f, 13.2f, 7.1f)
                close()
                // A short curved stroke with rounded ends under the inner arc. Its start (17.59,
                // 13.01) is about 9.55 units from (16.5, 22.5), which is inside radius 10.9, so it
                // stays apart from the band.
                moveTo(17.5949f, 13.0100f)
                horizontalLineTo(17.6090f)
                lineTo(17.6590f, 13.0203f)
                curveTo(20.6489f, 13.6372f, 23.2416f, 15.5064f, 24.7769f, 18.1617f)
                lineTo(24.7798f, 18.1669f)
                curveTo(25.074f, 18.6899f, 24.9007f, 19.3586f, 24.3739f, 19.6659f)
                lineTo(24.3672f, 19.6698f)
                curveTo(24.1918f, 19.7685f, 24.0045f, 19.812f, 23.822f, 19.812f)
                curveTo(23.437f, 19.812f, 23.0749f, 19.6123f, 22.8701f, 19.2673f)
                lineTo(22.8671f, 19.2622f)
                curveTo(21.6482f, 17.1532f, 19.5848f, 15.6629f, 17.2115f, 15.1758f)
                curveTo(16.6168f, 15.0543f, 16.2331f, 14.4721f, 16.3541f, 13.8782f)
                curveTo(16.4714f, 13.3022f, 17.0209f, 12.9238f, 17.5949f, 13.0100f)
                close()
                // A 29 by 2.2 bar from x 2 to 31. Its top at y 24.8 is 1.2 below the band's lowest
                // point (y 23.6), so it touches nothing.
                moveTo(2.0f, 25.9f)
                curveTo(2.0f, 25.2939f, 2.4939f, 24.8f, 3.1f, 24.8f)
                horizontalLineTo(29.9f)
                curveTo(30.5061f, 24.8f, 31.0f, 25.2939f, 31.0f, 25.9f)
                curveTo(31.0f, 26.5061f, 30.5061f, 27.0f, 29.9f, 27.0f)
                horizontalLineTo(3.1f)
                curveTo(2.4939f, 27.0f, 2.0f, 26.5061f, 2.0f, 25.9f)
                close()
            }
        }.build()
        return _dinner!!
    }

// Built on first access and cached.
private var _dinner: ImageVector? = null

/**
 * This function is private and shown only in the IDE preview. Because contentDescription is null,
 * accessibility services skip the image.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.Dinner, contentDescription = null)
    }
}
