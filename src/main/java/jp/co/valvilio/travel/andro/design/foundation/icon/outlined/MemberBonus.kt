/*
 * Provides a member-bonus glyph as an Icons.Outlined extension property: a hollow star inside a
 * ring on a 32 by 32 unit viewport. The first read builds the ImageVector and stores it in the
 * private _memberBonus field, and later reads return that stored object. Both paths use EvenOdd
 * filling, and each pairs an outer subpath with an inner one. The inner shape is therefore cut out
 * no matter which way either subpath is wound.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Built on first access and cached afterwards.
private var _memberBonus: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(imageVector = Icons.Outlined.MemberBonus, contentDescription = null)
    }
}

val Icons.Outlined.MemberBonus: ImageVector
    get() {
        _memberBonus?.let {
            return it
        }
        _memberBonus = ImageVector.Builder(
            name = "Member bonus",
            viewportWidth = 32f,
            viewportHeight = 32f,
            defaultWidth = 32.dp,
            defaultHeight = 32.dp
        ).apply {
            // First path: the outer subpath traces ten corners, with small rounded curves at the
            // five outer tips; the top tip peaks near (15.99, 5.1). The second subpath traces a
            // smaller star with sharp corners, and only the band between the two outlines is
            // filled.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = EvenOdd
            ) {
                moveTo(x = 21.4741f, y = 17.7429f)
                lineTo(x = 25.9492f, y = 13.3932f)
                lineTo(x = 25.9478f, y = 13.3917f)
                curveTo(x1 = 25.961f, y1 = 13.3789f, x2 = 25.9738f, y2 = 13.3657f, x3 = 25.986f, y3 = 13.3523f)
                curveTo(x1 = 26.4376f, y1 = 12.8577f, x2 = 26.1424f, y2 = 12.06f, x3 = 25.4557f, y3 = 11.9698f)
                lineTo(x = 19.3745f, y = 11.1713f)
                lineTo(x = 16.7693f, y = 5.5892f)
                curveTo(x1 = 16.4636f, y1 = 4.9325f, x2 = 15.5063f, y2 = 4.9339f, x3 = 15.2021f, y3 = 5.5921f)
                lineTo(x = 12.6208f, y = 11.1829f)
                lineTo(x = 6.5411f, y = 12.0045f)
                curveTo(x1 = 5.8358f, y1 = 12.0986f, x2 = 5.548f, y2 = 12.9404f, x3 = 6.0535f, y3 = 13.4279f)
                lineTo(x = 10.5465f, y = 17.7617f)
                lineTo(x = 9.4341f, y = 23.9167f)
                curveTo(x1 = 9.3088f, y1 = 24.6168f, x2 = 10.0783f, y2 = 25.1433f, x3 = 10.7105f, y3 = 24.7889f)
                lineTo(x = 16.0178f, y = 21.8163f)
                lineTo(x = 21.3369f, y = 24.7701f)
                curveTo(x1 = 21.9722f, y1 = 25.1216f, x2 = 22.7387f, y2 = 24.5936f, x3 = 22.6104f, y3 = 23.8935f)
                lineTo(x = 21.4741f, y = 17.7429f)
                close()
                // The inner outline starts at its lower right tip and returns to that same point.
                // Its top tip at y 8.65 sits about 3.5 units below the outer tip.
                moveTo(x = 20.1992f, y = 21.8506f)
                lineTo(x = 19.3131f, y = 17.0543f)
                lineTo(x = 22.8243f, y = 13.6415f)
                lineTo(x = 18.0262f, y = 13.0115f)
                lineTo(x = 15.9919f, y = 8.6526f)
                lineTo(x = 13.9765f, y = 13.0179f)
                lineTo(x = 9.1811f, y = 13.6659f)
                lineTo(x = 12.7049f, y = 17.0648f)
                lineTo(x = 11.8372f, y = 21.8655f)
                lineTo(x = 16.0136f, y = 19.5263f)
                lineTo(x = 20.1992f, y = 21.8506f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                pathFillType = EvenOdd
            ) {
                // Second path: two circles centred on (16, 16), with radius 12.5 and then 14.5.
                // Each circle is four cubic quarter arcs whose control points sit 6.9036 and
                // 8.0081 units from the arc ends, about 0.5523 of the radius, the usual cubic
                // approximation of a circle. EvenOdd fills only the 2-unit ring between them.
                moveTo(x = 16f, y = 28.5f)
                curveTo(x1 = 22.9036f, y1 = 28.5f, x2 = 28.5f, y2 = 22.9036f, x3 = 28.5f, y3 = 16f)
                curveTo(x1 = 28.5f, y1 = 9.0964f, x2 = 22.9036f, y2 = 3.5f, x3 = 16f, y3 = 3.5f)
                curveTo(x1 = 9.0964f, y1 = 3.5f, x2 = 3.5f, y2 = 9.0964f, x3 = 3.5f, y3 = 16f)
                curveTo(x1 = 3.5f, y1 = 22.9036f, x2 = 9.0964f, y2 = 28.5f, x3 = 16f, y3 = 28.5f)
                close()
                moveTo(x = 16f, y = 30.5f)
                curveTo(x1 = 24.0081f, y1 = 30.5f, x2 = 30.5f, y2 = 24.0081f, x3 = 30.5f, y3 = 16f)
                curveTo(x1 = 30.5f, y1 = 7.9919f, x2 = 24.0081f, y2 = 1.5f, x3 = 16f, y3 = 1.5f)
                curveTo(x1 = 7.9919f, y1 = 1.5f, x2 = 1.5f, y2 = 7.9919f, x3 = 1.5f, y3 = 16f)
                curveTo(x1 = 1.5f, y1 = 24.0081f, x2 = 7.9919f, y2 = 30.5f, x3 = 16f, y3 = 30.5f)
                close()
            }
        }.build()

        return _memberBonus!!
    }
