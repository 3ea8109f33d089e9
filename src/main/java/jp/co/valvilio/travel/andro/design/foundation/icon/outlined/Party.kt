/*
 * Lazily builds a 32-by-32 vector under Icons.Outlined and caches it the same way the Parking
 * property does: the first read stores the result in cachedParty, and later reads return it. Five
 * paths in one colour are drawn in order: a small curved stroke, a large rounded outline with a
 * tail reaching the bottom edge, a four-pointed star at top right, a smaller rounded outline with
 * its own tail, and a four-pointed star at bottom left. The two outlines use even-odd filling to
 * hollow their interiors.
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
 * Cache for the built vector. It is null only before the first read of the getter.
 */
private var cachedParty: ImageVector? = null

public val Icons.Outlined.Party: ImageVector
    get() {
        // Returns the stored instance so that the multi-path builder below runs at most once per
        // non-null cache.
        if (cachedParty != null) {
            return cachedParty!!
        }
        cachedParty = ImageVector.Builder(
            name = "Party",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // This path is a single closed contour, so its default fill type gives the same result
            // as even-odd. It forms the short curved stroke at x 9.05–12.53, y 6–10.4, which lies
            // inside the hole cut in the next path.
            path(
                fill = SolidColor(Color(0xFF333333))
            ) {
                moveTo(11.05f, 9.425f)
                curveTo(11.05f, 9.375f, 11.05f, 9.05f, 11.35f, 8.55f)
                curveTo(11.625f, 8.1f, 11.95f, 7.925f, 11.95f, 7.925f)
                horizontalLineTo(11.925f)
                curveTo(12.275f, 7.775f, 12.525f, 7.425f, 12.525f, 7f)
                curveTo(12.525f, 6.45f, 12.075f, 6f, 11.525f, 6f)
                curveTo(11.375f, 6f, 11.25f, 6.025f, 11.125f, 6.075f)
                lineTo(11.1108f, 6.082f)
                curveTo(10.9636f, 6.1539f, 10.1776f, 6.5383f, 9.6f, 7.525f)
                curveTo(9.075f, 8.425f, 9.05f, 9.175f, 9.05f, 9.4f)
                verticalLineTo(9.45f)
                curveTo(9.075f, 9.975f, 9.5f, 10.4f, 10.05f, 10.4f)
                curveTo(10.6f, 10.425f, 11.05f, 9.975f, 11.05f, 9.425f)
                close()
            }
            // The outer contour traces the rounded body from y 2 to about 19.7 and its tail down
            // to y 30. The second contour is 2 units inside it on every side (x 7.05 vs 5.05, top
            // y 4 vs 2). Even-odd therefore leaves a 2-unit ring plus the solid tail.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(13.4f, 30f)
                lineTo(11.2f, 19.725f)
                curveTo(9.925f, 19.275f, 8.55f, 17.925f, 7.575f, 16.65f)
                curveTo(5.975f, 14.525f, 5.05f, 12.175f, 5.05f, 10.2f)
                curveTo(5.05f, 5.675f, 8.2f, 2f, 12.05f, 2f)
                curveTo(15.9f, 2f, 19.05f, 5.675f, 19.025f, 10.2f)
                curveTo(19.025f, 12.425f, 17.875f, 15.1f, 15.925f, 17.35f)
                curveTo(15.55f, 17.8f, 14.8f, 18.6f, 13.925f, 19.175f)
                // These three lines form a short angled jog to the right of the tail, between y
                // 20.8 and 22.4, before the tail drops to the bottom at x 15.45.
                lineTo(15.85f, 20.825f)
                lineTo(14.55f, 22.35f)
                lineTo(13.65f, 21.575f)
                lineTo(15.45f, 30f)
                horizontalLineTo(13.4f)
                close()
                // This inner contour is the hole. Its bottom at y 17.9 sits above the point where
                // the tail leaves the body, so the tail stays solid.
                moveTo(17.05f, 10.2f)
                curveTo(17.05f, 6.775f, 14.8f, 4f, 12.05f, 4f)
                curveTo(9.3f, 4f, 7.05f, 6.775f, 7.05f, 10.2f)
                curveTo(7.05f, 13.9f, 11.025f, 17.9f, 12.05f, 17.9f)
                curveTo(12.3f, 17.9f, 13.225f, 17.425f, 14.425f, 16.05f)
                curveTo(15.7f, 14.6f, 17.05f, 12.275f, 17.05f, 10.2f)
                close()
            }
            // Each straight segment runs from a rounded tip to a rounded inner corner. The tips
            // sit at about x 22.18 and 27.82 and y 4.18 and 9.82, which centres the star near (25,
            // 7).
            path(
                fill = SolidColor(Color(0xFF333333))
            ) {
                moveTo(24.8277f, 9.6862f)
                curveTo(24.903f, 9.8234f, 25.0996f, 9.8249f, 25.1769f, 9.6889f)
                lineTo(26.0603f, 8.1353f)
                curveTo(26.0781f, 8.104f, 26.104f, 8.0781f, 26.1353f, 8.0603f)
                lineTo(27.6889f, 7.1769f)
                curveTo(27.8249f, 7.0996f, 27.8234f, 6.903f, 27.6863f, 6.8278f)
                lineTo(26.1379f, 5.9777f)
                curveTo(26.105f, 5.9596f, 26.0778f, 5.9326f, 26.0595f, 5.8998f)
                lineTo(25.1777f, 4.3187f)
                curveTo(25.1008f, 4.1808f, 24.9019f, 4.1823f, 24.827f, 4.3213f)
                lineTo(23.9784f, 5.8972f)
                curveTo(23.9599f, 5.9316f, 23.9316f, 5.9599f, 23.8972f, 5.9784f)
                lineTo(22.3213f, 6.827f)
                curveTo(22.1823f, 6.9019f, 22.1808f, 7.1008f, 22.3187f, 7.1778f)
                lineTo(23.8998f, 8.0595f)
                curveTo(23.9326f, 8.0778f, 23.9596f, 8.105f, 23.9777f, 8.1379f)
                lineTo(24.8277f, 9.6862f)
                close()
            }
            // This works like the second path: the outer contour spans x 19–29.05, y 12.175 to the
            // tail at y 30, and the inner contour spans x 21–27.05, y 14.15–22.85. Even-odd leaves
            // a ring about 2 units thick.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour starts at the lower left of the body, runs down the tail to y
                // 30, jogs out to the right through (26.4, 27.075), and climbs back into the body
                // at (25.82, 24.05).
                moveTo(20.7749f, 22.525f)
                curveTo(21.0499f, 22.9f, 21.8249f, 23.825f, 22.6999f, 24.4f)
                lineTo(21.2249f, 30f)
                horizontalLineTo(23.2999f)
                lineTo(24.3999f, 25.45f)
                lineTo(26.3999f, 27.075f)
                lineTo(27.6499f, 25.525f)
                lineTo(25.8249f, 24.05f)
                curveTo(26.4578f, 23.5344f, 26.9587f, 22.9309f, 27.2249f, 22.6102f)
                lineTo(27.2749f, 22.55f)
                curveTo(28.3999f, 21.075f, 29.0499f, 19.425f, 29.0499f, 18.025f)
                curveTo(29.0499f, 14.8f, 26.7999f, 12.175f, 24.0249f, 12.175f)
                curveTo(21.2499f, 12.175f, 18.9999f, 14.775f, 18.9999f, 18f)
                curveTo(18.9999f, 19.4f, 19.6499f, 21.05f, 20.7749f, 22.525f)
                close()
                // Closing the outer contour and moving here starts the contour that even-odd turns
                // into a hole.
                moveTo(24.0249f, 14.15f)
                curveTo(25.6999f, 14.15f, 27.0499f, 15.875f, 27.0499f, 18f)
                curveTo(27.0499f, 20.175f, 24.7499f, 22.65f, 24.0249f, 22.85f)
                curveTo(23.2999f, 22.65f, 20.9999f, 20.2f, 20.9999f, 18f)
                curveTo(20.9999f, 15.875f, 22.3499f, 14.15f, 24.0249f, 14.15f)
                close()
            }
            // This star uses the same layout as the one at top right. It is centred at (6, 23),
            // with tips about 2.8 units from the centre on each axis.
            path(
                fill = SolidColor(Color(0xFF333333))
            ) {
                moveTo(6.176f, 25.673f)
                curveTo(6.1005f, 25.8132f, 5.8994f, 25.8132f, 5.8239f, 25.673f)
                lineTo(4.9784f, 24.1028f)
                curveTo(4.9598f, 24.0684f, 4.9316f, 24.0401f, 4.8971f, 24.0216f)
                lineTo(3.327f, 23.1761f)
                curveTo(3.1867f, 23.1006f, 3.1867f, 22.8994f, 3.327f, 22.8239f)
                lineTo(4.8971f, 21.9784f)
                curveTo(4.9316f, 21.9599f, 4.9598f, 21.9316f, 4.9784f, 21.8972f)
                lineTo(5.8239f, 20.327f)
                curveTo(5.8994f, 20.1868f, 6.1005f, 20.1868f, 6.176f, 20.327f)
                lineTo(7.0215f, 21.8972f)
                curveTo(7.0401f, 21.9316f, 7.0683f, 21.9599f, 7.1028f, 21.9784f)
                lineTo(8.6729f, 22.8239f)
                curveTo(8.8132f, 22.8994f, 8.8132f, 23.1006f, 8.6729f, 23.1761f)
                lineTo(7.1028f, 24.0216f)
                curveTo(7.0683f, 24.0401f, 7.0401f, 24.0684f, 7.0215f, 24.1028f)
                lineTo(6.176f, 25.673f)
                close()
            }
        }.build()
        return cachedParty!!
    }


/**
 * Draws the icon under TravelTheme for the IDE preview only. The null contentDescription means it
 * has no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() = TravelTheme {
    Icon(imageVector = Icons.Outlined.Party, contentDescription = null)
}
