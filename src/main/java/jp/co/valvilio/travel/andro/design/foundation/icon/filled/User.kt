/*
 * Builds a filled person silhouette on the first read of Icons.Filled.User, stores it in _user and
 * returns that stored vector on later reads. The outline is one closed path of cubic curves on a
 * 32 by 32 viewport: a head on top that narrows to the neck, then widens into shoulders and ends
 * in a flat base with rounded corners.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first builds the icon; from then on the getter returns it.
 */
private var _user: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Filled.User,
            modifier = Modifier.background(Black),
            contentDescription = null
        )
    }
}

public val Icons.Filled.User: ImageVector
    get() {
        if (_user != null) {
            return _user!!
        }
        _user = ImageVector.Builder(
            name = "User",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF333333)),
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Traced from the right shoulder down the right side, along the base at y 30, up
                // the left side, over the head and back. The shape is symmetric about x 16: the
                // neck points 12.0802 and 19.9198 are each 3.9198 from it, and the head peaks at
                // (15.999, 2).
                moveTo(25.0064f, 19.0f)
                curveTo(26.6826f, 20.675f, 26.9548f, 24.457f, 26.9999f, 27.991f)
                curveTo(27.0129f, 29.098f, 26.1172f, 30.0f, 25.0084f, 30.0f)
                horizontalLineTo(6.9896f)
                curveTo(5.8818f, 30.0f, 4.9871f, 29.098f, 5.0001f, 27.991f)
                curveTo(5.0452f, 24.457f, 5.3164f, 20.676f, 6.9936f, 19.0f)
                curveTo(8.3165f, 17.678f, 10.5131f, 16.357f, 11.851f, 15.612f)
                curveTo(12.4174f, 15.296f, 12.5245f, 14.539f, 12.0802f, 14.065f)
                curveTo(10.6902f, 12.583f, 9.9957f, 11.333f, 9.9957f, 8.0f)
                curveTo(9.9957f, 5.0f, 11.9971f, 2.0f, 15.999f, 2.0f)
                curveTo(20.0029f, 2.0f, 22.0043f, 5.0f, 22.0043f, 8.0f)
                curveTo(22.0043f, 11.333f, 21.3098f, 12.583f, 19.9198f, 14.065f)
                curveTo(19.4755f, 14.539f, 19.5826f, 15.296f, 20.149f, 15.612f)
                curveTo(21.4869f, 16.357f, 23.6835f, 17.678f, 25.0064f, 19.0f)
                close()
            }
        }.build()
        return _user!!
    }
