/*
 * Provides a 21 by 21 dp icon of three rows, each a small square followed by a long bar, as an
 * extension property on Icons.Outlined. The getter builds the ImageVector on its first read,
 * stores it in a file-private nullable var and returns that same instance on every later read. A
 * preview shows the icon inside TravelTheme.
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

public val Icons.Outlined.List: ImageVector
	get() {
		// Once the cache holds a vector, the builder below is skipped.
		if (_list != null) {
			return _list!!
		}
		// Viewport and default size are both 21, so one path unit maps to one dp.
		_list = Builder(name = "List", defaultWidth = 21.0.dp, defaultHeight =
				21.0.dp, viewportWidth = 21.0f, viewportHeight = 21.0f).apply {
			path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Squares span x 3 to 5.5 and bars span x 8 to 18, and each is 2.5 units tall.
				// Rows start at y 3.94, 8.94 and 13.94, 5 units apart.
				moveTo(5.4993f, 6.4373f)
				horizontalLineTo(2.9993f)
				verticalLineTo(3.9373f)
				horizontalLineTo(5.4993f)
				verticalLineTo(6.4373f)
				close()
				moveTo(17.9993f, 6.4373f)
				horizontalLineTo(7.9993f)
				verticalLineTo(3.9373f)
				horizontalLineTo(17.9993f)
				verticalLineTo(6.4373f)
				close()
				// This bar and the ones after it are traced in the opposite direction to the first
				// two rectangles. EvenOdd ignores direction and no rectangles overlap, so all six
				// are filled.
				moveTo(7.9993f, 11.4373f)
				horizontalLineTo(17.9993f)
				verticalLineTo(8.9373f)
				horizontalLineTo(7.9993f)
				verticalLineTo(11.4373f)
				close()
				moveTo(5.4993f, 11.4373f)
				horizontalLineTo(2.9993f)
				verticalLineTo(8.9373f)
				horizontalLineTo(5.4993f)
				verticalLineTo(11.4373f)
				close()
				moveTo(7.9993f, 16.4373f)
				horizontalLineTo(17.9993f)
				verticalLineTo(13.9373f)
				horizontalLineTo(7.9993f)
				verticalLineTo(16.4373f)
				close()
				moveTo(5.4993f, 16.4373f)
				horizontalLineTo(2.9993f)
				verticalLineTo(13.9373f)
				horizontalLineTo(5.4993f)
				verticalLineTo(16.4373f)
				close()
			}
		}
		.build()

		return _list!!
	}

/**
 * Null until the first read of the property, and only the getter assigns it.
 */
@Suppress("ObjectPropertyName")
private var _list: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
	TravelTheme {
		Icon(
			imageVector = Icons.Outlined.List,
			contentDescription = "List"
		)
	}
}
