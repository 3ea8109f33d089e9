/*
 * Builds a 24 by 24 vector icon from one even-odd path and caches it in _locationArrow on the
 * first read. A file-private Compose preview draws the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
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

public val Icons.Outlined.LocationArrow: ImageVector
    get() {
        // After the first build this branch always returns the cached instance. The !! is needed
        // because a mutable top-level var cannot be smart-cast.
        if (_locationArrow != null) {
            return _locationArrow!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        _locationArrow = ImageVector.Builder(
            name = "Outlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The first subpath is the filled outline, with rounded corners near (20.4, 4.6),
            // (14.2, 22.0) and (2.0, 9.8) and an inward corner at (10.4957, 13.5042). The second
            // subpath is an inset four-point contour from (5.3641, 9.8378) to (18.3683, 5.6316)
            // that lies inside the first. Even-odd fill cuts it out and leaves only a border.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(19.396f, 3.565f)
                curveTo(19.6908f, 3.4697f, 20.0142f, 3.5476f, 20.2332f, 3.7666f)
                curveTo(20.4523f, 3.9857f, 20.5302f, 4.3091f, 20.4348f, 4.6039f)
                lineTo(15.001f, 21.4039f)
                curveTo(14.8929f, 21.7382f, 14.585f, 21.9673f, 14.2337f, 21.9748f)
                curveTo(13.8825f, 21.9823f, 13.565f, 21.7666f, 13.4427f, 21.4373f)
                lineTo(10.4957f, 13.5042f)
                lineTo(2.5626f, 10.5572f)
                curveTo(2.2333f, 10.4349f, 2.0176f, 10.1174f, 2.0251f, 9.7662f)
                curveTo(2.0326f, 9.415f, 2.2617f, 9.107f, 2.596f, 8.9989f)
                lineTo(19.396f, 3.565f)
                close()
                moveTo(5.3641f, 9.8378f)
                lineTo(11.1054f, 11.9706f)
                curveTo(11.5293f, 12.1295f, 11.8693f, 12.4645f, 12.0298f, 12.8957f)
                lineTo(14.1622f, 18.6358f)
                lineTo(18.3683f, 5.6316f)
                lineTo(5.3641f, 9.8378f)
                close()
            }
        }.build()

        return _locationArrow!!
    }

private var _locationArrow: ImageVector? = null

/**
 * Being private keeps this IconPreview from clashing with same-named preview functions in other
 * files of the package. A null contentDescription gives the previewed icon no accessibility label.
 */
@Preview(widthDp = 24, heightDp = 24)
@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Outlined.LocationArrow,
            contentDescription = null,
            Modifier.size(TravelTheme.iconSize.large1)
        )
    }
}
