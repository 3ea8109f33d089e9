/*
 * Builds a speech-bubble icon with a star outline inside, using two paths, and caches it in the
 * private _review var on the first read. It is exposed as the extension property
 * Icons.Outlined.review. Neither path sets a fill type, so both use the default non-zero rule.
 * Each hollow shape therefore depends on its inner subpath winding the opposite way to its outer
 * one. The preview renders the icon inside TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Cache for the getter. It is null until the first read builds the icon.
 */
private var _review: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        Image(imageVector = Icons.Outlined.review, contentDescription = "")
    }
}

@Suppress("ObjectPropertyName")
val Icons.Outlined.review: ImageVector
    get() {
        // Every read after the first returns the same instance. The `!!` is needed because a
        // mutable top-level var is not smart-cast after a null check.
        if (_review != null) {
            return _review!!
        }
        // One viewport unit equals one dp at the 32 dp default size.
        _review = ImageVector.Builder(
            name = "Review",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            // The outer bubble outline has a body from x 2 to 29.9 and y 2 to about 23, with
            // corners rounded by 3 units. A tail drops from the bottom edge, between x 14.6 and
            // 25, to a rounded tip near (24, 30). On screen this subpath runs clockwise: left
            // along the bottom, up the left side, right along the top.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
            ) {
                moveTo(24.0f, 30.0f)
                curveTo(23.8f, 30.0f, 23.6f, 29.9f, 23.4f, 29.8f)
                lineTo(14.6f, 23.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3f, 23.0f, 2.0f, 21.7f, 2.0f, 20.0f)
                verticalLineTo(5.0f)
                curveTo(2.0f, 3.3f, 3.3f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(26.9f)
                curveTo(28.6f, 2.0f, 29.9f, 3.3f, 29.9f, 5.0f)
                verticalLineTo(19.9f)
                curveTo(29.9f, 21.6f, 28.6f, 22.9f, 26.9f, 22.9f)
                horizontalLineTo(25.0f)
                verticalLineTo(29.0f)
                curveTo(25.0f, 29.4f, 24.8f, 29.7f, 24.4f, 29.9f)
                curveTo(24.3f, 30.0f, 24.1f, 30.0f, 24.0f, 30.0f)
                close()
                // The inner subpath sits about 2 units inside and runs counterclockwise: up the
                // right side, then left along the top. Under non-zero fill this cuts it out of the
                // body, and reversing it would paint the bubble solid. Its edge from (15.8, 21.4)
                // to (23, 27) carries the hole down into the tail, so the tail is hollow too.
                moveTo(15.8f, 21.4f)
                lineTo(23.0f, 27.0f)
                verticalLineTo(22.0f)
                curveTo(23.0f, 21.4f, 23.4f, 20.9f, 24.0f, 20.9f)
                horizontalLineTo(26.9f)
                curveTo(27.5f, 20.9f, 27.9f, 20.5f, 27.9f, 19.9f)
                verticalLineTo(5.0f)
                curveTo(27.9f, 4.4f, 27.5f, 4.0f, 26.9f, 4.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4f, 4.0f, 4.0f, 4.4f, 4.0f, 5.0f)
                verticalLineTo(19.9f)
                curveTo(4.0f, 20.5f, 4.4f, 20.9f, 5.0f, 20.9f)
                horizontalLineTo(15.0f)
                curveTo(15.3f, 20.9f, 15.6f, 21.1f, 15.8f, 21.4f)
                close()
            }
            // The outer star is a five-point star with tips near (16, 5.8), (22.4, 10.5), (20,
            // 18.3), (12.1, 18.4) and (9.7, 10.6). Each tip is rounded by a short curve, and the
            // subpath runs clockwise on screen.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(19.3f, 18.5f)
                curveTo(19.1f, 18.5f, 19.0f, 18.5f, 18.8f, 18.4f)
                lineTo(16.0f, 16.8f)
                lineTo(13.2f, 18.4f)
                curveTo(12.9f, 18.6f, 12.4f, 18.6f, 12.1f, 18.4f)
                curveTo(11.8f, 18.2f, 11.6f, 17.8f, 11.7f, 17.4f)
                lineTo(12.3f, 14.0f)
                lineTo(9.9f, 11.6f)
                curveTo(9.6f, 11.3f, 9.5f, 10.9f, 9.7f, 10.6f)
                curveTo(9.9f, 10.3f, 10.1f, 10.0f, 10.5f, 9.9f)
                lineTo(13.8f, 9.5f)
                lineTo(15.2f, 6.5f)
                curveTo(15.2f, 6.0f, 15.6f, 5.8f, 16.0f, 5.8f)
                curveTo(16.4f, 5.8f, 16.7f, 6.0f, 16.9f, 6.4f)
                lineTo(18.3f, 9.4f)
                lineTo(21.6f, 9.8f)
                curveTo(22.0f, 9.9f, 22.3f, 10.1f, 22.4f, 10.5f)
                curveTo(22.5f, 10.9f, 22.4f, 11.3f, 22.2f, 11.5f)
                lineTo(19.8f, 13.9f)
                lineTo(20.4f, 17.3f)
                curveTo(20.5f, 17.7f, 20.3f, 18.1f, 20.0f, 18.3f)
                curveTo(19.7f, 18.4f, 19.5f, 18.5f, 19.3f, 18.5f)
                close()
                // The smaller star inside winds counterclockwise, so non-zero fill leaves it empty
                // and only the band between the two stars is painted. For example, the bottom
                // inner corner is at y 16.8 on the outer star and y 14.6 here, which makes the
                // band about 2 units wide.
                moveTo(16.0f, 14.6f)
                curveTo(16.2f, 14.6f, 16.3f, 14.6f, 16.5f, 14.7f)
                lineTo(17.9f, 15.5f)
                lineTo(17.6f, 13.7f)
                curveTo(17.5f, 13.4f, 17.6f, 13.0f, 17.9f, 12.8f)
                lineTo(19.3f, 11.4f)
                lineTo(17.5f, 11.2f)
                curveTo(17.2f, 11.2f, 16.9f, 10.9f, 16.7f, 10.6f)
                lineTo(16.0f, 9.2f)
                lineTo(15.3f, 10.7f)
                curveTo(15.2f, 11.0f, 14.9f, 11.2f, 14.5f, 11.3f)
                lineTo(12.7f, 11.5f)
                lineTo(14.1f, 12.9f)
                curveTo(14.3f, 13.1f, 14.4f, 13.5f, 14.4f, 13.8f)
                lineTo(14.0f, 15.6f)
                lineTo(15.4f, 14.8f)
                curveTo(15.6f, 14.7f, 15.8f, 14.6f, 16.0f, 14.6f)
                close()
            }
        }.build()
        return _review!!
    }
