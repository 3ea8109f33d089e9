/*
 * Builds a 32 by 32 vector icon as an extension property on Icons.Outlined. It is created on the
 * first read and cached in a private top-level field. All shapes are subpaths of one EvenOdd path
 * with a single solid fill and no stroke. They form three wavy vertical strips and, below them, an
 * elliptical band with an open top. A private preview shows the icon inside TravelTheme.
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
 * This preview is for tooling only. Icon without a tint draws in the content colour, not the path
 * fill.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        Icon(Icons.Outlined.OutdoorHotSpring, null)
    }
}

/**
 * The getter checks for null, builds the vector, stores it and returns it. The `!!` makes up for
 * Kotlin not smart-casting mutable top-level properties.
 */
val Icons.Outlined.OutdoorHotSpring: ImageVector
    get() {
        if (_outdoorHotSpring != null) {
            return _outdoorHotSpring!!
        }
        // A 32dp default size over a 32-unit viewport gives one unit per dp at natural size.
        _outdoorHotSpring = ImageVector.Builder(
            name = "OutdoorHotSpring",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The left strip is an S curve 2 units wide (x 7.6633 to 9.6633 at y=8.5942). A
                // horizontalLineTo closes each end, at y=4.6042 at the top and y=19.4432 at the
                // bottom.
                moveTo(9.6633f, 8.5942f)
                curveTo(9.6633f, 9.5673f, 10.0423f, 10.4822f, 10.7303f, 11.1702f)
                curveTo(12.9293f, 13.3702f, 12.9293f, 16.9502f, 10.7303f, 19.1502f)
                curveTo(10.6684f, 19.212f, 10.6163f, 19.2799f, 10.5641f, 19.3478f)
                curveTo(10.5395f, 19.3798f, 10.5149f, 19.4118f, 10.4893f, 19.4432f)
                horizontalLineTo(8.1553f)
                curveTo(8.4333f, 18.8172f, 8.8163f, 18.2352f, 9.3163f, 17.7362f)
                curveTo(10.7363f, 16.3162f, 10.7363f, 14.0042f, 9.3163f, 12.5842f)
                curveTo(8.2503f, 11.5192f, 7.6633f, 10.1022f, 7.6633f, 8.5942f)
                curveTo(7.6633f, 7.0873f, 8.2503f, 5.6702f, 9.3163f, 4.6042f)
                horizontalLineTo(11.7303f)
                curveTo(11.4693f, 5.1102f, 11.1533f, 5.5953f, 10.7303f, 6.0182f)
                curveTo(10.0423f, 6.7073f, 9.6633f, 7.6213f, 9.6633f, 8.5942f)
                close()
                // This is the open band. The verticalLineTo segments at x=25.41 and x=6.325 form
                // its upper ends, between y=14.9397 and 17.1277. The outer half-width is
                // 29.833−15.867 = 13.966 and the inner is 11.966, so the sides are 2 units thick.
                // The bottom is also 2 units thick, since 25.8127−23.8127 = 2.
                moveTo(25.41f, 17.1277f)
                verticalLineTo(14.9397f)
                curveTo(28.262f, 16.0927f, 29.833f, 17.7377f, 29.833f, 19.5727f)
                curveTo(29.833f, 21.4067f, 28.262f, 23.0517f, 25.41f, 24.2047f)
                curveTo(22.845f, 25.2417f, 19.456f, 25.8127f, 15.867f, 25.8127f)
                curveTo(12.279f, 25.8127f, 8.89f, 25.2417f, 6.325f, 24.2047f)
                curveTo(3.473f, 23.0517f, 1.902f, 21.4067f, 1.902f, 19.5727f)
                curveTo(1.902f, 17.7377f, 3.473f, 16.0927f, 6.325f, 14.9397f)
                verticalLineTo(17.1277f)
                curveTo(4.795f, 17.8727f, 3.902f, 18.7607f, 3.902f, 19.5727f)
                curveTo(3.902f, 20.5087f, 5.088f, 21.5477f, 7.075f, 22.3507f)
                curveTo(9.407f, 23.2937f, 12.53f, 23.8127f, 15.867f, 23.8127f)
                curveTo(19.205f, 23.8127f, 22.328f, 23.2937f, 24.66f, 22.3507f)
                curveTo(26.647f, 21.5477f, 27.833f, 20.5087f, 27.833f, 19.5727f)
                curveTo(27.833f, 18.7607f, 26.94f, 17.8727f, 25.41f, 17.1277f)
                close()
                // The middle strip is traced in the opposite direction from the left one. Under
                // EvenOdd, direction does not change what gets filled.
                moveTo(15.8876f, 11.1702f)
                curveTo(14.4676f, 9.7502f, 14.4676f, 7.4392f, 15.8876f, 6.0182f)
                curveTo(16.3066f, 5.6002f, 16.6276f, 5.1153f, 16.8916f, 4.6042f)
                horizontalLineTo(14.4736f)
                curveTo(12.2746f, 6.8042f, 12.2746f, 10.3842f, 14.4736f, 12.5842f)
                curveTo(15.8936f, 14.0042f, 15.8936f, 16.3162f, 14.4736f, 17.7362f)
                curveTo(13.9676f, 18.2422f, 13.5926f, 18.8262f, 13.3196f, 19.4432f)
                horizontalLineTo(15.6486f)
                curveTo(15.6733f, 19.4126f, 15.697f, 19.3815f, 15.7207f, 19.3503f)
                curveTo(15.7729f, 19.2819f, 15.8251f, 19.2134f, 15.8876f, 19.1502f)
                curveTo(18.0876f, 16.9502f, 18.0876f, 13.3702f, 15.8876f, 11.1702f)
                close()
                // The right strip is the left outline shifted right by 10.3155 (7.6633 → 17.9788),
                // starting from a different point on it. Some y values differ by 0.0004 to 0.0005.
                moveTo(21.0458f, 11.1706f)
                curveTo(23.2458f, 13.3706f, 23.2458f, 16.9506f, 21.0458f, 19.1506f)
                curveTo(20.984f, 19.2124f, 20.9318f, 19.2803f, 20.8797f, 19.3482f)
                curveTo(20.8551f, 19.3802f, 20.8305f, 19.4122f, 20.8048f, 19.4436f)
                horizontalLineTo(18.4708f)
                curveTo(18.7488f, 18.8176f, 19.1318f, 18.2356f, 19.6318f, 17.7366f)
                curveTo(21.0518f, 16.3166f, 21.0518f, 14.0046f, 19.6318f, 12.5846f)
                curveTo(18.5658f, 11.5186f, 17.9788f, 10.1016f, 17.9788f, 8.5947f)
                curveTo(17.9788f, 7.0876f, 18.5658f, 5.6707f, 19.6318f, 4.6047f)
                horizontalLineTo(22.0498f)
                curveTo(21.7858f, 5.1157f, 21.4648f, 5.5996f, 21.0458f, 6.0187f)
                curveTo(20.3578f, 6.7066f, 19.9788f, 7.6217f, 19.9788f, 8.5947f)
                curveTo(19.9788f, 9.5676f, 20.3578f, 10.4826f, 21.0458f, 11.1706f)
                close()
            }
        }.build()
        return _outdoorHotSpring!!
    }

/**
 * This caches the vector for the getter. It stays null until the first read.
 */
private var _outdoorHotSpring: ImageVector? = null
