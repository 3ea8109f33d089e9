/*
 * Builds a 32 by 32 vector icon on the first read of an extension property on Icons.Outlined and
 * caches it in a file-private variable, returning the same ImageVector afterwards. The shape is
 * one filled path of three subpaths: a large outer outline, with two smaller shapes inside it that
 * the even-odd rule cuts out so the figure reads as an outline. A preview composable shows the
 * icon in TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until first access; after that it holds the single built instance.
 */
private var _dressCode: ImageVector? = null

public val Icons.Outlined.DressCode: ImageVector
    get() {
        // Once the vector is cached, it is returned without rebuilding the path.
        if (_dressCode != null) {
            return _dressCode!!
        }
        _dressCode = ImageVector.Builder(
                name = "DressCode",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f
            ).apply {
                // Subpath order does not matter under EvenOdd. Each of the first two subpaths lies
                // inside the last, larger one, so points in them are crossed twice and left empty.
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Lower cutout spanning y 13.50 to 28.00, with a flat top from x 13.19 to
                    // 18.81, a flat bottom from 8.92 to 23.08, and curved sides.
                    moveTo(8.9198f, 27.9998f)
                    curveTo(9.1608f, 19.9478f, 12.2528f, 14.8658f, 13.1918f, 13.5018f)
                    horizontalLineTo(18.8098f)
                    curveTo(19.7508f, 14.8608f, 22.8408f, 19.9138f, 23.0798f, 27.9998f)
                    horizontalLineTo(8.9198f)
                    close()
                    // Upper cutout, reaching from a flat bottom at y 11.50 up to corners at y
                    // 6.90. Its top edge dips in a shallow curve through the middle near (16,9.2).
                    moveTo(15.3958f, 8.9978f)
                    curveTo(15.7528f, 9.2698f, 16.2468f, 9.2698f, 16.6048f, 8.9978f)
                    lineTo(19.3618f, 6.9048f)
                    lineTo(18.4878f, 11.5018f)
                    horizontalLineTo(13.5118f)
                    lineTo(12.6388f, 6.9048f)
                    lineTo(15.3958f, 8.9978f)
                    close()
                    // Outer outline, traced from the right side at (20.38,12.26). It goes up to a
                    // knob rounded at radius 1 over (20.83,2.06), down a V to (16,6.95) and up the
                    // matching left knob. It then runs down the left side and around a base with
                    // rounded corners at y 30, spanning x 6.90 to 25.09.
                    moveTo(20.3808f, 12.2558f)
                    lineTo(21.8128f, 4.7208f)
                    curveTo(21.8198f, 4.6798f, 21.8148f, 4.6398f, 21.8168f, 4.5998f)
                    curveTo(21.8178f, 4.5768f, 21.8298f, 4.5578f, 21.8298f, 4.5338f)
                    verticalLineTo(3.0608f)
                    curveTo(21.8298f, 2.5088f, 21.3828f, 2.0608f, 20.8298f, 2.0608f)
                    curveTo(20.2768f, 2.0608f, 19.8298f, 2.5088f, 19.8298f, 3.0608f)
                    verticalLineTo(4.0378f)
                    lineTo(15.9998f, 6.9458f)
                    lineTo(12.1708f, 4.0378f)
                    verticalLineTo(3.0608f)
                    curveTo(12.1708f, 2.5088f, 11.7238f, 2.0608f, 11.1708f, 2.0608f)
                    curveTo(10.6178f, 2.0608f, 10.1708f, 2.5088f, 10.1708f, 3.0608f)
                    verticalLineTo(4.5338f)
                    curveTo(10.1708f, 4.5578f, 10.1828f, 4.5768f, 10.1848f, 4.5998f)
                    curveTo(10.1868f, 4.6408f, 10.1808f, 4.6798f, 10.1888f, 4.7208f)
                    lineTo(11.6188f, 12.2558f)
                    curveTo(10.5488f, 13.7578f, 6.9048f, 19.5608f, 6.9048f, 28.9998f)
                    curveTo(6.9048f, 29.5518f, 7.3528f, 29.9998f, 7.9048f, 29.9998f)
                    horizontalLineTo(24.0948f)
                    curveTo(24.6478f, 29.9998f, 25.0948f, 29.5518f, 25.0948f, 28.9998f)
                    curveTo(25.0948f, 19.5608f, 21.4508f, 13.7578f, 20.3808f, 12.2558f)
                    close()
                }
            }.build()

        // Non-null because the builder result has just been stored.
        return _dressCode!!
    }

/**
 * Preview only: Icon applies its default content-color tint, so the path's own fill color is
 * replaced on screen.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.DressCode,
            contentDescription = null
        )
    }
}
