/*
 * Provides Icons.Filled.ArrowDown, a 23 by 22 vector holding one filled triangle, built on first
 * read and cached in a private file-level variable. The preview draws it at 64dp through the
 * material3 Icon, which scales the viewport to fit that size and tints it with the current content
 * color by default.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Surface {
            Icon(
                imageVector = Icons.Filled.ArrowDown,
                modifier = Modifier.size(64.dp),
                contentDescription = ""
            )
        }
    }
}
public val Icons.Filled.ArrowDown: ImageVector
    get() {
        if (_arrow_down != null) {
            return _arrow_down!!
        }
        _arrow_down = ImageVector.Builder(
            name = "Filled",
            defaultWidth = 23.dp,
            defaultHeight = 22.dp,
            viewportWidth = 23f,
            viewportHeight = 22f
        ).apply {
            path(fill = SolidColor(Color(0xFF333333))) {
                // Flat top at y 6.1875 from x 5.5461 to 17.4539, with the point at (11.5, 16.5)
                // below. Both top corners lie 5.9539 from x 11.5, so the point is centered
                // horizontally.
                moveTo(11.5f, 16.5f)
                lineTo(17.4539f, 6.1875f)
                horizontalLineTo(5.5461f)
                lineTo(11.5f, 16.5f)
                close()
            }
        }.build()
        return _arrow_down!!
    }

private var _arrow_down: ImageVector? = null
