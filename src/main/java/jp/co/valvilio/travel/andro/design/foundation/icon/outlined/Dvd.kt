/*
 * Defines a DVD icon as an ImageVector property on Icons.Outlined, built from six filled paths on
 * a 32 by 33 viewport. The vector is cached in a file-private variable the first time it is read.
 * The getter returns the cached instance when one exists. Otherwise it runs the builder and stores
 * the result before returning it. The builder draws an outer band open at the bottom, a short arc
 * inside it, three closed outlines along the lower edge and a ring at the center, each filled with
 * the opaque 0xFF333333 gray. The preview at the end renders the property at 48 dp inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Holds the built vector. It stays null until the getter first runs, and from then on every read
 * returns this same instance. Only the getter below writes it.
 */
private var _dvd: ImageVector? = null

public val Icons.Outlined.Dvd: ImageVector
    get() {
        // On later reads this returns the same object, so the path data below is allocated and
        // built only on the first access.
        if (_dvd != null) {
            return _dvd!!
        }
        // The default size equals the viewport (32 by 33), so one path unit is one dp at natural
        // size. Any other requested size scales the viewport as a whole.
        _dvd = ImageVector.Builder(
            name = "Dvd",
            defaultWidth = 32.dp,
            defaultHeight = 33.dp,
            viewportWidth = 32f,
            viewportHeight = 33f,
        ).apply {
            // The outer band is a single closed contour. It follows the outer edge, a circle of
            // radius about 14 around x 16.0, y 15.92 (x 2.0002 to 30.0002 at that height), then
            // steps inward and returns along the inner edge of radius 12 (x 4.0002 to 28.0002).
            // Because the contour itself bounds only the 2-unit-wide band, the default fill rule
            // is enough.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(28.9002f, 10.4669f)
                curveTo(29.2562f, 11.3099f, 29.5302f, 12.1949f, 29.7162f, 13.0959f)
                curveTo(29.9042f, 14.0199f, 30.0002f, 14.9689f, 30.0002f, 15.9169f)
                curveTo(30.0002f, 16.8659f, 29.9042f, 17.8149f, 29.7162f, 18.7379f)
                curveTo(29.5302f, 19.6399f, 29.2562f, 20.5249f, 28.9002f, 21.3669f)
                curveTo(28.5472f, 22.1999f, 28.1122f, 22.9989f, 27.6082f, 23.7459f)
                curveTo(27.3512f, 24.1259f, 27.0732f, 24.4929f, 26.7792f, 24.8469f)
                // This step cuts from the outer edge in to y 21.164 on the right. The matching
                // step at x 5.2203 on the left ends the band there, which leaves the gap between y
                // 21.164 and 24.8469 at the bottom.
                verticalLineTo(21.164f)
                curveTo(26.8074f, 21.1063f, 26.8362f, 21.0491f, 26.8651f, 20.9919f)
                curveTo(26.9323f, 20.8584f, 26.9994f, 20.7251f, 27.0582f, 20.5879f)
                curveTo(27.3622f, 19.8669f, 27.5982f, 19.1089f, 27.7572f, 18.3359f)
                curveTo(27.9182f, 17.5459f, 28.0002f, 16.7319f, 28.0002f, 15.9169f)
                curveTo(28.0002f, 15.1029f, 27.9182f, 14.2879f, 27.7572f, 13.4969f)
                curveTo(27.5982f, 12.7259f, 27.3622f, 11.9679f, 27.0582f, 11.2459f)
                curveTo(26.7562f, 10.5339f, 26.3842f, 9.849f, 25.9512f, 9.209f)
                curveTo(25.5222f, 8.573f, 25.0292f, 7.9749f, 24.4862f, 7.432f)
                curveTo(23.9432f, 6.8899f, 23.3452f, 6.3959f, 22.7082f, 5.965f)
                curveTo(22.0692f, 5.5339f, 21.3822f, 5.1599f, 20.6712f, 4.86f)
                curveTo(19.9492f, 4.555f, 19.1922f, 4.32f, 18.4192f, 4.1599f)
                curveTo(16.8392f, 3.8379f, 15.1622f, 3.8379f, 13.5802f, 4.1599f)
                curveTo(12.8092f, 4.32f, 12.0512f, 4.555f, 11.3292f, 4.86f)
                curveTo(10.6182f, 5.1599f, 9.9322f, 5.5339f, 9.2913f, 5.966f)
                curveTo(8.6552f, 6.3959f, 8.0582f, 6.8899f, 7.5153f, 7.432f)
                curveTo(6.9732f, 7.9749f, 6.4792f, 8.573f, 6.0483f, 9.209f)
                curveTo(5.6163f, 9.849f, 5.2432f, 10.5349f, 4.9433f, 11.2459f)
                curveTo(4.6382f, 11.9679f, 4.4033f, 12.7259f, 4.2432f, 13.4979f)
                curveTo(4.0823f, 14.2879f, 4.0002f, 15.1029f, 4.0002f, 15.9169f)
                curveTo(4.0002f, 16.7319f, 4.0823f, 17.5459f, 4.2432f, 18.3369f)
                curveTo(4.4033f, 19.1089f, 4.6382f, 19.8669f, 4.9433f, 20.5879f)
                curveTo(5.004f, 20.7325f, 5.0753f, 20.8744f, 5.1464f, 21.0159f)
                curveTo(5.1712f, 21.0652f, 5.1959f, 21.1146f, 5.2203f, 21.164f)
                verticalLineTo(24.8469f)
                curveTo(4.9262f, 24.4929f, 4.6493f, 24.1259f, 4.3923f, 23.7459f)
                curveTo(3.8863f, 22.9969f, 3.4523f, 22.1979f, 3.1012f, 21.3669f)
                curveTo(2.7442f, 20.5249f, 2.4702f, 19.6399f, 2.2842f, 18.7389f)
                curveTo(2.0962f, 17.8149f, 2.0002f, 16.8659f, 2.0002f, 15.9169f)
                curveTo(2.0002f, 14.9689f, 2.0962f, 14.02f, 2.2842f, 13.0969f)
                curveTo(2.4702f, 12.1949f, 2.7442f, 11.3099f, 3.1012f, 10.4669f)
                curveTo(3.4523f, 9.6369f, 3.8863f, 8.837f, 4.3913f, 8.089f)
                curveTo(4.8942f, 7.347f, 5.4693f, 6.65f, 6.1013f, 6.018f)
                curveTo(6.7332f, 5.386f, 7.4303f, 4.8109f, 8.1713f, 4.3089f)
                curveTo(8.9202f, 3.8029f, 9.7203f, 3.3689f, 10.5502f, 3.018f)
                curveTo(11.3932f, 2.6609f, 12.2782f, 2.387f, 13.1792f, 2.2009f)
                curveTo(15.0272f, 1.8249f, 16.9752f, 1.8249f, 18.8202f, 2.2009f)
                curveTo(19.7232f, 2.387f, 20.6082f, 2.6609f, 21.4502f, 3.018f)
                curveTo(22.2802f, 3.3689f, 23.0802f, 3.8029f, 23.8282f, 4.308f)
                curveTo(24.5702f, 4.8109f, 25.2682f, 5.386f, 25.9002f, 6.018f)
                curveTo(26.5332f, 6.6519f, 27.1082f, 7.3479f, 27.6092f, 8.089f)
                curveTo(28.1122f, 8.835f, 28.5472f, 9.6349f, 28.9002f, 10.4669f)
                close()
            }
            // The inner arc is a 2-unit band between radius about 8.35 and 10.35 from x 16
            // (24.3491 and 26.3491 minus 16). It runs from the right horizontal up to the short
            // edge joining (21.9041, 10.0132) and (23.3181, 8.5992).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(26.3491f, 15.9172f)
                horizontalLineTo(24.3491f)
                curveTo(24.3491f, 13.6862f, 23.4811f, 11.5892f, 21.9041f, 10.0132f)
                lineTo(23.3181f, 8.5992f)
                curveTo(25.2731f, 10.5522f, 26.3491f, 13.1512f, 26.3491f, 15.9172f)
                close()
            }
            // Even-odd fill matters here because the second subpath (x 9.2183 to about 11.63, y
            // 24.744 to 28.7981) lies inside the first (x 8.0192 to 12.9122, y 23.624 to 29.917).
            // Points inside the inner subpath are enclosed twice, so they are left empty. The
            // result is an outline roughly 1.1 to 1.3 units thick, with a straight left edge and a
            // curved right edge.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.0732f, 23.624f)
                curveTo(11.7212f, 23.624f, 12.9122f, 24.944f, 12.9122f, 26.767f)
                curveTo(12.9122f, 28.63f, 11.7532f, 29.917f, 10.0732f, 29.917f)
                horizontalLineTo(8.0192f)
                verticalLineTo(23.624f)
                horizontalLineTo(10.0732f)
                close()
                moveTo(9.2183f, 28.7981f)
                horizontalLineTo(10.0732f)
                curveTo(11.0012f, 28.7981f, 11.6332f, 27.974f, 11.6332f, 26.767f)
                curveTo(11.6332f, 25.568f, 11.0012f, 24.744f, 10.0732f, 24.744f)
                horizontalLineTo(9.2183f)
                verticalLineTo(28.7981f)
                close()
            }
            // A single contour with no hole draws the V outline. Its top corners sit at x 13.3241
            // and 18.4721 (y 23.6242), and its flat bottom runs from 15.1151 to 16.6811 at y
            // 29.9172. Between the arms it is notched up to (15.8981, 28.3742).
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
            ) {
                moveTo(16.6811f, 29.9172f)
                horizontalLineTo(15.1151f)
                lineTo(13.3241f, 23.6242f)
                horizontalLineTo(14.6421f)
                lineTo(15.8981f, 28.3742f)
                lineTo(17.1531f, 23.6242f)
                horizontalLineTo(18.4721f)
                lineTo(16.6811f, 29.9172f)
                close()
            }
            // This is the same construction as the outline at x 8.0192 to 12.9122, mirrored into x
            // 19.4987 to 24.3917. Here the outer contour is traced in the opposite direction.
            // Even-odd fill ignores direction, so the inner subpath still comes out as a hole.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(24.3917f, 26.767f)
                curveTo(24.3917f, 24.944f, 23.2007f, 23.624f, 21.5527f, 23.624f)
                horizontalLineTo(19.4987f)
                verticalLineTo(29.917f)
                horizontalLineTo(21.5527f)
                curveTo(23.2317f, 29.917f, 24.3917f, 28.63f, 24.3917f, 26.767f)
                close()
                moveTo(21.5527f, 28.7981f)
                horizontalLineTo(20.6977f)
                verticalLineTo(24.744f)
                horizontalLineTo(21.5527f)
                curveTo(22.4807f, 24.744f, 23.1127f, 25.568f, 23.1127f, 26.767f)
                curveTo(23.1127f, 27.974f, 22.4807f, 28.7981f, 21.5527f, 28.7981f)
                close()
            }
            // The ring is an outer circle of radius 4 (x 11.9994 to 19.9994) and an inner circle
            // of radius 2 (x 13.9994 to 17.9994), both centered on (15.9994, 15.9172). Each circle
            // is made of four cubic curves. Even-odd fill removes the inner disc, leaving a 2-unit
            // ring.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(11.9994f, 15.9172f)
                curveTo(11.9994f, 18.1232f, 13.7934f, 19.9172f, 15.9994f, 19.9172f)
                curveTo(18.2054f, 19.9172f, 19.9994f, 18.1232f, 19.9994f, 15.9172f)
                curveTo(19.9994f, 13.7112f, 18.2054f, 11.9172f, 15.9994f, 11.9172f)
                curveTo(13.7934f, 11.9172f, 11.9994f, 13.7112f, 11.9994f, 15.9172f)
                close()
                moveTo(13.9994f, 15.9172f)
                curveTo(13.9994f, 14.8142f, 14.8964f, 13.9172f, 15.9994f, 13.9172f)
                curveTo(17.1024f, 13.9172f, 17.9994f, 14.8142f, 17.9994f, 15.9172f)
                curveTo(17.9994f, 17.0202f, 17.1024f, 17.9172f, 15.9994f, 17.9172f)
                curveTo(14.8964f, 17.9172f, 13.9994f, 17.0202f, 13.9994f, 15.9172f)
                close()
            }
        }.build()

        // The assignment just above has stored the built vector, so the value is non-null here.
        return _dvd!!
    }

/**
 * This is a tooling preview that shows the icon centered in a white area padded by 16 dp, inside
 * TravelTheme. Icon draws the vector with its tint parameter, which defaults to the current
 * content color, so the 0xFF333333 fill set in the paths may not be the color shown.
 */
@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The description is the label given to accessibility services. Passing null would
            // mark the icon as decorative.
            Icon(
                imageVector = Icons.Outlined.Dvd,
                contentDescription = "DVD",
                modifier = Modifier.size(48.dp)
            )
        }
    }
}
