/*
 * Defines a vector icon as an extension property that builds itself once, plus a preview that
 * renders it. The first read runs ImageVector.Builder over a 32 by 32 viewport and adds two filled
 * paths. It stores the result in a file-private variable and returns it, and every later read
 * returns that same instance without rebuilding. The first path is a hollow outline with a pointed
 * bottom edge, and the second adds a round dot and a tapered bar inside that hollow.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
 * Holds the built vector after the first getter call; null means it has not been built yet.
 */
private var _notice: ImageVector? = null

/**
 * The getter never uses its Icons.Outlined receiver, which only scopes the property name, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("ObjectPropertyName", "unused", "UnusedReceiverParameter")
val Icons.Outlined.Notice: ImageVector
    get() {
        if (_notice != null) {
            return _notice!!
        }
        // The viewport matches the 32.dp default size, so one path unit is one dp at natural size.
        // Drawn at 24.dp, each unit scales by 24 / 32 = 0.75, and the 2-unit outline walls become
        // 1.5dp thick.
        _notice = ImageVector.Builder(
            name = "Outlined",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Both subpaths use NonZero fill, so the hole comes from winding. The outer rounded
            // rectangle, from (3,3) to (29,25) with corner radius 2 and a point at (16,30), is
            // traced one way. The inner one, from (5,5) to (27,23) with a point at (16,27.17), is
            // traced the other way, which gives winding 0 inside it. Tracing the inner subpath in
            // the same direction as the outer would fill the whole shape solid.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(27f, 3f)
                    horizontalLineTo(5f)
                    curveTo(4.4696f, 3f, 3.9609f, 3.2107f, 3.5858f, 3.5858f)
                    curveTo(3.2107f, 3.9609f, 3f, 4.4696f, 3f, 5f)
                    verticalLineTo(23f)
                    curveTo(3f, 23.5304f, 3.2107f, 24.0391f, 3.5858f, 24.4142f)
                    curveTo(3.9609f, 24.7893f, 4.4696f, 25f, 5f, 25f)
                    horizontalLineTo(11f)
                    lineTo(16f, 30f)
                    lineTo(21f, 25f)
                    horizontalLineTo(27f)
                    curveTo(27.5304f, 25f, 28.0391f, 24.7893f, 28.4142f, 24.4142f)
                    curveTo(28.7893f, 24.0391f, 29f, 23.5304f, 29f, 23f)
                    verticalLineTo(5f)
                    curveTo(29f, 4.4696f, 28.7893f, 3.9609f, 28.4142f, 3.5858f)
                    curveTo(28.0391f, 3.2107f, 27.5304f, 3f, 27f, 3f)
                    close()
                    moveTo(27f, 23f)
                    horizontalLineTo(20.17f)
                    lineTo(16f, 27.17f)
                    lineTo(11.83f, 23f)
                    horizontalLineTo(5f)
                    verticalLineTo(5f)
                    horizontalLineTo(27f)
                    verticalLineTo(23f)
                    close()
                }
            )
            // A separate path drawn inside the outline's hole. It holds a dot of radius about 1.9
            // centred near (16, 19.1), and a bar that narrows from 3 units wide at y = 7 to 2.55
            // units at y = 15.71.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(16f, 21f)
                    curveTo(15.7479f, 21.0047f, 15.4975f, 20.9585f, 15.2638f, 20.8639f)
                    curveTo(15.0301f, 20.7694f, 14.8179f, 20.6286f, 14.64f, 20.45f)
                    curveTo(14.4591f, 20.2747f, 14.3153f, 20.0649f, 14.2171f, 19.833f)
                    curveTo(14.119f, 19.6011f, 14.0684f, 19.3518f, 14.0684f, 19.1f)
                    curveTo(14.0684f, 18.8482f, 14.119f, 18.5989f, 14.2171f, 18.367f)
                    curveTo(14.3153f, 18.1351f, 14.4591f, 17.9253f, 14.64f, 17.75f)
                    curveTo(14.8197f, 17.5746f, 15.0325f, 17.4365f, 15.2659f, 17.3438f)
                    curveTo(15.4993f, 17.2511f, 15.7488f, 17.2057f, 16f, 17.21f)
                    curveTo(16.5101f, 17.2019f, 17.0026f, 17.396f, 17.37f, 17.75f)
                    curveTo(17.5508f, 17.9253f, 17.6946f, 18.1351f, 17.7928f, 18.367f)
                    curveTo(17.891f, 18.5989f, 17.9416f, 18.8482f, 17.9416f, 19.1f)
                    curveTo(17.9416f, 19.3518f, 17.891f, 19.6011f, 17.7928f, 19.833f)
                    curveTo(17.6946f, 20.0649f, 17.5508f, 20.2747f, 17.37f, 20.45f)
                    curveTo(17.1902f, 20.6289f, 16.9763f, 20.7698f, 16.7409f, 20.8643f)
                    curveTo(16.5055f, 20.9588f, 16.2535f, 21.0049f, 16f, 21f)
                    close()
                    moveTo(14.75f, 15.71f)
                    lineTo(14.54f, 7f)
                    horizontalLineTo(17.54f)
                    lineTo(17.3f, 15.71f)
                    horizontalLineTo(14.75f)
                    close()
                }
            )
        }.build()
        // Non-null here because the builder result was assigned just above.
        return _notice!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Material3 Icon tints with LocalContentColor by default, so the preview shows that colour
        // rather than the opaque 0xFF333333 fill. With no size modifier, it takes the vector's
        // 32.dp intrinsic size.
        Icon(
            imageVector = Icons.Outlined.Notice,
            contentDescription = null,
        )
    }
}
