/*
 * Provides a 32 by 32 dp icon as an extension property on Icons.Outlined, built from nine filled
 * paths that share one fill color. It draws three bands on a ring around the center, each with a
 * small triangle at one end, plus a house outline flanked by two mirrored side shapes. The getter
 * caches the built ImageVector in a file-private nullable var, so the paths are assembled only on
 * the first read. EvenOdd is used for the bands and the house, and NonZero for the triangles and
 * side shapes.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.LocalContribution: ImageVector
	get() {
		if (_localContribution != null) {
			return _localContribution!!
		}
		// Default size equals the viewport, so path coordinates are dp.
		_localContribution = Builder(name = "Local contribution", defaultWidth =
				32.0.dp, defaultHeight = 32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
			// Top band is an arc strip between about 12 and 14 units from the center (16,16),
			// running from x 16 round to the right side near (29.7,12.9). For example, (16,2) and
			// (16,4) lie 14 and 12 units above the center.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				moveTo(16.0f, 4.0f)
				curveTo(14.9523f, 4.0f, 13.8481f, 4.0961f, 12.8631f, 4.3648f)
				lineTo(12.3369f, 2.4352f)
				curveTo(13.5519f, 2.1039f, 14.8476f, 2.0f, 16.0f, 2.0f)
				curveTo(22.5748f, 2.0f, 28.273f, 6.7308f, 29.6749f, 12.8776f)
				lineTo(27.725f, 13.3224f)
				curveTo(26.5269f, 8.0692f, 21.6251f, 4.0f, 16.0f, 4.0f)
				close()
			}
			// Triangle (26.6,12.8), (29,16), (30.5,12.3) sits at the right end of the top band.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				moveTo(26.6f, 12.8f)
				lineTo(29.0f, 16.0f)
				lineTo(30.5f, 12.3f)
				lineTo(26.6f, 12.8f)
				close()
			}
			// Left band on the same ring, running from the upper left near (7,6.5) down to about
			// (6.8,25.2).
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				moveTo(5.5604f, 21.9903f)
				curveTo(2.7098f, 17.1115f, 3.8112f, 10.9251f, 7.7811f, 7.2322f)
				lineTo(6.4189f, 5.7678f)
				curveTo(1.7901f, 10.0736f, 0.4909f, 17.2844f, 3.8368f, 23.0049f)
				lineTo(3.8425f, 23.0145f)
				curveTo(4.4833f, 24.0824f, 5.2333f, 25.0475f, 6.0929f, 25.9071f)
				lineTo(7.5071f, 24.4929f)
				curveTo(6.7679f, 23.7537f, 6.1189f, 22.9204f, 5.5604f, 21.9903f)
				close()
			}
			// Its triangle is centred near (7.7,6.1), at the band's upper end.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				moveTo(8.0f, 8.4f)
				lineTo(9.5f, 4.7f)
				lineTo(5.6f, 5.3f)
				lineTo(8.0f, 8.4f)
				close()
			}
			// Lower band from about (28.6,19.4) round to (12.2,28.4). The short lineTo steps at
			// the end close the strip back onto its start point.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				moveTo(26.4679f, 21.9453f)
				curveTo(26.9806f, 21.1762f, 27.3464f, 20.1958f, 27.6352f, 19.1369f)
				lineTo(29.5647f, 19.6631f)
				curveTo(29.2561f, 20.795f, 28.8263f, 22.0041f, 28.1486f, 23.0298f)
				curveTo(24.8091f, 28.7125f, 17.9366f, 31.2943f, 11.894f, 29.352f)
				lineTo(12.506f, 27.448f)
				curveTo(17.6545f, 29.1029f, 23.5708f, 26.8951f, 26.4368f, 21.9951f)
				lineTo(26.4516f, 21.9698f)
				lineTo(26.4679f, 21.9453f)
				close()
			}
			// Triangle centred near (11.6,28.1), at the lower band's left end.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				moveTo(13.5f, 26.7f)
				lineTo(9.5f, 27.2f)
				lineTo(11.9f, 30.4f)
				lineTo(13.5f, 26.7f)
				close()
			}
			// House outer contour spans x 11 to 21 and y 10.1 to 22, with its peak at x 16 and
			// corners of radius 0.5 at the base.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				moveTo(11.0f, 14.2403f)
				curveTo(11.0f, 14.0884f, 11.069f, 13.9448f, 11.1876f, 13.8499f)
				lineTo(15.6876f, 10.2499f)
				curveTo(15.8702f, 10.1038f, 16.1297f, 10.1038f, 16.3123f, 10.2499f)
				lineTo(20.8123f, 13.8499f)
				curveTo(20.9309f, 13.9448f, 21.0f, 14.0884f, 21.0f, 14.2403f)
				verticalLineTo(21.5f)
				curveTo(21.0f, 21.7761f, 20.7761f, 22.0f, 20.5f, 22.0f)
				horizontalLineTo(11.5f)
				curveTo(11.2238f, 22.0f, 11.0f, 21.7761f, 11.0f, 21.5f)
				verticalLineTo(14.2403f)
				close()
				// With EvenOdd this inner contour becomes a hole, leaving walls 2 units thick (x
				// 11 to 13, x 19 to 21, y 20 to 22). The contour bends up around x 14.5 to 17.5
				// with an arched top at y 16, so that door-shaped block stays filled.
				moveTo(16.0f, 12.5612f)
				lineTo(19.0f, 14.9612f)
				verticalLineTo(20.0f)
				horizontalLineTo(17.5f)
				verticalLineTo(17.5f)
				curveTo(17.5f, 16.6716f, 16.8284f, 16.0f, 16.0f, 16.0f)
				curveTo(15.1716f, 16.0f, 14.5f, 16.6716f, 14.5f, 17.5f)
				verticalLineTo(20.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(14.9613f)
				lineTo(16.0f, 12.5612f)
				close()
			}
			// Left side shape spans x 7 to 11.6 and y 11 to 19.
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				moveTo(9.0f, 14.4f)
				verticalLineTo(17.0f)
				horizontalLineTo(10.0f)
				verticalLineTo(19.0f)
				horizontalLineTo(7.5f)
				curveTo(7.2238f, 19.0f, 7.0f, 18.7761f, 7.0f, 18.5f)
				verticalLineTo(13.6403f)
				curveTo(7.0f, 13.4884f, 7.069f, 13.3448f, 7.1876f, 13.2499f)
				lineTo(10.0f, 11.0f)
				lineTo(11.6f, 12.3f)
				lineTo(9.0f, 14.4f)
				close()
			}
			// Mirror of the previous path about x 16; for example, its point (11.6,12.3) appears
			// here as (20.4,12.3).
			path(fill = SolidColor(Color(0xFF228622)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				moveTo(20.4004f, 12.3f)
				lineTo(22.0004f, 11.0f)
				lineTo(24.8127f, 13.2499f)
				curveTo(24.9313f, 13.3448f, 25.0004f, 13.4884f, 25.0004f, 13.6403f)
				verticalLineTo(18.5f)
				curveTo(25.0004f, 18.7761f, 24.7765f, 19.0f, 24.5004f, 19.0f)
				horizontalLineTo(22.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(23.0f)
				lineTo(23.0004f, 14.4f)
				lineTo(20.4004f, 12.3f)
				close()
			}
		}
		.build()

		return _localContribution!!
	}

@Suppress("ObjectPropertyName")
private var _localContribution: ImageVector? = null

/**
 * Material3 Icon tints with LocalContentColor by default, so the preview shows that tint rather
 * than the path's own fill color.
 */
@Preview
@Composable
private fun IconPreview() {
	TravelTheme {
		Icon(
			imageVector = Icons.Outlined.LocalContribution,
			contentDescription = "Local contribution"
		)
	}
}
