/*
 * Supplies Icons.Outlined.Bustop, a 32 by 32 vector cached in the file-private _bustop field after
 * its first build. Its single even-odd path repeats every coordinate of Icons.Outlined.Bus, but
 * the fill is 0xFFFFFFFF, opaque white in ARGB, so the two differ only in color; a geometry edit
 * in one file is not picked up by the other. A private preview renders it at 32dp inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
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
 * Starts null; the first read of Icons.Outlined.Bustop stores the built vector here, and that
 * instance is returned afterwards.
 */
private var _bustop: ImageVector? = null

public val Icons.Outlined.Bustop: ImageVector
    get() {
        // When the field is set, the cached instance is returned and the builder below is skipped.
        if (_bustop != null) return _bustop!!

        _bustop = ImageVector.Builder(
            name = "Bustop", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // Even-odd fill means overlap counts decide coverage: (23.3451, 21.2583) lies in the
            // outer outline and in the small loop around it, a count of two, so it stays empty,
            // while (23.3451, 19.0) lies only in the outer outline and is filled.
            path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                // First subpath: a band from y 15.8179 to 20.2206 whose lower edge arches up to
                // 17.5975 over x 8.6561 and 23.3451; it is a hole inside the outer outline.
                moveTo(28.2112f, 20.2206f)
                horizontalLineTo(26.7703f)
                curveTo(26.3277f, 18.7089f, 24.9682f, 17.5975f, 23.3451f, 17.5975f)
                curveTo(21.72f, 17.5975f, 20.3605f, 18.7089f, 19.9189f, 20.2206f)
                horizontalLineTo(12.0813f)
                curveTo(11.6397f, 18.7089f, 10.2802f, 17.5975f, 8.6561f, 17.5975f)
                curveTo(7.032f, 17.5975f, 5.6725f, 18.7089f, 5.2298f, 20.2206f)
                horizontalLineTo(3.7889f)
                verticalLineTo(15.8179f)
                horizontalLineTo(28.2112f)
                verticalLineTo(20.2206f)
                close()
                moveTo(23.3451f, 22.8448f)
                curveTo(22.878f, 22.8448f, 22.4639f, 22.6291f, 22.1769f, 22.2959f)
                curveTo(21.9388f, 22.0169f, 21.7881f, 21.6568f, 21.7881f, 21.2583f)
                curveTo(21.7881f, 20.8599f, 21.9388f, 20.4998f, 22.1779f, 20.2206f)
                curveTo(22.4639f, 19.8876f, 22.878f, 19.6728f, 23.3451f, 19.6728f)
                curveTo(23.8112f, 19.6728f, 24.2264f, 19.8876f, 24.5113f, 20.2206f)
                curveTo(24.7504f, 20.4998f, 24.9f, 20.8599f, 24.9f, 21.2583f)
                curveTo(24.9f, 21.6568f, 24.7504f, 22.0169f, 24.5113f, 22.2959f)
                curveTo(24.2264f, 22.6291f, 23.8122f, 22.8448f, 23.3451f, 22.8448f)
                close()
                // Closed loop around (8.6561, 21.2583), about 1.56 in radius, matching the loop at
                // x 23.3451; both become holes.
                moveTo(7.4889f, 22.2959f)
                curveTo(7.2498f, 22.0169f, 7.1002f, 21.6568f, 7.1002f, 21.2583f)
                curveTo(7.1002f, 20.8599f, 7.2498f, 20.4998f, 7.4899f, 20.2206f)
                curveTo(7.7748f, 19.8876f, 8.189f, 19.6728f, 8.6561f, 19.6728f)
                curveTo(9.1222f, 19.6728f, 9.5373f, 19.8876f, 9.8233f, 20.2206f)
                curveTo(10.0614f, 20.4998f, 10.212f, 20.8599f, 10.212f, 21.2583f)
                curveTo(10.212f, 21.6568f, 10.0614f, 22.0169f, 9.8233f, 22.2959f)
                curveTo(9.5373f, 22.6291f, 9.1232f, 22.8448f, 8.6561f, 22.8448f)
                curveTo(8.189f, 22.8448f, 7.7748f, 22.6291f, 7.4889f, 22.2959f)
                close()
                // Stepped polygon from x 4.2702 to 28.2112; the gaps between its tall parts, each
                // about 2.04 wide, stay filled as four bars from y 9.1552 to 12.7309.
                moveTo(6.0531f, 9.1552f)
                horizontalLineTo(7.7433f)
                verticalLineTo(12.7309f)
                horizontalLineTo(9.7785f)
                verticalLineTo(9.1552f)
                horizontalLineTo(12.9046f)
                verticalLineTo(12.7309f)
                horizontalLineTo(14.9397f)
                verticalLineTo(9.1552f)
                horizontalLineTo(17.9855f)
                verticalLineTo(12.7309f)
                horizontalLineTo(20.0206f)
                verticalLineTo(9.1552f)
                horizontalLineTo(23.2016f)
                verticalLineTo(12.7309f)
                horizontalLineTo(25.2368f)
                verticalLineTo(9.1552f)
                horizontalLineTo(28.2112f)
                verticalLineTo(13.7426f)
                horizontalLineTo(4.2702f)
                lineTo(6.0531f, 9.1552f)
                close()
                // Outer outline: right corners rounded with a radius of about 1.02 (30.2465 minus
                // 29.2289), a slanted left edge from (4.4147, 7.7347) to (1.825, 14.3984), and
                // bottom lobes down to y 24.9201 under both loops.
                moveTo(29.2289f, 7.0799f)
                horizontalLineTo(5.3611f)
                curveTo(4.9439f, 7.0799f, 4.5694f, 7.3393f, 4.4147f, 7.7347f)
                lineTo(1.825f, 14.3984f)
                curveTo(1.7822f, 14.5095f, 1.7659f, 14.6246f, 1.7619f, 14.7408f)
                curveTo(1.7608f, 14.7554f, 1.7537f, 14.7668f, 1.7537f, 14.7803f)
                verticalLineTo(21.2583f)
                curveTo(1.7537f, 21.831f, 2.2096f, 22.2959f, 2.7713f, 22.2959f)
                horizontalLineTo(5.2298f)
                curveTo(5.6725f, 23.8078f, 7.032f, 24.9201f, 8.6561f, 24.9201f)
                curveTo(10.2802f, 24.9201f, 11.6407f, 23.8078f, 12.0813f, 22.2959f)
                horizontalLineTo(19.9189f)
                curveTo(20.3605f, 23.8078f, 21.72f, 24.9201f, 23.3451f, 24.9201f)
                curveTo(24.9682f, 24.9201f, 26.3287f, 23.8078f, 26.7703f, 22.2959f)
                horizontalLineTo(29.2289f)
                curveTo(29.7916f, 22.2959f, 30.2465f, 21.831f, 30.2465f, 21.2583f)
                verticalLineTo(8.1175f)
                curveTo(30.2465f, 7.5448f, 29.7916f, 7.0799f, 29.2289f, 7.0799f)
                close()
            }
        }.build()
        return _bustop!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // Sized to 32dp, the icon's default size, so the preview shows one path unit per dp.
    TravelTheme {
        Image(imageVector = Icons.Outlined.Bustop, contentDescription = null, modifier = Modifier.size(32.dp))
    }
}
