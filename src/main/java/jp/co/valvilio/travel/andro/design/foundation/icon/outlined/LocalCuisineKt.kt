/*
 * Provides a 32 by 32 dp icon as an extension property on Icons.Outlined, drawn with four EvenOdd
 * paths in one fill color. The paths are a pair of tapered strips at the bottom, a small curved
 * band, a round-bottomed bowl outline and a lumpy outline resting on the bowl's rim. The getter
 * builds the ImageVector once, caches it in a file-private nullable var and returns the cached
 * instance afterwards. Each path is filled on its own, so EvenOdd only cuts holes between contours
 * of the same path, never where two paths overlap.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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

public val Icons.Outlined.LocalCuisine: ImageVector
	get() {
		// Returning the cached vector means repeated reads from composables do not rebuild the
		// paths.
		if (_localCuisine != null) {
			return _localCuisine!!
		}
		// Default size equals the viewport, so one path unit is one dp.
		_localCuisine = Builder(name = "LocalCuisine", defaultWidth = 32.0.dp,
				defaultHeight = 32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
			path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Upper strip runs from x 6 to 26. It is 1 unit tall at the left (y 25.03 to
				// 26.03) and widens to 2 at the right (y 24.03 to 26.03).
				moveTo(6.0034f, 26.0307f)
				horizontalLineTo(25.9965f)
				lineTo(25.9966f, 24.0307f)
				lineTo(6.0034f, 25.0268f)
				verticalLineTo(26.0307f)
				close()
				// Lower strip sits after a 1-unit gap and widens downward instead: about 1 unit
				// tall at x 6 and 2 at x 26 (y 27.03 to 29.02).
				moveTo(6.0034f, 27.0308f)
				lineTo(6.0037f, 28.0353f)
				lineTo(25.9965f, 29.0201f)
				verticalLineTo(27.0307f)
				lineTo(6.0034f, 27.0308f)
				close()
			}
			path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Single contour forming a band 2 units thick, from y 20.76 to 22.76 between x
				// 12.10 and 19.73. Its two ends curve up to about y 18.1, leaving an opening
				// between them at the top.
				moveTo(14.991f, 19.6929f)
				curveTo(14.6734f, 19.9224f, 14.4091f, 20.2853f, 14.2529f, 20.756f)
				horizontalLineTo(17.5154f)
				curveTo(17.435f, 20.5652f, 17.338f, 20.3882f, 17.2355f, 20.2286f)
				curveTo(17.1056f, 20.0262f, 16.9755f, 19.8658f, 16.8802f, 19.7583f)
				curveTo(16.8329f, 19.705f, 16.7952f, 19.6658f, 16.7717f, 19.6423f)
				curveTo(16.76f, 19.6305f, 16.752f, 19.6228f, 16.7482f, 19.6191f)
				curveTo(16.7466f, 19.6176f, 16.7457f, 19.6168f, 16.7457f, 19.6168f)
				lineTo(16.7472f, 19.6181f)
				lineTo(16.7482f, 19.6191f)
				lineTo(16.7494f, 19.6201f)
				curveTo(16.7494f, 19.6201f, 16.7503f, 19.621f, 17.4244f, 18.8824f)
				curveTo(18.0985f, 18.1438f, 18.0991f, 18.1442f, 18.0991f, 18.1442f)
				lineTo(18.1008f, 18.1458f)
				lineTo(18.1036f, 18.1484f)
				lineTo(18.1105f, 18.1548f)
				lineTo(18.13f, 18.1732f)
				curveTo(18.1453f, 18.1879f, 18.1653f, 18.2073f, 18.1893f, 18.2314f)
				curveTo(18.2372f, 18.2796f, 18.3014f, 18.3466f, 18.3765f, 18.4313f)
				curveTo(18.5259f, 18.5997f, 18.7221f, 18.8422f, 18.9184f, 19.1479f)
				curveTo(19.3053f, 19.7505f, 19.7295f, 20.6568f, 19.7295f, 21.756f)
				verticalLineTo(22.756f)
				horizontalLineTo(12.1002f)
				verticalLineTo(21.756f)
				curveTo(12.1002f, 20.2975f, 12.673f, 18.9005f, 13.8195f, 18.0719f)
				lineTo(14.991f, 19.6929f)
				close()
			}
			path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Bowl outer contour: a flat rim at y 9.91 from x 6.95 to 25.05, then down to a
				// rounded bottom at y 19.96 centred on x 16.
				moveTo(6.9492f, 9.9111f)
				horizontalLineTo(25.0508f)
				verticalLineTo(10.9111f)
				curveTo(25.0508f, 15.9062f, 20.9971f, 19.9555f, 16.0f, 19.9555f)
				curveTo(11.0029f, 19.9555f, 6.9492f, 15.9062f, 6.9492f, 10.9111f)
				verticalLineTo(9.9111f)
				close()
				// Inner contour sits 2 units inside the outer one (top 11.91, bottom 17.96), and
				// EvenOdd turns it into a hole so only the bowl's wall is filled.
				moveTo(9.0198f, 11.9111f)
				curveTo(9.5059f, 15.327f, 12.4458f, 17.9555f, 16.0f, 17.9555f)
				curveTo(19.5542f, 17.9555f, 22.4941f, 15.327f, 22.9802f, 11.9111f)
				horizontalLineTo(9.0198f)
				close()
			}
			path(fill = SolidColor(Color(0xFF333333)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Inner edge of the lumpy outline, traced before the outer edge. EvenOdd does not
				// depend on contour order or direction, so it still becomes a hole. Its flat base
				// runs at y 9.70 from x 10.11 to 21.95.
				moveTo(15.1804f, 4.5012f)
				curveTo(15.0111f, 4.6016f, 14.9926f, 4.6805f, 14.9878f, 4.7205f)
				lineTo(14.8558f, 5.8382f)
				lineTo(13.7614f, 5.5756f)
				curveTo(13.0968f, 5.4162f, 12.5407f, 5.6239f, 12.2113f, 5.9522f)
				curveTo(11.888f, 6.2744f, 11.7695f, 6.7121f, 11.9488f, 7.1692f)
				lineTo(12.4065f, 8.336f)
				lineTo(11.1672f, 8.5232f)
				curveTo(10.6885f, 8.5955f, 10.4219f, 8.7416f, 10.2789f, 8.863f)
				curveTo(10.1409f, 8.98f, 10.078f, 9.1066f, 10.0525f, 9.2293f)
				curveTo(10.0147f, 9.4121f, 10.0559f, 9.5806f, 10.1146f, 9.7002f)
				horizontalLineTo(21.9514f)
				curveTo(22.0287f, 9.5962f, 22.0375f, 9.5295f, 22.0396f, 9.5074f)
				curveTo(22.0447f, 9.4517f, 22.0299f, 9.336f, 21.9042f, 9.1608f)
				curveTo(21.7786f, 8.9857f, 21.5841f, 8.8142f, 21.3707f, 8.6888f)
				curveTo(21.267f, 8.6278f, 21.1723f, 8.5857f, 21.0962f, 8.5605f)
				curveTo(21.0257f, 8.537f, 20.9913f, 8.5344f, 20.9913f, 8.5344f)
				lineTo(19.4383f, 8.5344f)
				lineTo(20.0836f, 7.1195f)
				curveTo(20.2742f, 6.7015f, 20.2664f, 6.4225f, 20.2207f, 6.2498f)
				curveTo(20.1735f, 6.0717f, 20.0583f, 5.9027f, 19.8599f, 5.7566f)
				curveTo(19.418f, 5.4311f, 18.7661f, 5.3629f, 18.3731f, 5.5264f)
				lineTo(17.1702f, 6.0272f)
				lineTo(16.9976f, 4.7357f)
				curveTo(16.9885f, 4.6673f, 16.9557f, 4.5833f, 16.7915f, 4.4879f)
				curveTo(16.6094f, 4.3822f, 16.322f, 4.3056f, 15.9871f, 4.3084f)
				curveTo(15.6524f, 4.3112f, 15.3633f, 4.3927f, 15.1804f, 4.5012f)
				close()
				// Outer edge reaches from about y 2.3 at the top down to a flat base at y 11.70
				// between x 9.39 and 22.71. That base overlaps the bowl rim (y 9.91 to 11.91), and
				// since they are separate paths both fills simply draw over each other.
				moveTo(18.5745f, 3.4515f)
				curveTo(18.3623f, 3.1591f, 18.0889f, 2.9286f, 17.796f, 2.7585f)
				curveTo(17.2384f, 2.4346f, 16.5796f, 2.3034f, 15.9703f, 2.3085f)
				curveTo(15.3609f, 2.3136f, 14.708f, 2.456f, 14.16f, 2.781f)
				curveTo(13.8579f, 2.9602f, 13.5732f, 3.2064f, 13.3598f, 3.5213f)
				curveTo(12.3593f, 3.5084f, 11.4457f, 3.8917f, 10.7996f, 4.5355f)
				curveTo(10.2051f, 5.1279f, 9.8447f, 5.94f, 9.8648f, 6.8148f)
				curveTo(8.8883f, 7.212f, 8.278f, 7.936f, 8.0941f, 8.8236f)
				curveTo(7.8818f, 9.8486f, 8.2953f, 10.9755f, 9.1345f, 11.5331f)
				lineTo(9.386f, 11.7002f)
				horizontalLineTo(22.7118f)
				lineTo(22.9868f, 11.4777f)
				curveTo(23.5893f, 10.9904f, 23.9677f, 10.3832f, 24.0312f, 9.6899f)
				curveTo(24.0929f, 9.0173f, 23.8423f, 8.4313f, 23.5293f, 7.995f)
				curveTo(23.2161f, 7.5584f, 22.7984f, 7.2081f, 22.3844f, 6.9647f)
				curveTo(22.3318f, 6.9338f, 22.2773f, 6.9034f, 22.2211f, 6.8741f)
				curveTo(22.2725f, 6.4839f, 22.2507f, 6.1025f, 22.154f, 5.7377f)
				curveTo(21.9713f, 5.048f, 21.5473f, 4.5156f, 21.0461f, 4.1463f)
				curveTo(20.356f, 3.638f, 19.4417f, 3.3831f, 18.5745f, 3.4515f)
				close()
			}
		}
		.build()

		return _localCuisine!!
	}

@Suppress("ObjectPropertyName")
private var _localCuisine: ImageVector? = null

/**
 * Renders the icon through Material3 Icon inside TravelTheme, whose default LocalContentColor tint
 * replaces the path fill color in the preview.
 */
@Preview
@Composable
private fun IconPreview() {
	TravelTheme {
		Icon(
			imageVector = Icons.Outlined.LocalCuisine,
			contentDescription = "LocalCuisine"
		)
	}
}
