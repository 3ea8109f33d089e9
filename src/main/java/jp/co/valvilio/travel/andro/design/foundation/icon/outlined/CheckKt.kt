/*
 * Builds a single check-mark outline as a 32 by 32 image the first time Icons.Outlined.Check is
 * read. It keeps the image in a private variable so later reads share that instance, and previews
 * it at 80 dp with a black tint.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * Null until the getter runs once; only the getter assigns it.
 */
private var _check: ImageVector? = null

val Icons.Outlined.Check: ImageVector
    get() {
        if (_check != null) {
            return _check!!
        }
        _check = Builder(
            name = "Check", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // One closed outline with its lower corner at (12.3257, 24). Each arm edge moves
                // equally in x and y, for example 7.829 − 5.7522 = 2.0768 and 17.4258 − 15.349 =
                // 2.0768, so both arms run at 45 degrees.
                moveTo(12.3257f, 24.0f)
                lineTo(5.7522f, 17.4258f)
                lineTo(7.829f, 15.349f)
                lineTo(12.3257f, 19.8456f)
                lineTo(24.1713f, 8.0f)
                lineTo(26.2481f, 10.0768f)
                lineTo(12.3257f, 24.0f)
                close()
            }
        }.build()
        // The !! holds because _check was set just above.
        return _check!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // The Color.Black tint replaces the path's dark gray only in this preview.
        Icon(
            modifier = Modifier.size(80.dp), imageVector = Icons.Outlined.Check,
            contentDescription = null, tint = Color.Black
        )
    }
}
