/*
 * Builds one 116 by 61 vector image out of filled Bézier paths and hands it out through the
 * PostReviewNormal property. The property's getter builds the image on its first read and caches
 * it in the file-private _postReviewNormal field, so later reads skip the Builder work. Builder
 * stacks the paths in the order they are declared, so each later path paints over the earlier ones
 * wherever they overlap. Every fill color has alpha FF, so an overlap fully hides whatever was
 * drawn underneath. Preview places the image inside a padded Box.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Lays the image out at the Box's top-left corner inside 12 dp of padding. Image takes the
 * vector's default size of 116 by 61 dp, so the Box measures 116 + 24 = 140 by 61 + 24 = 85 dp.
 */
@Composable
private fun Preview() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(12.dp)
    ) {
        Image(imageVector = PostReviewNormal, contentDescription = "")
    }
}

/**
 * Read-only property with a custom getter in place of a stored value, so no path is built until
 * the first read; it is the only public way to reach the cached vector.
 */
val PostReviewNormal: ImageVector
    get() {
        // Early return: once the field is non-null, the cached instance comes back without running
        // any of the Builder calls below.
        if (_postReviewNormal != null) {
            // The !! is needed because _postReviewNormal is a mutable top-level var, so Kotlin
            // will not smart-cast it to non-null after the check above.
            return _postReviewNormal!!
        }
        // The viewport matches the default size one to one, so one path unit equals one dp at
        // default size. At another size the coordinates scale with it: at 232 by 122 dp, the point
        // (85.47, 47.53) lands at (170.94, 95.06) dp.
        _postReviewNormal = Builder(name = "PostReview", defaultWidth = 116.0.dp, defaultHeight =
                61.0.dp, viewportWidth = 116.0f, viewportHeight = 61.0f).apply {
            // Drawn first, so every later path paints over it where they overlap. Its outline
            // starts and closes at (85.47, 47.53), and the two straight segments form a point that
            // sticks out at the lower right of the curved body.
            path(fill = SolidColor(Color(0xFFDFF4FF)), pathFillType = PathFillType.EvenOdd) {
                moveTo(85.47f, 47.53f)
                lineTo(78.17f, 46.76f)
                curveTo(75.32f, 48.97f, 68.7f, 51.63f, 64.96f, 52.43f)
                curveTo(46.63f, 56.39f, 28.31f, 44.4f, 28.15f, 27.26f)
                curveTo(28.0f, 12.77f, 41.2f, 0.9f, 57.67f, 0.74f)
                curveTo(74.1f, 0.59f, 87.56f, 12.19f, 87.73f, 26.72f)
                curveTo(87.78f, 31.79f, 86.18f, 36.75f, 83.16f, 40.9f)
                lineTo(85.47f, 47.53f)
                close()
            }
            // Straight segments alternate with pairs of curves only about 0.1 units long, which
            // round off each tip. The whole shape stays within roughly x 108.4–114 and y 6–11.7.
            path(fill = SolidColor(Color(0xFFFF79D1)), pathFillType = PathFillType.EvenOdd) {
                moveTo(109.31f, 6.54f)
                lineTo(110.89f, 7.13f)
                lineTo(112.26f, 6.13f)
                curveTo(112.33f, 6.07f, 112.43f, 6.07f, 112.52f, 6.11f)
                curveTo(112.6f, 6.16f, 112.65f, 6.24f, 112.64f, 6.33f)
                lineTo(112.52f, 8.01f)
                lineTo(113.89f, 9.0f)
                curveTo(113.96f, 9.05f, 113.99f, 9.14f, 113.98f, 9.22f)
                curveTo(113.96f, 9.31f, 113.9f, 9.38f, 113.81f, 9.4f)
                lineTo(112.15f, 9.86f)
                lineTo(111.6f, 11.49f)
                curveTo(111.58f, 11.57f, 111.5f, 11.63f, 111.41f, 11.64f)
                curveTo(111.32f, 11.65f, 111.23f, 11.61f, 111.18f, 11.53f)
                lineTo(110.29f, 10.13f)
                lineTo(108.61f, 10.15f)
                curveTo(108.52f, 10.15f, 108.43f, 10.1f, 108.39f, 10.02f)
                curveTo(108.35f, 9.94f, 108.36f, 9.84f, 108.42f, 9.77f)
                lineTo(109.51f, 8.44f)
                lineTo(109.01f, 6.81f)
                curveTo(108.98f, 6.73f, 109.0f, 6.64f, 109.07f, 6.58f)
                curveTo(109.14f, 6.52f, 109.23f, 6.5f, 109.31f, 6.54f)
                close()
            }
            // This shape and the next two share one fill color and overlap around (91.3–95.1,
            // 51.3), so no edge shows where they meet, and their order among themselves does not
            // change the result.
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(95.11f, 51.36f)
                lineTo(91.28f, 51.31f)
                curveTo(91.28f, 49.93f, 89.78f, 49.22f, 88.62f, 47.03f)
                curveTo(87.38f, 44.53f, 87.78f, 41.0f, 87.86f, 40.2f)
                curveTo(87.99f, 39.07f, 89.91f, 39.03f, 89.94f, 40.58f)
                curveTo(89.96f, 41.25f, 90.0f, 41.92f, 90.09f, 42.59f)
                curveTo(90.58f, 41.34f, 90.09f, 36.35f, 90.28f, 35.3f)
                curveTo(90.47f, 34.24f, 91.78f, 34.0f, 92.18f, 34.48f)
                curveTo(92.2f, 34.26f, 92.31f, 34.06f, 92.47f, 33.9f)
                curveTo(92.63f, 33.75f, 92.85f, 33.66f, 93.07f, 33.64f)
                curveTo(93.3f, 33.62f, 93.53f, 33.68f, 93.71f, 33.81f)
                curveTo(93.9f, 33.93f, 94.04f, 34.11f, 94.1f, 34.33f)
                curveTo(94.19f, 34.21f, 94.32f, 34.12f, 94.47f, 34.06f)
                curveTo(94.61f, 34.0f, 94.77f, 33.98f, 94.93f, 34.0f)
                curveTo(95.08f, 34.02f, 95.23f, 34.08f, 95.35f, 34.17f)
                curveTo(95.48f, 34.25f, 95.58f, 34.37f, 95.65f, 34.51f)
                curveTo(95.84f, 35.17f, 95.97f, 35.85f, 96.04f, 36.53f)
                curveTo(97.72f, 36.2f, 97.81f, 40.79f, 97.73f, 42.5f)
                curveTo(98.21f, 49.07f, 95.13f, 50.31f, 95.11f, 51.36f)
                close()
            }
            // Repeats the previous path's start point and its first five segments exactly, then
            // closes along different curves, so it only covers area in the same color the previous
            // shape already uses.
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(95.11f, 51.36f)
                lineTo(91.28f, 51.31f)
                curveTo(91.28f, 49.93f, 89.78f, 49.22f, 88.62f, 47.03f)
                curveTo(87.38f, 44.53f, 87.78f, 41.0f, 87.86f, 40.2f)
                curveTo(87.99f, 39.07f, 89.91f, 39.03f, 89.94f, 40.58f)
                curveTo(89.96f, 41.25f, 90.0f, 41.92f, 90.09f, 42.59f)
                curveTo(90.29f, 44.01f, 91.69f, 44.65f, 92.62f, 46.02f)
                curveTo(94.04f, 48.11f, 95.12f, 50.73f, 95.11f, 51.36f)
                close()
            }
            // Four cubic segments trace a closed, rounded shape inside the box x 91.27–95.11, y
            // 49.49–53.19, centered on (93.19, 51.34).
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(93.19f, 53.19f)
                curveTo(94.25f, 53.19f, 95.11f, 52.36f, 95.11f, 51.34f)
                curveTo(95.11f, 50.32f, 94.25f, 49.49f, 93.19f, 49.49f)
                curveTo(92.13f, 49.49f, 91.27f, 50.32f, 91.27f, 51.34f)
                curveTo(91.27f, 52.36f, 92.13f, 53.19f, 93.19f, 53.19f)
                close()
            }
            // This path has no close(). Filling still closes it implicitly with a straight edge
            // from (54.65, 38.68) back to the start at (63.74, 38.68).
            path(fill = SolidColor(Color(0xFF5C3800))) {
                moveTo(63.74f, 38.68f)
                curveTo(64.98f, 38.68f, 71.55f, 39.57f, 72.23f, 30.45f)
                curveTo(72.67f, 24.49f, 72.9f, 21.7f, 70.92f, 17.82f)
                curveTo(69.94f, 15.9f, 68.48f, 14.25f, 66.67f, 13.01f)
                curveTo(64.86f, 11.77f, 62.76f, 10.99f, 60.56f, 10.73f)
                curveTo(59.65f, 10.64f, 58.74f, 10.64f, 57.83f, 10.73f)
                curveTo(55.63f, 10.99f, 53.53f, 11.77f, 51.72f, 13.01f)
                curveTo(49.91f, 14.25f, 48.45f, 15.9f, 47.47f, 17.82f)
                curveTo(45.49f, 21.7f, 45.72f, 24.49f, 46.16f, 30.45f)
                curveTo(46.84f, 39.57f, 53.39f, 38.66f, 54.65f, 38.68f)
            }
            // Its bottom edge at y 67.22 lies past the viewport height of 61, so the lower part of
            // this shape falls outside the image area. The two 0xFFFFCC00 paths drawn later cover
            // much of what remains below about y 46.
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(72.77f, 67.22f)
                curveTo(72.77f, 67.22f, 75.81f, 63.89f, 76.99f, 59.89f)
                curveTo(77.65f, 57.63f, 78.1f, 56.1f, 78.1f, 55.32f)
                curveTo(78.1f, 51.35f, 75.72f, 49.52f, 71.66f, 47.66f)
                curveTo(69.93f, 46.88f, 66.85f, 45.67f, 64.6f, 44.79f)
                curveTo(64.23f, 44.64f, 63.89f, 44.51f, 63.58f, 44.38f)
                curveTo(61.88f, 43.73f, 61.3f, 40.4f, 60.98f, 38.55f)
                lineTo(59.86f, 31.14f)
                // horizontalLineTo keeps the current y of 31.14 and moves only x, which gives a
                // flat edge from 59.86 to 57.12.
                horizontalLineTo(57.12f)
                lineTo(56.0f, 38.55f)
                lineTo(56.0f, 38.55f)
                curveTo(55.68f, 40.4f, 55.11f, 43.73f, 53.41f, 44.38f)
                curveTo(51.18f, 45.24f, 47.34f, 46.75f, 45.33f, 47.66f)
                curveTo(41.27f, 49.52f, 38.88f, 51.35f, 38.88f, 55.32f)
                curveTo(38.88f, 56.1f, 39.33f, 57.63f, 39.99f, 59.89f)
                curveTo(41.17f, 63.9f, 44.22f, 67.22f, 44.22f, 67.22f)
                horizontalLineTo(72.77f)
                close()
            }
            // Open path: the fill closes it with a straight chord from (49.27, 25.13) back to
            // (49.83, 31.39), which gives a half-round lobe. The next path mirrors it, with its x
            // values reflected about x ≈ 59.12 (for example 49.83 ↔ 68.40 and 49.27 ↔ 68.96).
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(49.83f, 31.39f)
                curveTo(49.02f, 31.36f, 48.26f, 31.06f, 47.67f, 30.52f)
                curveTo(47.09f, 29.99f, 46.73f, 29.27f, 46.66f, 28.5f)
                curveTo(46.59f, 27.73f, 46.82f, 26.96f, 47.3f, 26.34f)
                curveTo(47.78f, 25.72f, 48.48f, 25.29f, 49.27f, 25.13f)
            }
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(68.96f, 25.13f)
                curveTo(69.75f, 25.29f, 70.45f, 25.72f, 70.93f, 26.34f)
                curveTo(71.41f, 26.96f, 71.63f, 27.73f, 71.56f, 28.5f)
                curveTo(71.5f, 29.27f, 71.14f, 29.99f, 70.55f, 30.52f)
                curveTo(69.97f, 31.06f, 69.2f, 31.36f, 68.4f, 31.39f)
            }
            // Drawn after the two lobes, so it covers their inner edges. The verticalLineTo calls
            // hold x at 49.27 and 68.96 and draw the straight sides between y 26.91 and 22.99.
            path(fill = SolidColor(Color(0xFFFBE9CE))) {
                moveTo(68.96f, 26.91f)
                curveTo(68.96f, 34.34f, 64.55f, 40.34f, 59.11f, 40.34f)
                curveTo(53.67f, 40.34f, 49.27f, 34.35f, 49.27f, 26.91f)
                verticalLineTo(22.99f)
                curveTo(49.27f, 21.74f, 49.52f, 20.51f, 50.02f, 19.35f)
                curveTo(50.51f, 18.2f, 51.24f, 17.16f, 52.15f, 16.27f)
                curveTo(53.07f, 15.39f, 54.15f, 14.69f, 55.35f, 14.22f)
                curveTo(56.54f, 13.74f, 57.82f, 13.49f, 59.11f, 13.49f)
                curveTo(60.41f, 13.49f, 61.69f, 13.74f, 62.88f, 14.22f)
                curveTo(64.08f, 14.69f, 65.16f, 15.39f, 66.08f, 16.27f)
                curveTo(66.99f, 17.16f, 67.72f, 18.2f, 68.21f, 19.35f)
                curveTo(68.71f, 20.51f, 68.96f, 21.74f, 68.96f, 22.99f)
                verticalLineTo(26.91f)
                close()
            }
            // Drawn over the previous shape in the darker 0xFF5C3800 fill, so it hides that
            // shape's top part between y 11.92 and 27.81. The two lower curves meet at (59.3,
            // 21.15), which raises a notch in the bottom edge.
            path(fill = SolidColor(Color(0xFF5C3800))) {
                moveTo(69.43f, 27.81f)
                curveTo(69.43f, 27.81f, 61.48f, 27.08f, 59.3f, 21.15f)
                curveTo(57.11f, 27.15f, 48.88f, 27.81f, 48.88f, 27.81f)
                verticalLineTo(16.93f)
                lineTo(59.03f, 11.92f)
                lineTo(69.43f, 16.93f)
                verticalLineTo(27.81f)
                close()
            }
            // Like the next path, it extends to y 67.41, past the viewport's 61. It is drawn after
            // the 0xFFFBE9CE shapes around x 87–98, so it covers them where they overlap near y
            // 52–54.
            path(fill = SolidColor(Color(0xFFFFCC00))) {
                moveTo(94.9f, 67.41f)
                curveTo(95.19f, 60.59f, 95.3f, 54.9f, 95.3f, 54.9f)
                curveTo(95.56f, 53.87f, 95.81f, 52.46f, 95.3f, 52.41f)
                lineTo(90.97f, 51.93f)
                curveTo(90.43f, 51.87f, 90.34f, 53.3f, 90.34f, 54.35f)
                lineTo(87.47f, 67.41f)
                horizontalLineTo(94.9f)
                close()
            }
            // Its top edge dips through a curve from (69.01, 46.53) down to y 49.95 and back up to
            // (48.04, 46.53), so the shapes drawn earlier stay visible above that curve.
            path(fill = SolidColor(Color(0xFFFFCC00))) {
                moveTo(85.41f, 67.41f)
                curveTo(84.35f, 65.38f, 83.25f, 63.32f, 82.16f, 61.28f)
                curveTo(80.99f, 55.33f, 78.07f, 49.94f, 74.45f, 47.91f)
                curveTo(74.07f, 47.69f, 74.91f, 47.81f, 74.45f, 47.91f)
                curveTo(73.56f, 47.29f, 71.34f, 46.58f, 70.35f, 46.1f)
                curveTo(69.32f, 45.77f, 68.22f, 45.67f, 67.14f, 45.79f)
                lineTo(69.01f, 46.53f)
                curveTo(69.01f, 46.53f, 66.75f, 49.95f, 58.52f, 49.95f)
                curveTo(50.3f, 49.95f, 48.04f, 46.53f, 48.04f, 46.53f)
                lineTo(49.9f, 45.79f)
                curveTo(48.82f, 45.67f, 47.73f, 45.77f, 46.7f, 46.1f)
                curveTo(45.22f, 46.81f, 43.83f, 47.7f, 42.57f, 48.73f)
                curveTo(42.55f, 48.74f, 42.53f, 48.76f, 42.52f, 48.77f)
                curveTo(41.64f, 49.37f, 40.86f, 50.17f, 40.18f, 51.14f)
                curveTo(39.21f, 52.43f, 38.51f, 53.88f, 38.03f, 55.43f)
                curveTo(36.78f, 58.87f, 35.98f, 63.09f, 35.32f, 67.41f)
                horizontalLineTo(85.41f)
                close()
            }
            // Drawn after the first three 0xFFFBE9CE shapes, so this rounded rectangle (about x
            // 88.9–98.8, y 29.0–47.0) hides the parts of them that lie inside it.
            path(fill = SolidColor(Color(0xFF333333))) {
                moveTo(89.11f, 30.72f)
                lineTo(88.9f, 45.24f)
                curveTo(88.89f, 46.18f, 89.67f, 46.95f, 90.64f, 46.96f)
                lineTo(96.83f, 47.04f)
                curveTo(97.8f, 47.05f, 98.6f, 46.31f, 98.61f, 45.37f)
                lineTo(98.82f, 30.85f)
                curveTo(98.83f, 29.91f, 98.05f, 29.14f, 97.08f, 29.13f)
                lineTo(90.89f, 29.04f)
                curveTo(89.92f, 29.03f, 89.12f, 29.78f, 89.11f, 30.72f)
                close()
            }
            // This is the only path with a stroke. The 1-unit outline is centered on the edge, so
            // 0.5 units of it fall outside the white fill. The outline is a box from x 81.89 to
            // 103.84 and y 5.1 to about 20.7, with a tab that narrows to a point near (93.3,
            // 25.02).
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFB6B6B6)),
                strokeLineWidth = 1.0f) {
                moveTo(101.87f, 5.1f)
                horizontalLineTo(83.86f)
                curveTo(82.72f, 5.1f, 81.89f, 5.92f, 81.89f, 6.97f)
                verticalLineTo(18.75f)
                curveTo(81.89f, 19.8f, 82.72f, 20.62f, 83.86f, 20.62f)
                horizontalLineTo(89.78f)
                lineTo(89.93f, 20.81f)
                lineTo(92.83f, 24.43f)
                lineTo(92.84f, 24.46f)
                lineTo(92.86f, 24.48f)
                // These very short curves, most spanning under 0.1 units, round the tip of the tab
                // before the outline turns back up toward (96.47, 20.89).
                curveTo(93.01f, 24.72f, 93.08f, 24.81f, 93.23f, 25.02f)
                curveTo(93.24f, 25.03f, 93.25f, 25.03f, 93.26f, 25.03f)
                curveTo(93.28f, 25.03f, 93.3f, 25.02f, 93.32f, 25.02f)
                curveTo(93.32f, 25.02f, 93.32f, 25.02f, 93.32f, 25.02f)
                curveTo(93.36f, 24.97f, 93.42f, 24.89f, 93.48f, 24.78f)
                curveTo(93.54f, 24.69f, 93.63f, 24.55f, 93.68f, 24.47f)
                lineTo(93.69f, 24.45f)
                lineTo(93.7f, 24.44f)
                lineTo(96.47f, 20.89f)
                lineTo(96.62f, 20.7f)
                horizontalLineTo(101.87f)
                curveTo(103.01f, 20.7f, 103.84f, 19.88f, 103.84f, 18.83f)
                verticalLineTo(6.97f)
                curveTo(103.84f, 5.92f, 103.01f, 5.1f, 101.87f, 5.1f)
                close()
            }
            // Drawn after the stroked box and lying inside it (x 87.8–97.95, y 7.93–17.72), so it
            // shows on top of the white fill. Its straight segments alternate between five tips
            // and five inner corners, and short curves round each tip.
            path(fill = SolidColor(Color(0xFFF59600)), pathFillType = PathFillType.EvenOdd) {
                moveTo(97.56f, 11.33f)
                lineTo(94.54f, 10.93f)
                lineTo(93.25f, 8.17f)
                curveTo(93.18f, 8.02f, 93.03f, 7.93f, 92.86f, 7.93f)
                curveTo(92.7f, 7.93f, 92.54f, 8.02f, 92.47f, 8.17f)
                lineTo(91.19f, 10.93f)
                lineTo(88.17f, 11.33f)
                curveTo(88.01f, 11.35f, 87.87f, 11.46f, 87.82f, 11.61f)
                curveTo(87.77f, 11.75f, 87.81f, 11.92f, 87.93f, 12.03f)
                lineTo(90.15f, 14.17f)
                lineTo(89.59f, 17.21f)
                curveTo(89.56f, 17.36f, 89.63f, 17.52f, 89.77f, 17.62f)
                curveTo(89.9f, 17.71f, 90.08f, 17.72f, 90.23f, 17.64f)
                lineTo(92.86f, 16.18f)
                lineTo(95.5f, 17.64f)
                curveTo(95.64f, 17.72f, 95.82f, 17.71f, 95.96f, 17.62f)
                curveTo(96.09f, 17.52f, 96.16f, 17.36f, 96.13f, 17.21f)
                lineTo(95.57f, 14.17f)
                lineTo(97.8f, 12.03f)
                curveTo(97.91f, 11.92f, 97.95f, 11.75f, 97.9f, 11.61f)
                curveTo(97.85f, 11.46f, 97.72f, 11.35f, 97.56f, 11.33f)
                close()
            }
            // Like the previous star, its straight segments alternate between inner corners and
            // tips, and each tip is rounded by two short curves. The shape spans about x
            // 102.2–115.4 and y 21.9–35.3.
            path(fill = SolidColor(Color(0xFFFFD633)), pathFillType = PathFillType.EvenOdd) {
                moveTo(114.99f, 32.21f)
                lineTo(113.17f, 28.65f)
                lineTo(115.26f, 25.2f)
                curveTo(115.37f, 25.02f, 115.37f, 24.78f, 115.24f, 24.6f)
                curveTo(115.11f, 24.42f, 114.89f, 24.32f, 114.68f, 24.36f)
                lineTo(110.65f, 25.04f)
                lineTo(107.95f, 22.09f)
                curveTo(107.8f, 21.93f, 107.58f, 21.87f, 107.38f, 21.93f)
                curveTo(107.17f, 21.98f, 107.02f, 22.15f, 106.99f, 22.36f)
                lineTo(106.28f, 26.36f)
                lineTo(102.49f, 28.04f)
                curveTo(102.29f, 28.12f, 102.17f, 28.32f, 102.17f, 28.53f)
                curveTo(102.17f, 28.75f, 102.29f, 28.95f, 102.49f, 29.04f)
                lineTo(106.09f, 30.79f)
                lineTo(106.44f, 34.72f)
                curveTo(106.46f, 34.94f, 106.61f, 35.13f, 106.81f, 35.2f)
                curveTo(107.02f, 35.28f, 107.24f, 35.23f, 107.4f, 35.08f)
                lineTo(110.35f, 32.2f)
                lineTo(114.39f, 33.0f)
                curveTo(114.6f, 33.04f, 114.81f, 32.96f, 114.94f, 32.79f)
                curveTo(115.07f, 32.62f, 115.09f, 32.4f, 114.99f, 32.21f)
                close()
            }
            // A rounded quadrilateral tilted against the axes, with straight sides joined by
            // curved corners. The gray paths that follow are drawn on top of it.
            path(fill = SolidColor(Color(0xFFBFF4BF))) {
                moveTo(9.41f, 15.0f)
                curveTo(7.59f, 11.52f, 8.97f, 7.24f, 12.51f, 5.44f)
                lineTo(20.18f, 1.54f)
                curveTo(23.71f, -0.26f, 28.06f, 1.1f, 29.88f, 4.58f)
                lineTo(33.85f, 12.15f)
                curveTo(35.67f, 15.63f, 34.29f, 19.91f, 30.75f, 21.71f)
                lineTo(23.08f, 25.62f)
                curveTo(19.55f, 27.41f, 15.2f, 26.05f, 13.38f, 22.57f)
                lineTo(9.41f, 15.0f)
                close()
            }
            // EvenOdd leaves the overlap of the two subpaths unfilled. The first, sharp-cornered
            // quadrilateral lies inside the second, rounded one, so only the band about half a
            // unit wide between them is painted.
            path(fill = SolidColor(Color(0xFF828282)), pathFillType = PathFillType.EvenOdd) {
                moveTo(18.88f, 20.94f)
                lineTo(29.32f, 15.63f)
                lineTo(24.38f, 6.21f)
                lineTo(13.94f, 11.52f)
                lineTo(18.88f, 20.94f)
                close()
                moveTo(23.93f, 5.35f)
                lineTo(13.49f, 10.66f)
                curveTo(13.01f, 10.91f, 12.83f, 11.49f, 13.07f, 11.96f)
                lineTo(18.01f, 21.39f)
                curveTo(18.26f, 21.86f, 18.85f, 22.04f, 19.33f, 21.8f)
                lineTo(29.77f, 16.49f)
                curveTo(30.25f, 16.24f, 30.43f, 15.66f, 30.19f, 15.19f)
                lineTo(25.25f, 5.77f)
                curveTo(25.0f, 5.29f, 24.41f, 5.11f, 23.93f, 5.35f)
                close()
            }
            // A tiny closed rounded shape about 1.3 units across, centered near (22.8, 11.08).
            path(fill = SolidColor(Color(0xFF828282)), pathFillType = PathFillType.EvenOdd) {
                moveTo(23.14f, 11.72f)
                curveTo(23.5f, 11.54f, 23.64f, 11.1f, 23.45f, 10.75f)
                curveTo(23.27f, 10.39f, 22.82f, 10.25f, 22.46f, 10.44f)
                curveTo(22.1f, 10.62f, 21.96f, 11.06f, 22.15f, 11.41f)
                curveTo(22.33f, 11.77f, 22.78f, 11.91f, 23.14f, 11.72f)
                close()
            }
            // Three subpaths under EvenOdd. The third, with corners (19.3, 19.64), (28.0, 15.22),
            // (23.96, 7.51) and (15.26, 11.93), encloses most of this area. A point covered by the
            // third subpath alone is painted, while a point also covered by one of the first two
            // is crossed twice and stays empty.
            path(fill = SolidColor(Color(0xFF828282)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16.58f, 12.35f)
                lineTo(23.54f, 8.81f)
                lineTo(25.69f, 12.91f)
                lineTo(23.34f, 12.17f)
                lineTo(22.71f, 14.12f)
                lineTo(19.42f, 13.09f)
                lineTo(18.48f, 15.97f)
                lineTo(16.58f, 12.35f)
                close()
                moveTo(19.72f, 18.34f)
                lineTo(19.12f, 17.19f)
                lineTo(20.05f, 14.3f)
                lineTo(24.09f, 15.57f)
                lineTo(24.39f, 14.65f)
                lineTo(23.64f, 14.42f)
                lineTo(23.98f, 13.39f)
                lineTo(26.32f, 14.12f)
                lineTo(26.68f, 14.8f)
                lineTo(19.72f, 18.34f)
                close()
                moveTo(19.3f, 19.64f)
                lineTo(28.0f, 15.22f)
                lineTo(23.96f, 7.51f)
                lineTo(15.26f, 11.93f)
                lineTo(19.3f, 19.64f)
                close()
            }
            // A rounded shape tilted against the axes. The gray marks drawn after it all sit on
            // top of it.
            path(fill = SolidColor(Color(0xFFC9D7FF))) {
                moveTo(2.33f, 35.49f)
                curveTo(3.3f, 31.55f, 7.33f, 29.13f, 11.33f, 30.08f)
                lineTo(16.22f, 31.25f)
                curveTo(20.21f, 32.21f, 22.67f, 36.18f, 21.7f, 40.12f)
                lineTo(20.51f, 44.94f)
                curveTo(19.54f, 48.88f, 15.51f, 51.3f, 11.52f, 50.34f)
                lineTo(6.63f, 49.17f)
                curveTo(2.63f, 48.21f, 0.17f, 44.25f, 1.14f, 40.3f)
                lineTo(2.33f, 35.49f)
                close()
            }
            // Begins eight small quadrilaterals, each about 1.3 by 0.85 units. Four sit in a row
            // along about y 36–38.6 and four along about y 41.8–44.5, with each step moving about
            // 2.13 in x and about 0.5 in y.
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(9.49f, 37.09f)
                lineTo(8.21f, 36.78f)
                lineTo(8.42f, 35.94f)
                lineTo(9.69f, 36.25f)
                lineTo(9.49f, 37.09f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(6.77f, 42.65f)
                lineTo(8.04f, 42.96f)
                lineTo(8.25f, 42.12f)
                lineTo(6.97f, 41.81f)
                lineTo(6.77f, 42.65f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(11.62f, 37.59f)
                lineTo(10.34f, 37.29f)
                lineTo(10.55f, 36.45f)
                lineTo(11.82f, 36.76f)
                lineTo(11.62f, 37.59f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(8.89f, 43.16f)
                lineTo(10.17f, 43.47f)
                lineTo(10.38f, 42.63f)
                lineTo(9.1f, 42.32f)
                lineTo(8.89f, 43.16f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(13.74f, 38.1f)
                lineTo(12.47f, 37.8f)
                lineTo(12.67f, 36.96f)
                lineTo(13.95f, 37.27f)
                lineTo(13.74f, 38.1f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(11.02f, 43.67f)
                lineTo(12.3f, 43.97f)
                lineTo(12.5f, 43.14f)
                lineTo(11.23f, 42.83f)
                lineTo(11.02f, 43.67f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(15.87f, 38.61f)
                lineTo(14.59f, 38.31f)
                lineTo(14.8f, 37.47f)
                lineTo(16.08f, 37.77f)
                lineTo(15.87f, 38.61f)
                close()
            }
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(13.15f, 44.18f)
                lineTo(14.42f, 44.48f)
                lineTo(14.63f, 43.64f)
                lineTo(13.35f, 43.34f)
                lineTo(13.15f, 44.18f)
                close()
            }
            // A triangle with corners (13.12, 40.62), (9.73, 41.58) and (10.56, 38.23), lying
            // between the two rows of small marks.
            path(fill = SolidColor(Color(0xFF828282))) {
                moveTo(13.12f, 40.62f)
                lineTo(9.73f, 41.58f)
                lineTo(10.56f, 38.23f)
                lineTo(13.12f, 40.62f)
                close()
            }
            // EvenOdd leaves the second subpath unfilled, because it lies inside the first,
            // rounded one, so only an outline band under a unit wide is painted. The small marks
            // and the triangle sit inside that hole, so this path does not cover them.
            path(fill = SolidColor(Color(0xFF828282)), pathFillType = PathFillType.EvenOdd) {
                moveTo(7.55f, 33.96f)
                lineTo(17.77f, 36.4f)
                curveTo(18.24f, 36.51f, 18.52f, 36.98f, 18.41f, 37.44f)
                lineTo(16.34f, 45.83f)
                curveTo(16.23f, 46.29f, 15.76f, 46.58f, 15.29f, 46.47f)
                lineTo(5.08f, 44.02f)
                curveTo(4.61f, 43.91f, 4.32f, 43.44f, 4.43f, 42.98f)
                lineTo(6.5f, 34.59f)
                curveTo(6.61f, 34.13f, 7.08f, 33.85f, 7.55f, 33.96f)
                close()
                moveTo(15.49f, 45.63f)
                lineTo(5.28f, 43.18f)
                lineTo(7.35f, 34.8f)
                lineTo(17.56f, 37.24f)
                lineTo(15.49f, 45.63f)
                close()
            }
        }
        .build()
        // Reads back the instance that was just stored; later reads take the early return at the
        // top of the getter.
        return _postReviewNormal!!
    }

/**
 * Cache slot for the built vector, where null means it has not been built yet. Only the getter
 * above assigns it, and because it is private to the file, nothing outside this file can reset or
 * replace it.
 */
private var _postReviewNormal: ImageVector? = null
