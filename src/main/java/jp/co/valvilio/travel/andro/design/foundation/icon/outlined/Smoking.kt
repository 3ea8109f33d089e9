/*
 * Builds the vector behind Icons.Outlined.Smoking lazily on first read, caches it in a private
 * file-level field, and returns that instance on later reads. A preview draws it inside
 * TravelTheme. The single even-odd path consists of five separate closed subpaths: two curved
 * bands, two vertical bars and one frame open on its right side. Each of these shapes is 2 units
 * thick.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stays null until the first read builds the vector. Nothing here resets it.
 */
private var _smoking: ImageVector? = null

public val Icons.Outlined.Smoking: ImageVector
    get() {
        // Once the vector has been built, it is returned without rebuilding.
        if (_smoking != null) {
            return _smoking!!
        }
        // Each viewport unit equals one dp at the 32 dp default size.
        _smoking = ImageVector.Builder(
            name = "Smoking",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // EvenOdd paints a point covered by an odd number of subpaths. The five subpaths here
            // are drawn apart from each other, so each renders solid. Moving any two so they
            // overlap would leave the overlap blank.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the first curved band. Its left end spans 15.3964..17.3964 at y≈6.5 and
                // its right end spans 24.9484..26.9484 at y≈15.48, so its edges are 2 units apart
                // at both ends.
                moveTo(22.7554f, 11.4791f)
                curveTo(19.8004f, 11.4791f, 17.3964f, 9.2461f, 17.3964f, 6.5011f)
                horizontalLineTo(15.3964f)
                curveTo(15.3964f, 10.3491f, 18.6974f, 13.4791f, 22.7554f, 13.4791f)
                curveTo(23.9644f, 13.4791f, 24.9484f, 14.3771f, 24.9484f, 15.4811f)
                horizontalLineTo(26.9484f)
                curveTo(26.9484f, 13.2741f, 25.0674f, 11.4791f, 22.7554f, 11.4791f)
                close()
                // The second band is built the same way, shifted up and to the right. Its ends
                // span 18.3964..20.3964 at y≈6.5 and 27.9484..29.9484 at y≈15.48.
                moveTo(27.9484f, 15.4815f)
                curveTo(27.9484f, 12.7365f, 25.5444f, 10.5035f, 22.5894f, 10.5035f)
                curveTo(20.2764f, 10.5035f, 18.3964f, 8.7085f, 18.3964f, 6.5015f)
                horizontalLineTo(20.3964f)
                curveTo(20.3964f, 7.6055f, 21.3804f, 8.5035f, 22.5894f, 8.5035f)
                curveTo(26.6474f, 8.5035f, 29.9484f, 11.6335f, 29.9484f, 15.4815f)
                horizontalLineTo(27.9484f)
                close()
                // These are two 2 by 8 bars at x 24.949..26.949 and 27.949..29.949, spanning y
                // 17.5..25.5. Each lines up with the right end of one band, leaving a 2-unit gap
                // above it.
                moveTo(24.949f, 25.5f)
                horizontalLineTo(26.949f)
                verticalLineTo(17.5f)
                horizontalLineTo(24.949f)
                verticalLineTo(25.5f)
                close()
                moveTo(27.949f, 25.5f)
                horizontalLineTo(29.949f)
                verticalLineTo(17.5f)
                horizontalLineTo(27.949f)
                verticalLineTo(25.5f)
                close()
                // This concave subpath traces a frame with a top bar at y 17.5..19.5, a bottom bar
                // at y 23.5..25.5, and a left side at x 2.052..4.052 with radius-1 corners. The
                // inner area, x 4.052..22.949 by y 19.5..23.5, lies outside the outline, so it is
                // empty under any fill rule.
                moveTo(22.949f, 19.4996f)
                horizontalLineTo(4.052f)
                verticalLineTo(23.4996f)
                horizontalLineTo(22.949f)
                verticalLineTo(25.4996f)
                horizontalLineTo(3.052f)
                curveTo(2.5f, 25.4996f, 2.052f, 25.0516f, 2.052f, 24.4996f)
                verticalLineTo(18.4996f)
                curveTo(2.052f, 17.9476f, 2.5f, 17.4996f, 3.052f, 17.4996f)
                horizontalLineTo(22.949f)
                verticalLineTo(19.4996f)
                close()
            }
        }.build()

        // This returns the instance stored just above, the same object every later read gets.
        return _smoking!!
    }

@Preview
@Composable
private fun IconPreview() {
    // Icon's default tint replaces the path's 0xFF333333 fill with the current content color.
    TravelTheme {
        val icon = Icons.Outlined.Smoking
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.height(100.dp)
        )
    }
}
