/*
 * Builds a 32×33 icon as one even-odd path and caches it in _trouserPresser on the first read. The
 * node list is built on the object PathShapes.startPath returns, using its path commands and
 * several PathShapes helpers. It is then handed to addPath through .nodes. The outer outline comes
 * last. Under even-odd filling, what is painted depends on how many contours enclose a point, not
 * on their order, so the inner contours listed first still show as gaps.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.provider.PathShapes
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.util.MeasurementHelpers

/**
 * Null until the first read; after that it holds the shared instance.
 */
private var _trouserPresser: ImageVector? = null

public val Icons.Outlined.TrouserPresser: ImageVector
    get() {
        if (_trouserPresser != null) return _trouserPresser!!
        // The viewport is 33 units high to match the 33dp default height, so one unit still draws
        // as 1dp.
        _trouserPresser = ImageVector.Builder(
            name = "TrouserPresser",
            defaultWidth = 32.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            addPath(
                pathData = PathShapes.startPath(14.1009f, 12.5295f, 18.6449f, 10.5295f, 14.1009f).apply {
                    PathShapes.verticalCloseMoveHorizontal(this, 12.5295f, 11.8869f, 5.3155f, 25.4879f)
                    PathShapes.cornersAndClose(this, 4.2665f, 11.8869f, 5.3155f)

                    moveTo(25.4879f, 25.6295f)
                    PathShapes.lineVerticalHorizontal(this, 23.3639f, 26.1915f, 7.3155f, 25.4879f)
                    PathShapes.verticalCloseMove(this, 25.6295f, 21.3639f, 26.7205f)
                    lineTo(16.7419f, 27.9425f)
                    PathShapes.lineVerticalHorizontal(this, 11.8869f, 13.2375f, 7.3155f, 21.3639f)
                    PathShapes.verticalCloseMove(this, 26.7205f, 6.9149f, 14.2935f)
                    lineTo(9.8869f, 12.2935f)
                    verticalLineTo(13.3985f)
                    curveTo(9.8869f, 13.5055f, 9.9039f, 13.6105f, 9.9379f, 13.7125f)
                    // The helper receives (13.0019, 22.9955) and this contour's start point
                    // (6.9149, 14.2935).
                    MeasurementHelpers.addSegment(this, 13.0019f, 22.9955f, 6.9149f, 14.2935f)

                    // The outer outline has a top edge at y 2.2675 with radius-1 corners (26.4879
                    // → 27.4879). The left side steps out from x 9.8869 to about x 4.5 near y 14.
                    // It reaches its lowest point near (16.09, 30.15) and returns up the right
                    // side at x 27.4879.
                    moveTo(26.4879f, 2.2675f)
                    horizontalLineTo(10.8869f)
                    curveTo(10.3339f, 2.2675f, 9.8869f, 2.7145f, 9.8869f, 3.2675f)
                    verticalLineTo(9.8825f)
                    lineTo(4.9539f, 13.2025f)
                    curveTo(4.7309f, 13.3535f, 4.5789f, 13.5855f, 4.5289f, 13.8505f)
                    curveTo(4.4799f, 14.1135f, 4.5389f, 14.3865f, 4.6929f, 14.6055f)
                    lineTo(15.2679f, 29.7235f)
                    curveTo(15.2709f, 29.7265f, 15.2749f, 29.7275f, 15.2769f, 29.7305f)
                    curveTo(15.3609f, 29.8485f, 15.4709f, 29.9375f, 15.5939f, 30.0075f)
                    curveTo(15.6229f, 30.0245f, 15.6519f, 30.0385f, 15.6829f, 30.0525f)
                    curveTo(15.8099f, 30.1095f, 15.9449f, 30.1495f, 16.0869f, 30.1495f)
                    curveTo(16.1679f, 30.1495f, 16.2489f, 30.1385f, 16.3299f, 30.1185f)
                    curveTo(16.3339f, 30.1175f, 16.3379f, 30.1175f, 16.3429f, 30.1165f)
                    lineTo(26.7439f, 27.3655f)
                    curveTo(27.1819f, 27.2495f, 27.4879f, 26.8535f, 27.4879f, 26.3985f)
                    verticalLineTo(3.2675f)
                    curveTo(27.4879f, 2.7145f, 27.0399f, 2.2675f, 26.4879f, 2.2675f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF333333)),
            )

        }.build()
        return _trouserPresser!!
    }

/**
 * Icon scales the 32×33 image to fit the 32dp square, so the preview draws it slightly narrower
 * than its default size.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = Icons.Outlined.TrouserPresser,
            contentDescription = null,
            tint = Color.Black,
        )
    }
}
