/*
 * Builds a person-with-tie vector on the first read of Icons.Filled.UserBusiness, stores it in
 * _userbusiness and returns that instance afterwards. One even-odd path holds two subpaths, the
 * body outline and a tie inside it.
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
 * Null until the getter first builds the icon.
 */
private var _userbusiness: ImageVector? = null

@Composable
private fun IconPreview() {
    TravelTheme {
        Icon(
            imageVector = Icons.Filled.UserBusiness,
            modifier = Modifier.background(Black),
            contentDescription = null
        )
    }
}

public val Icons.Filled.UserBusiness: ImageVector
    get() {
        if (_userbusiness != null) {
            return _userbusiness!!
        }
        // Square: 36 by 36 units, which is 1dp each at the default size.
        _userbusiness = ImageVector.Builder(
            name = "UserBusiness",
            defaultWidth = 36.0.dp,
            defaultHeight = 36.0.dp,
            viewportWidth = 36.0f,
            viewportHeight = 36.0f
        ).apply {
            // Even-odd filling leaves the tie as a gap: it lies wholly inside the body, so its
            // area is enclosed twice and left unpainted in whichever direction it is traced.
            path(
                fill = SolidColor(Color(0xFF767676)),
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Body outline, centred on x 18: the head spans 11.2452 to 24.7548 with its top at
                // y 2.25, and the base sits at y 33.75, leaving 2.25 units above and below.
                moveTo(30.3748f, 31.4899f)
                curveTo(30.3242f, 27.5141f, 30.018f, 23.2594f, 28.1322f, 21.375f)
                curveTo(26.6439f, 19.8878f, 24.1728f, 18.4016f, 22.6676f, 17.5635f)
                curveTo(22.0304f, 17.208f, 21.9099f, 16.3564f, 22.4098f, 15.8231f)
                curveTo(23.9735f, 14.1559f, 24.7548f, 12.7496f, 24.7548f, 9.0f)
                curveTo(24.7548f, 5.625f, 22.5032f, 2.25f, 17.9989f, 2.25f)
                curveTo(13.4968f, 2.25f, 11.2452f, 5.625f, 11.2452f, 9.0f)
                curveTo(11.2452f, 12.7496f, 12.0265f, 14.1559f, 13.5902f, 15.8231f)
                curveTo(14.0901f, 16.3564f, 13.9696f, 17.208f, 13.3324f, 17.5635f)
                curveTo(11.8272f, 18.4016f, 9.3561f, 19.8878f, 7.8678f, 21.375f)
                curveTo(5.9809f, 23.2605f, 5.6758f, 27.5141f, 5.6252f, 31.4899f)
                curveTo(5.6105f, 32.7352f, 6.617f, 33.75f, 7.8633f, 33.75f)
                horizontalLineTo(28.1345f)
                curveTo(29.3819f, 33.75f, 30.3895f, 32.7352f, 30.3748f, 31.4899f)
                close()
                // Tie: from its left edge down to the tip at (18.0417, 30.104), out to (20.911,
                // 27.3129), up to (19.0497, 18.0039), across a shallow curve to (16.9134, 18) and
                // back down.
                moveTo(15.0879f, 27.3064f)
                lineTo(18.0417f, 30.104f)
                lineTo(20.911f, 27.3129f)
                lineTo(19.0497f, 18.0039f)
                curveTo(18.3409f, 18.0799f, 17.6222f, 18.0786f, 16.9134f, 18.0f)
                lineTo(15.0879f, 27.3064f)
                close()
            }
        }.build()
        return _userbusiness!!
    }
