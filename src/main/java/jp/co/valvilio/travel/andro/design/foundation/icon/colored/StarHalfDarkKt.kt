/*
 * Builds a 14 by 14 dp half-filled star as a Compose ImageVector, cached in a private file-level
 * var the first time the Icons.Colored extension getter runs and returned unchanged afterwards.
 * The star is made of two filled paths that meet on the vertical centre line near x = 7. The right
 * half is painted first in one colour and the left half second in another. A private composable
 * previews the result inside TravelTheme at its default size.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Suppress("ObjectPropertyName")
private var _starHalfDark: ImageVector? = null

public val Icons.Colored.StarHalfDark: ImageVector
    @Composable
    get() {
        // The assertion is needed because a mutable top-level property is never smart-cast to
        // non-null.
        if (_starHalfDark != null) return _starHalfDark!!

        // The builder name "StarHalf" is also used by the light half-star, so the name alone does
        // not tell the two variants apart.
        _starHalfDark = ImageVector.Builder(
            name = "StarHalf",
            defaultWidth = 14.0.dp,
            defaultHeight = 14.0.dp,
            viewportWidth = 14.0F,
            viewportHeight = 14.0F,
        ).apply {
            // Right half: from the right tip it curves up to the top tip at (7.0, 0.5), then
            // traces the lower right tips and the bottom-centre notch.
            path(
                fill = SolidColor(Color(0xFF686868)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.47F, 5.3962F)
                curveTo(13.405F, 5.1961F, 13.23F, 5.0561F, 13.025F, 5.0261F)
                lineTo(9.15F, 4.496F)
                lineTo(7.5F, 0.8251F)
                curveTo(7.41F, 0.625F, 7.215F, 0.5F, 7.0F, 0.5F)
                // Straight cut down the centre from the top tip to (7.0, 11.4826), which keeps
                // every point of this path at x >= 7.
                verticalLineTo(11.4826F)
                lineTo(10.385F, 13.4281F)
                curveTo(10.57F, 13.5331F, 10.8F, 13.5231F, 10.975F, 13.3981F)
                curveTo(11.15F, 13.273F, 11.235F, 13.063F, 11.2F, 12.8529F)
                lineTo(10.485F, 8.812F)
                lineTo(13.34F, 5.9613F)
                curveTo(13.485F, 5.8113F, 13.535F, 5.5962F, 13.47F, 5.3962F)
                close()
            }
            // Left half, drawn after the right one. Its straight edge sits at x = 6.9979, a hair
            // left of the right half's 7.0.
            path(
                fill = SolidColor(Color(0xFFFFB238)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(6.9979F, 0.5F)
                curveTo(6.7829F, 0.5F, 6.5879F, 0.625F, 6.4979F, 0.825F)
                lineTo(4.8479F, 4.49F)
                lineTo(0.9729F, 5.025F)
                curveTo(0.7629F, 5.055F, 0.5929F, 5.2F, 0.5279F, 5.395F)
                curveTo(0.4629F, 5.595F, 0.5129F, 5.81F, 0.6629F, 5.96F)
                lineTo(3.5179F, 8.81F)
                lineTo(2.7979F, 12.855F)
                curveTo(2.7579F, 13.065F, 2.8479F, 13.275F, 3.0229F, 13.4F)
                curveTo(3.1979F, 13.525F, 3.4279F, 13.535F, 3.6129F, 13.43F)
                lineTo(6.9979F, 11.48F)
                // Closes the left half by running straight back up the centre to the top tip at
                // (6.9979, 0.5).
                verticalLineTo(0.5F)
                close()
            }
        }.build()

        return _starHalfDark!!
    }

@Composable
private fun IconPreview() {
    TravelTheme {
        // Preview size equals the 14 dp defaults, so the icon is shown unscaled.
        IconPreviewRenderer(
            icon = Icons.Colored.StarHalfDark,
            displayWidth = 14.0.dp,
            displayHeight = 14.0.dp,
        )
    }
}
