/*
 * Builds a vector illustration on demand and provides a design-time preview that renders it. The
 * public NoResult property builds an ImageVector the first time it is read and keeps it in a
 * private nullable field. Later reads return that stored instance instead of building again. The
 * image has a 241 by 200 viewport. A pale blue disc is added first, then two parameterless groups
 * of filled and stroked paths, and each path is painted over those added before it where they
 * overlap. Colors are ARGB hex literals. Coordinates are absolute viewport units except in calls
 * whose names end in Relative.
 */
package jp.co.valvilio.travel.andro.design.foundation.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Android Studio renders this composable in its preview pane. Because it is private, no other file
 * can call it. Wrapping the Image in TravelTheme shows the vector inside the app's theme. The null
 * contentDescription makes accessibility services treat the image as decorative. The colors come
 * straight from the path fills, because Image applies no color filter unless one is passed.
 */
@Composable
@Preview
private fun IconPreview() {
    // With no modifier, Image takes its size from the vector's default of 241 by 200 dp, so the
    // preview shows the drawing at one dp per viewport unit.
    TravelTheme { Image(imageVector = NoResult, contentDescription = null) }
}

/**
 * Holds the built vector. Null means it has not been built yet. Only the NoResult getter reads or
 * assigns this field, and the shown code never sets it back to null, so after the first build the
 * getter keeps returning the stored object.
 */
private var _noResult: ImageVector? = null

/**
 * A custom getter instead of an initialiser, so the long builder chain runs only when something
 * first reads the property, not when the file is loaded. The result can be passed anywhere an
 * ImageVector is accepted, such as Image, Icon or rememberVectorPainter.
 */
val NoResult: ImageVector
    get() {
        // Fast path for every read after the first: the stored vector comes back without touching
        // the builder. The !! is needed because Kotlin cannot smart-cast a mutable top-level var
        // to non-null after a null check.
        if (_noResult != null) {
            return _noResult!!
        }
        // The viewport is 241 by 200 and the default size is 241 by 200 dp, so at the default size
        // one unit is one dp. Drawn at 120.5 by 100 dp, every coordinate below is halved, and the
        // stroke widths shrink the same way. The name is metadata on the vector and does not
        // affect drawing. apply adds paths in order, and build() turns them into the immutable
        // ImageVector that is then stored.
        _noResult = ImageVector.Builder(
            name = "Noresult",
            defaultWidth = 241.0.dp,
            defaultHeight = 200.0.dp,
            viewportWidth = 241.0f,
            viewportHeight = 200.0f,
        ).apply {
            // First and bottom-most shape: a disc filled with 0xFFD7F1FF that every later path
            // paints over. This path, like the other non-stroked paths, passes stroke = null with
            // width 0, so only the fill shows. The Butt cap, Miter join and miter limit 4 then
            // have no visible effect. Only the few stroked paths further down change these
            // settings.
            path(
                fill = SolidColor(Color(0xFFD7F1FF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A circle drawn the SVG way: start at the centre (120.965, 91), step left by the
                // radius to the left edge, then draw two half-circle arcs across the diameter and
                // back. With radius 84 the disc covers x 36.965 to 204.965 and y 7 to 175. Its
                // bottom edge at y 175 leaves 25 units of empty viewport below.
                moveTo(120.965f, 91.0f)
                moveToRelative(-84.0f, 0.0f)
                // The chord of each arc is exactly the diameter of 168, so both candidate arcs are
                // the same size and the large-arc flag cannot choose between them. The sweep flag
                // alone picks which half is drawn. The second arc uses the same flags with the
                // opposite step, so it draws the other half and ends at the start point. No
                // close() follows, but a fill still treats the outline as closed.
                arcToRelative(84.0f, 84.0f, 0.0f, true, true, 168.0f, 0.0f)
                arcToRelative(84.0f, 84.0f, 0.0f, true, true, -168.0f, 0.0f)
            }
            group {
                // Start of a group that takes no arguments: it applies no rotation, scale,
                // translation or clip. It only bundles the paths up to its closing brace, and
                // their coordinates are the same viewport units as the disc. This first white
                // (0xFFFFFFFF) shape is an ellipse made from two arcs with radii 11.91 and 11.233.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // There is no moveToRelative here. The start point is already the ellipse's
                    // left end, and the two arcs step 23.82 right and back, exactly twice the
                    // horizontal radius. The centre is therefore (70.555, 87.858), and the ellipse
                    // spans x 58.645 to 82.465 and y 76.625 to 99.091. close() ends the contour at
                    // the start point.
                    moveTo(58.645f, 87.858f)
                    arcToRelative(11.91f, 11.233f, 0.0f, true, false, 23.82f, 0.0f)
                    arcToRelative(11.91f, 11.233f, 0.0f, true, false, -23.82f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A second white ellipse from its left end (42.965, 92), with radii 12.5 and
                    // 11: centre (55.465, 92), spanning x 42.965 to 67.965 and y 81 to 103. It
                    // overlaps the previous ellipse between x 58.645 and 67.965. Both are the same
                    // opaque white, so the overlap shows no seam.
                    moveTo(42.965f, 92.0f)
                    arcToRelative(12.5f, 11.0f, 0.0f, true, false, 25.0f, 0.0f)
                    arcToRelative(12.5f, 11.0f, 0.0f, true, false, -25.0f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A white ellipse with radii 11.479 and 9.119. The 22.958 step is exactly 2 ×
                    // 11.479, so the centre is (54.3345, 81.119). The top edge is at 81.119 −
                    // 9.119 = 72, higher than the two white ellipses before it.
                    moveTo(42.855f, 81.119f)
                    arcToRelative(11.479f, 9.119f, 0.0f, true, false, 22.958f, 0.0f)
                    arcToRelative(11.479f, 9.119f, 0.0f, true, false, -22.958f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This white ellipse uses four cubic Béziers, one per quarter, instead of
                    // arcs. Its centre is (41.465, 88), with a horizontal radius of 9.5 (50.965 −
                    // 41.465) and a vertical radius of 10 (98 − 88). Each control point sits about
                    // 0.5523 of a radius from its on-curve neighbour: 93.523 − 88 = 5.523 and
                    // 46.711 − 41.465 = 5.246 ≈ 0.5523 × 9.5. That factor is the usual one for
                    // approximating a quarter circle with a single cubic.
                    moveTo(50.965f, 88.0f)
                    curveTo(50.965f, 93.523f, 46.711f, 98.0f, 41.465f, 98.0f)
                    curveTo(36.218f, 98.0f, 31.965f, 93.523f, 31.965f, 88.0f)
                    curveTo(31.965f, 82.477f, 36.218f, 78.0f, 41.465f, 78.0f)
                    curveTo(46.711f, 78.0f, 50.965f, 82.477f, 50.965f, 88.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A white ellipse with radii 9.359 and 9.731 and its x-axis turned 112
                    // degrees. The arc endpoints (192.496, 105.35) and (173.192, 106.257) have
                    // their midpoint at about (182.844, 105.804). The step between them, (−19.304,
                    // 0.907), is about 19.325 long. The second arc reverses that step exactly, so
                    // the contour ends where it started before close().
                    moveTo(192.496f, 105.35f)
                    arcToRelative(9.359f, 9.731f, 112.0f, true, true, -19.304f, 0.907f)
                    arcToRelative(9.359f, 9.731f, 112.0f, true, true, 19.304f, -0.907f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The same rotated two-arc pattern, with radii 8.874 and 10.247 turned 92.557
                    // degrees. The step (−20.443, 0.96) puts the far end at (186.441, 110.09) and
                    // the midpoint of the endpoints at about (196.663, 109.61). That is about 14
                    // units right of the previous white shape.
                    moveTo(206.884f, 109.13f)
                    arcToRelative(8.874f, 10.247f, 92.557f, true, true, -20.443f, 0.96f)
                    arcToRelative(8.874f, 10.247f, 92.557f, true, true, 20.443f, -0.96f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Another rotated white ellipse, with radii 8.13 and 9.362 turned 92.679
                    // degrees. The endpoints are (205.452, 98.453) and (186.776, 99.33), with
                    // their midpoint near (196.114, 98.892). That midpoint is about 10.7 units
                    // above the previous shape's, so this one sits mostly over its upper half.
                    moveTo(205.452f, 98.453f)
                    arcToRelative(8.13f, 9.362f, 92.679f, true, true, -18.676f, 0.877f)
                    arcToRelative(8.13f, 9.362f, 92.679f, true, true, 18.676f, -0.877f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The last of this cluster of white shapes, with radii 7.75 and 7.516 turned
                    // 45.794 degrees. Its endpoints are 15.215 apart horizontally, and their
                    // midpoint is near (208.254, 104.157). It reaches farther right than any other
                    // white shape in the group.
                    moveTo(215.862f, 103.799f)
                    arcToRelative(7.75f, 7.516f, 45.794f, true, true, -15.215f, 0.715f)
                    arcToRelative(7.75f, 7.516f, 45.794f, true, true, 15.215f, -0.715f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius 4.583 centred at (75.548, 42.417). The relative move
                    // steps right to (80.131, 42.417), and the arcs run left by 9.167 and back.
                    // This mirrors the disc, which starts on the left. The 45 and 135 degree
                    // rotations change nothing, because a rotated circle is the same circle when
                    // both radii are equal.
                    moveTo(75.548f, 42.417f)
                    moveToRelative(4.583f, 0.0f)
                    arcToRelative(4.583f, 4.583f, 45.0f, true, false, -9.167f, 0.0f)
                    arcToRelative(4.583f, 4.583f, 135.0f, true, false, 9.167f, 0.0f)
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The 90 degree rotation swaps the axes, so the horizontal semi-axis is 5.5
                    // and the vertical one is 4.583. The 11-unit chord, exactly 2 × 5.5, confirms
                    // this. The centre is (81.965, 44.25), and the ellipse spans x 76.465 to
                    // 87.465 and y 39.667 to 48.833.
                    moveTo(87.465f, 44.25f)
                    arcToRelative(4.583f, 5.5f, 90.0f, true, true, -11.0f, 0.0f)
                    arcToRelative(4.583f, 5.5f, 90.0f, true, true, 11.0f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The same axis swap: the 4.125 by 5.042 ellipse is turned 90 degrees, making
                    // it 10.083 wide and 8.25 tall. It is centred near (82.424, 40.125) and spans
                    // y 36 to 44.25. Its bottom edge therefore meets the centre line of the
                    // ellipse before it.
                    moveTo(87.465f, 40.125f)
                    arcToRelative(4.125f, 5.042f, 90.0f, true, true, -10.083f, 0.0f)
                    arcToRelative(4.125f, 5.042f, 90.0f, true, true, 10.083f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius 3.667 centred at (89.298, 42.417), on the same centre
                    // line as the first circle of this cluster. It is drawn from its right end at
                    // x 92.965 leftward to x 85.632, so it overlaps the previous two ellipses,
                    // whose right edge is at x 87.465.
                    moveTo(89.298f, 42.417f)
                    moveToRelative(3.667f, 0.0f)
                    arcToRelative(3.667f, 3.667f, 0.0f, true, false, -7.333f, 0.0f)
                    arcToRelative(3.667f, 3.667f, 0.0f, true, false, 7.333f, 0.0f)
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius 6.429 centred at (171.393, 64), built like the background
                    // disc: step left to x 164.964, arc 12.857 right and back. It spans y 57.571
                    // to 70.429.
                    moveTo(171.393f, 64.0f)
                    moveToRelative(-6.429f, 0.0f)
                    arcToRelative(6.429f, 6.429f, 0.0f, true, true, 12.857f, 0.0f)
                    arcToRelative(6.429f, 6.429f, 0.0f, true, true, -12.857f, 0.0f)
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // An ellipse with radii 7.714 and 6.429, starting at its left end (154.679,
                    // 66.572). The 15.429 step puts its centre at about (162.39, 66.572), so it
                    // overlaps the circle before it on that circle's left side.
                    moveTo(154.679f, 66.572f)
                    arcToRelative(7.714f, 6.429f, 0.0f, true, false, 15.429f, 0.0f)
                    arcToRelative(7.714f, 6.429f, 0.0f, true, false, -15.429f, 0.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // An ellipse with radii 7.071 and 5.786 that shares its left edge x 154.679
                    // with the previous one. It sits higher, centred near (161.75, 60.786). Its
                    // top edge is at y 55, above the previous circle's top at y 57.571.
                    moveTo(154.679f, 60.786f)
                    arcToRelative(7.071f, 5.786f, 0.0f, true, false, 14.143f, 0.0f)
                    arcToRelative(7.071f, 5.786f, 0.0f, true, false, -14.143f, 0.0f)
                    close()
                }
                // This path passes no pathFillType, so the builder's default rule applies. For a
                // single closed circle the fill rule does not change which pixels are filled.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // A circle of radius 5.143 centred at (152.107, 64), drawn from its left end
                    // at x 146.964 across 10.286 and back. It is the leftmost of this cluster of
                    // white shapes.
                    moveTo(152.107f, 64.0f)
                    moveToRelative(-5.143f, 0.0f)
                    arcToRelative(5.143f, 5.143f, 0.0f, true, true, 10.286f, 0.0f)
                    arcToRelative(5.143f, 5.143f, 0.0f, true, true, -10.286f, 0.0f)
                }
                // 0xFFEFCDAB is 0xFFF9D7B5 with each color channel lowered by 0x0A, so these two
                // closely related fills alternate across many of the paths below.
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // An irregular outline traced with cubic Béziers, spanning roughly x 125 to
                    // 133 and y 27 to 38.1. The last curve lands on (125.942, 34.912).
                    // verticalLineTo then moves 0.009 to the exact start (125.942, 34.921), so
                    // close() adds a zero-length segment.
                    moveTo(125.942f, 34.921f)
                    curveTo(126.768f, 36.538f, 127.882f, 37.05f, 127.864f, 38.065f)
                    // The only straight edge in this outline, running 2.669 units right from
                    // (127.864, 38.065) to (130.533, 38.092).
                    lineTo(130.533f, 38.092f)
                    curveTo(130.542f, 37.319f, 132.985f, 36.672f, 132.716f, 31.543f)
                    curveTo(132.626f, 29.602f, 132.644f, 26.772f, 131.18f, 27.132f)
                    curveTo(130.847f, 27.23f, 130.829f, 27.67f, 130.829f, 27.67f)
                    curveTo(130.784f, 27.572f, 130.649f, 27.096f, 130.075f, 27.212f)
                    curveTo(129.697f, 27.293f, 129.634f, 27.554f, 129.634f, 27.787f)
                    curveTo(129.607f, 27.617f, 129.338f, 27.302f, 128.853f, 27.392f)
                    curveTo(128.368f, 27.482f, 128.314f, 27.877f, 128.314f, 28.048f)
                    curveTo(127.864f, 27.751f, 127.119f, 27.823f, 126.966f, 28.65f)
                    curveTo(126.813f, 29.476f, 126.984f, 30.788f, 126.957f, 31.615f)
                    curveTo(126.885f, 31.12f, 126.849f, 30.626f, 126.84f, 30.132f)
                    curveTo(126.813f, 28.991f, 125.448f, 29.027f, 125.358f, 29.854f)
                    curveTo(125.34f, 30.465f, 125.052f, 33.07f, 125.942f, 34.912f)
                    verticalLineTo(34.921f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A small closed loop of four Béziers around a point near (129.22, 37.78),
                    // with a radius of about 1.4. Its first point (130.566, 38.083) is within 0.04
                    // of the end of the straight edge in the previous outline, so the two shapes
                    // meet there.
                    moveTo(130.566f, 38.083f)
                    curveTo(130.737f, 37.346f, 130.269f, 36.618f, 129.524f, 36.448f)
                    curveTo(128.778f, 36.277f, 128.032f, 36.735f, 127.871f, 37.472f)
                    curveTo(127.7f, 38.209f, 128.167f, 38.936f, 128.913f, 39.107f)
                    curveTo(129.658f, 39.278f, 130.404f, 38.82f, 130.566f, 38.083f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A quadrilateral made only of straight edges. It is 2.722 wide at the top,
                    // from x 127.89 to 130.612 near y 37.7, and 6.567 wide at the bottom, from x
                    // 124.674 to 131.241 near y 64. The last lineTo already returns to the start,
                    // so close() adds a zero-length edge.
                    moveTo(131.241f, 64.208f)
                    lineTo(124.674f, 63.894f)
                    lineTo(127.89f, 37.697f)
                    lineTo(130.612f, 37.822f)
                    lineTo(131.241f, 64.208f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF005300)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Fill 0xFF005300, covering roughly the same band as the quadrilateral from y
                    // 39 downward and extending slightly wider at x 124.3 to 131.8. Because it is
                    // added later, it is drawn over the quadrilateral where they overlap.
                    moveTo(127.683f, 39.008f)
                    curveTo(126.73f, 38.703f, 124.502f, 60.489f, 124.341f, 64.163f)
                    curveTo(124.421f, 64.756f, 130.629f, 75.303f, 131.357f, 64.64f)
                    curveTo(131.806f, 58.009f, 131.662f, 39.7f, 131.016f, 39.152f)
                    curveTo(130.36f, 38.613f, 128.644f, 39.323f, 127.692f, 39.017f)
                    // A 0.009 step back to the start point before close(), the same tiny closing
                    // pattern used in many outlines here.
                    lineTo(127.683f, 39.008f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4DC4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 39.7, drawn with four Béziers whose on-curve points
                    // are not on the axes. (110.19, 191.322) and (132.147, 115.013) have the
                    // midpoint (121.1685, 153.1675), and so do (159.323, 164.146) and (83.013,
                    // 142.189). Each point is about 39.7 from that midpoint. The circle reaches
                    // down to about y 192.9, past the background disc's bottom edge at y 175.
                    moveTo(110.19f, 191.322f)
                    curveTo(131.266f, 197.386f, 153.259f, 185.213f, 159.323f, 164.146f)
                    curveTo(165.387f, 143.078f, 153.214f, 121.077f, 132.147f, 115.013f)
                    curveTo(111.07f, 108.948f, 89.077f, 121.122f, 83.013f, 142.189f)
                    curveTo(76.949f, 163.256f, 89.122f, 185.258f, 110.19f, 191.322f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // This path also omits pathFillType, so the default fill rule applies. It is
                    // filled with 0xFF009500.
                    moveTo(157.013f, 136.179f)
                    lineTo(155.046f, 134.723f)
                    curveTo(155.046f, 134.723f, 151.73f, 132.783f, 148.757f, 134.499f)
                    curveTo(145.792f, 136.188f, 146.951f, 137.922f, 144.498f, 140.231f)
                    curveTo(142.082f, 142.557f, 143.609f, 145.756f, 141.084f, 147.355f)
                    curveTo(138.56f, 148.954f, 131.31f, 151.281f, 132.972f, 158.118f)
                    curveTo(134.769f, 165.565f, 143.87f, 161.765f, 147.149f, 165.053f)
                    curveTo(150.697f, 168.62f, 145.999f, 172.573f, 144.462f, 174.612f)
                    curveTo(142.926f, 176.651f, 141.722f, 181.386f, 142.971f, 183.434f)
                    curveTo(143.447f, 184.207f, 144.84f, 183.56f, 146.035f, 184.063f)
                    // These two closing curves pass through (159.295, 164.137) and end at
                    // (156.977, 136.17). The first point is within 0.03 of the blue circle's
                    // on-curve point (159.323, 164.146), so this side of the shape runs along the
                    // circle's right rim instead of crossing it.
                    curveTo(152.189f, 179.131f, 156.95f, 172.303f, 159.295f, 164.137f)
                    curveTo(162.08f, 154.452f, 160.975f, 144.597f, 156.977f, 136.17f)
                    // A 0.027 horizontal step and then a 0.009 diagonal step bring the pen back
                    // exactly to the start (157.013, 136.179). This keeps the closing edge at zero
                    // length.
                    horizontalLineTo(157.004f)
                    lineTo(157.013f, 136.179f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF009500 shape laid over the blue circle's left half. It is made
                    // entirely of Béziers plus one tiny closing line, and runs from about x 85 to
                    // 132.6 and y 109 to 186.
                    moveTo(88.574f, 141.659f)
                    curveTo(92.15f, 142.593f, 92.186f, 147.112f, 93.866f, 148.999f)
                    curveTo(95.546f, 150.886f, 100.9f, 150.517f, 100.846f, 154.219f)
                    curveTo(100.792f, 157.92f, 98.753f, 156.95f, 97.459f, 160.013f)
                    curveTo(96.076f, 164.155f, 101.565f, 167.164f, 102.382f, 170.291f)
                    curveTo(103.775f, 175.717f, 98.654f, 179.266f, 98.241f, 182.159f)
                    curveTo(97.819f, 185.061f, 100.37f, 186.013f, 101.484f, 186.013f)
                    curveTo(102.598f, 186.013f, 104.799f, 183.219f, 107.656f, 183.434f)
                    curveTo(110.513f, 183.65f, 113.262f, 183.713f, 114.538f, 181.063f)
                    curveTo(115.679f, 178.655f, 115.562f, 177.828f, 116.981f, 176.652f)
                    curveTo(118.113f, 175.708f, 120.27f, 176.166f, 121.635f, 175.699f)
                    curveTo(123.531f, 175.07f, 125.265f, 174.459f, 127.403f, 172.115f)
                    curveTo(129.541f, 169.77f, 130.673f, 165.269f, 128.22f, 162.529f)
                    curveTo(125.759f, 159.816f, 121.59f, 161.702f, 119.227f, 159.214f)
                    curveTo(116.865f, 156.725f, 117.745f, 155.072f, 114.61f, 153.275f)
                    curveTo(111.51f, 151.46f, 114.807f, 148.945f, 110.836f, 146.726f)
                    curveTo(107.827f, 145.037f, 105.185f, 147.355f, 102.634f, 145.289f)
                    curveTo(101.08f, 144.049f, 100.424f, 141.821f, 101.861f, 140.24f)
                    curveTo(105.257f, 137.275f, 109.318f, 141.812f, 113.19f, 138.317f)
                    curveTo(115.849f, 135.909f, 115.993f, 134.103f, 119.398f, 132.765f)
                    curveTo(122.803f, 131.426f, 124.627f, 135.352f, 128.463f, 133.052f)
                    curveTo(131.338f, 131.336f, 128.041f, 128.102f, 130.655f, 125.425f)
                    curveTo(131.967f, 124.086f, 133.054f, 122.047f, 132.434f, 119.451f)
                    curveTo(132.146f, 118.229f, 132.236f, 116.279f, 132.56f, 115.165f)
                    // This long curve runs from (132.56, 115.165) to (85.044, 136.736). Its first
                    // control point (113.298, 109.335) is close to the blue circle's control point
                    // (111.07, 108.948), so this edge follows the circle's upper-left rim, much as
                    // the right-hand shape follows the right rim.
                    curveTo(113.298f, 109.335f, 93.111f, 118.948f, 85.044f, 136.736f)
                    curveTo(85.601f, 138.901f, 86.508f, 141.129f, 88.556f, 141.65f)
                    lineTo(88.574f, 141.659f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A band filled with 0xFFF9D7B5, with four straight edges and one curve. It
                    // runs from about x 117.5 at the left to x 159.1 at the right, and its lower
                    // edge bows between (157.472, 121.724) and (133.368, 119.891).
                    moveTo(159.134f, 114.842f)
                    lineTo(157.472f, 121.724f)
                    curveTo(149.395f, 121.993f, 141.31f, 121.382f, 133.368f, 119.891f)
                    lineTo(117.458f, 116.926f)
                    lineTo(121.357f, 100.827f)
                    lineTo(159.143f, 114.842f)
                    // horizontalLineTo moves 0.009 back to the start x, so close() has no distance
                    // left to cover.
                    horizontalLineTo(159.134f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 3.54 centred at (158.3, 118.274), in the same fill
                    // as the band. It sits over the band's right end, where the band is about 7
                    // units tall, and rounds that end off.
                    moveTo(158.3f, 121.813f)
                    curveTo(160.25f, 121.813f, 161.84f, 120.232f, 161.84f, 118.274f)
                    curveTo(161.84f, 116.315f, 160.259f, 114.734f, 158.3f, 114.734f)
                    curveTo(156.342f, 114.734f, 154.76f, 116.315f, 154.76f, 118.274f)
                    curveTo(154.76f, 120.232f, 156.342f, 121.813f, 158.3f, 121.813f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 8.284 centred at (119.398, 108.877), over the
                    // band's left end between y 100.8 and 117. Its control offset of 4.573 is
                    // 0.552 × 8.284, the same quarter-circle factor as the earlier ellipse. The
                    // same circle appears again later with the 0xFFEFCDAB fill. The two are
                    // separate paths, so editing one leaves the other unchanged.
                    moveTo(119.398f, 117.16f)
                    curveTo(123.971f, 117.16f, 127.682f, 113.449f, 127.682f, 108.877f)
                    curveTo(127.682f, 104.304f, 123.971f, 100.593f, 119.398f, 100.593f)
                    curveTo(114.826f, 100.593f, 111.115f, 104.304f, 111.115f, 108.877f)
                    curveTo(111.115f, 113.449f, 114.826f, 117.16f, 119.398f, 117.16f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A band filled with 0xFFEFCDAB, running down from about (158.3, 118.3) to its
                    // far end between (166.708, 157.489) and (171.532, 156.132). The curve on its
                    // left side keeps it from being a straight-sided strip.
                    moveTo(161.713f, 117.321f)
                    lineTo(154.894f, 119.235f)
                    curveTo(156.026f, 127.006f, 158.011f, 134.634f, 160.805f, 141.973f)
                    lineTo(166.708f, 157.489f)
                    lineTo(171.532f, 156.132f)
                    lineTo(161.722f, 117.321f)
                    // A 0.009 horizontal step back to the start x, so close() adds a zero-length
                    // edge.
                    horizontalLineTo(161.713f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 2.507 centred at (169.117, 156.806). It sits on the
                    // lower end of the previous band, whose end edge runs from (166.708, 157.489)
                    // to (171.532, 156.132), and rounds that end.
                    moveTo(169.117f, 159.312f)
                    curveTo(170.501f, 159.312f, 171.624f, 158.189f, 171.624f, 156.806f)
                    curveTo(171.624f, 155.422f, 170.501f, 154.299f, 169.117f, 154.299f)
                    curveTo(167.734f, 154.299f, 166.611f, 155.422f, 166.611f, 156.806f)
                    curveTo(166.611f, 158.189f, 167.734f, 159.312f, 169.117f, 159.312f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This shape starts at (171.524, 156.132), within 0.01 of the band's lower
                    // corner, and ends at (171.515, 156.123) just before returning to its start.
                    // Its right side reaches x 184.7. The straight edge at y about 164 to 166.7
                    // forms its lower side.
                    moveTo(171.524f, 156.132f)
                    curveTo(173.455f, 160.48f, 177.192f, 160.777f, 183.194f, 161.496f)
                    curveTo(183.912f, 161.585f, 184.541f, 161.909f, 184.676f, 162.583f)
                    curveTo(184.811f, 163.256f, 184.344f, 163.795f, 183.67f, 163.93f)
                    lineTo(169.691f, 166.688f)
                    curveTo(168.496f, 166.922f, 167.328f, 166.149f, 167.094f, 164.954f)
                    curveTo(166.816f, 163.526f, 167.31f, 159.636f, 166.69f, 157.48f)
                    lineTo(171.515f, 156.123f)
                    lineTo(171.524f, 156.132f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF4D4D4D shape added after the 0xFFEFCDAB pieces, so it is drawn over
                    // them. It spans roughly x 166 to 186.5 and y 157.2 to 167.5.
                    moveTo(166.88f, 158.585f)
                    curveTo(166.359f, 158.63f, 166.0f, 159.519f, 166.179f, 160.193f)
                    curveTo(166.062f, 161.163f, 166.071f, 162.466f, 166.116f, 162.969f)
                    curveTo(166.206f, 163.975f, 166.673f, 166.32f, 167.248f, 166.949f)
                    curveTo(167.608f, 167.344f, 168.803f, 167.533f, 171.686f, 167.263f)
                    curveTo(172.234f, 167.209f, 172.809f, 166.742f, 173.034f, 166.419f)
                    curveTo(176.25f, 167.901f, 183.222f, 166.239f, 185.135f, 164.586f)
                    curveTo(186.546f, 163.373f, 186.088f, 161.244f, 182.871f, 161.073f)
                    curveTo(179.997f, 160.912f, 174.741f, 160.66f, 173.357f, 157.902f)
                    curveTo(173.124f, 157.435f, 172.98f, 157.237f, 172.306f, 157.3f)
                    curveTo(171.956f, 157.336f, 171.444f, 157.947f, 171.399f, 158.414f)
                    curveTo(171.309f, 159.196f, 171.911f, 160.031f, 172.288f, 160.543f)
                    curveTo(171.588f, 160.633f, 169.692f, 160.588f, 168.47f, 159.977f)
                    curveTo(167.662f, 159.573f, 167.239f, 158.54f, 166.889f, 158.576f)
                    lineTo(166.88f, 158.585f)
                    close()
                }
                // The first stroked path. The fill 0x00000000 has zero alpha, so only the outline
                // shows, drawn 0.75 units wide in 0xFF686868. Round caps and joins keep the ends
                // and corners from coming to points. The miter limit of 4 only matters for Miter
                // joins, so it has no effect here.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A tiny closed loop of two Béziers that meet at (175.28, 159.115). Both
                    // curves have control points at that meeting point, so the loop comes to a
                    // narrow tip there.
                    moveTo(173.195f, 160.687f)
                    curveTo(173.734f, 161.487f, 175.28f, 159.115f, 175.28f, 159.115f)
                    curveTo(175.28f, 159.115f, 172.656f, 159.887f, 173.195f, 160.687f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first of four open strokes, each a single Bézier whose first control
                    // point equals its start point. Each later stroke starts about 1.25 units
                    // right and 0.16 down from the one before: 174.92 → 176.167 → 177.428 →
                    // 178.684 in x and 161.289 → 161.451 → 161.612 → 161.774 in y. To move the
                    // whole row, shift all four start, control and end points by the same amount.
                    moveTo(174.92f, 161.289f)
                    curveTo(174.92f, 161.289f, 175.522f, 160.202f, 176.205f, 159.852f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The second of the four strokes, offset (1.247, 0.162) from the first. It has
                    // no close(), so it stays an open line, and the round caps finish both ends.
                    moveTo(176.167f, 161.451f)
                    curveTo(176.167f, 161.451f, 176.688f, 160.426f, 177.254f, 160.112f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The third stroke, offset (1.261, 0.161) from the second. Its end (178.317,
                    // 160.373) is a little lower than the second stroke's end (177.254, 160.112),
                    // keeping the row's slope.
                    moveTo(177.428f, 161.612f)
                    curveTo(177.428f, 161.612f, 177.868f, 160.651f, 178.317f, 160.373f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF686868)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The last stroke of the row, offset (1.256, 0.162) from the third. It is also
                    // the shortest, rising only about 1.14 units from start to end.
                    moveTo(178.684f, 161.774f)
                    curveTo(178.684f, 161.774f, 179.034f, 160.876f, 179.376f, 160.633f)
                }
                // A 0xFFD1D1D1 shape spanning roughly x 110 to 172.9 and y 100.9 to 158. Its right
                // side is one curve that stays within about x 161.8 to 172.9 while running from y
                // 115.9 down to y 154.6.
                path(
                    fill = SolidColor(Color(0xFFD1D1D1)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(128.16f, 102.678f)
                    curveTo(119.832f, 100.881f, 106.643f, 114.384f, 117.226f, 117.537f)
                    curveTo(128.106f, 120.78f, 146.64f, 124.733f, 155.031f, 124.886f)
                    curveTo(156.881f, 133.555f, 163.547f, 158.055f, 165.156f, 157.74f)
                    curveTo(167.464f, 157.291f, 169.423f, 156.105f, 172.244f, 154.65f)
                    curveTo(172.873f, 154.326f, 164.122f, 119.109f, 161.832f, 115.947f)
                    curveTo(158.75f, 111.688f, 138.294f, 104.852f, 128.151f, 102.669f)
                    lineTo(128.16f, 102.678f)
                    close()
                }
                // A band filled with 0xFFEFCDAB, laid over the gray shape. It has the same
                // structure as the earlier 0xFFF9D7B5 band, with four straight edges and a curved
                // lower edge, but is shifted slightly and runs from (116.911, 116.782) to
                // (158.642, 117.501).
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(158.642f, 117.501f)
                    lineTo(156.522f, 124.257f)
                    curveTo(148.445f, 123.979f, 140.422f, 122.829f, 132.588f, 120.816f)
                    lineTo(116.911f, 116.782f)
                    lineTo(121.88f, 100.971f)
                    lineTo(158.633f, 117.501f)
                    // A 0.009 step back to the start x before close().
                    horizontalLineTo(158.642f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 3.539 centred at (157.581, 120.879). It rounds the
                    // band's right end, which runs from (158.642, 117.501) to (156.522, 124.257).
                    moveTo(157.581f, 124.419f)
                    curveTo(159.539f, 124.419f, 161.12f, 122.838f, 161.12f, 120.879f)
                    curveTo(161.12f, 118.921f, 159.539f, 117.339f, 157.581f, 117.339f)
                    curveTo(155.622f, 117.339f, 154.041f, 118.921f, 154.041f, 120.879f)
                    curveTo(154.041f, 122.838f, 155.622f, 124.419f, 157.581f, 124.419f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The same circle as the earlier 0xFFF9D7B5 one at centre (119.398, 108.877),
                    // with radius about 8.284, here in 0xFFEFCDAB. Because it is added later, it
                    // paints over that circle.
                    moveTo(119.398f, 117.16f)
                    curveTo(123.971f, 117.16f, 127.682f, 113.449f, 127.682f, 108.877f)
                    curveTo(127.682f, 104.304f, 123.971f, 100.593f, 119.398f, 100.593f)
                    curveTo(114.826f, 100.593f, 111.115f, 104.304f, 111.115f, 108.877f)
                    curveTo(111.115f, 113.449f, 114.826f, 117.16f, 119.398f, 117.16f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A band filled with 0xFFF9D7B5, running down from about y 120.6 to y 161. It
                    // is about 5 units wide at the bottom, from x 152.2 to 157.195, and about 7 at
                    // the top.
                    moveTo(161.112f, 121.131f)
                    lineTo(154.05f, 120.619f)
                    curveTo(152.487f, 128.318f, 151.768f, 136.152f, 151.903f, 144.004f)
                    lineTo(152.2f, 160.606f)
                    lineTo(157.195f, 160.965f)
                    lineTo(161.103f, 121.122f)
                    // horizontalLineTo and then verticalLineTo each move 0.009, returning exactly
                    // to the start (161.112, 121.131). The final close() therefore adds no edge.
                    horizontalLineTo(161.112f)
                    verticalLineTo(121.131f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A circle of radius about 2.506 centred at (154.696, 160.795). It rounds the
                    // lower end of the previous band, which runs between x 152.2 and 157.195 near
                    // y 160.8.
                    moveTo(154.696f, 163.301f)
                    curveTo(156.08f, 163.301f, 157.202f, 162.178f, 157.202f, 160.795f)
                    curveTo(157.202f, 159.411f, 156.08f, 158.288f, 154.696f, 158.288f)
                    curveTo(153.312f, 158.288f, 152.189f, 159.411f, 152.189f, 160.795f)
                    curveTo(152.189f, 162.178f, 153.312f, 163.301f, 154.696f, 163.301f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This shape starts at the band's lower corner (157.202, 160.974).
                    // horizontalLineTo draws a straight lower edge 14.239 long at y 169.339, from
                    // x 167.434 back to 153.195. The last two steps return to the start, the final
                    // one 0.009 long.
                    moveTo(157.202f, 160.974f)
                    curveTo(156.995f, 163.059f, 161.685f, 164.981f, 167.434f, 166.85f)
                    curveTo(168.117f, 167.075f, 168.683f, 167.524f, 168.683f, 168.207f)
                    curveTo(168.683f, 168.889f, 168.126f, 169.339f, 167.434f, 169.339f)
                    horizontalLineTo(153.195f)
                    curveTo(151.973f, 169.339f, 150.985f, 168.35f, 150.985f, 167.128f)
                    curveTo(150.985f, 165.673f, 152.207f, 166.616f, 152.207f, 160.624f)
                    lineTo(157.202f, 160.983f)
                    verticalLineTo(160.974f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF686868 shape drawn over the previous one. It spans roughly x 150.5 to
                    // 170.5 and y 160.6 to 171.1, and its start and end differ only by the final
                    // horizontalLineTo step.
                    moveTo(152.208f, 160.822f)
                    curveTo(151.687f, 160.768f, 151.157f, 161.567f, 151.211f, 162.268f)
                    curveTo(150.914f, 163.202f, 150.662f, 164.478f, 150.609f, 164.981f)
                    curveTo(150.501f, 165.979f, 150.51f, 168.377f, 150.95f, 169.096f)
                    curveTo(151.228f, 169.554f, 152.369f, 169.967f, 155.244f, 170.273f)
                    curveTo(155.792f, 170.327f, 156.448f, 169.985f, 156.727f, 169.707f)
                    curveTo(159.602f, 171.782f, 166.753f, 171.513f, 168.954f, 170.255f)
                    curveTo(170.571f, 169.33f, 170.535f, 167.164f, 167.418f, 166.365f)
                    curveTo(164.624f, 165.655f, 159.521f, 164.388f, 158.703f, 161.415f)
                    curveTo(158.568f, 160.903f, 158.47f, 160.687f, 157.787f, 160.615f)
                    curveTo(157.436f, 160.579f, 156.817f, 161.082f, 156.682f, 161.531f)
                    curveTo(156.448f, 162.286f, 156.87f, 163.22f, 157.14f, 163.795f)
                    curveTo(156.439f, 163.75f, 154.588f, 163.337f, 153.501f, 162.502f)
                    curveTo(152.783f, 161.954f, 152.567f, 160.858f, 152.226f, 160.822f)
                    horizontalLineTo(152.208f)
                    close()
                }
                // A second set of strokes, 0.75 wide in 0xFF828282 with a transparent fill. It
                // follows the same pattern as the earlier 0xFF686868 set: a small closed loop with
                // a narrow tip at (160.338, 162.969), then four open strokes.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF828282)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(157.984f, 164.11f)
                    curveTo(158.362f, 164.999f, 160.338f, 162.969f, 160.338f, 162.969f)
                    curveTo(160.338f, 162.969f, 157.616f, 163.22f, 157.984f, 164.11f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF828282)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The four strokes start at x 159.565, 160.77, 161.965 and 163.167, so each is
                    // shifted about 1.2 right and 0.404 down from the previous one. The slope is
                    // steeper than the earlier row, where each stroke moved about 0.16 down.
                    moveTo(159.565f, 165.035f)
                    curveTo(159.565f, 165.035f, 160.364f, 164.092f, 161.101f, 163.876f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF828282)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The second stroke, with its start offset (1.205, 0.404) from the first. Like
                    // the others it has no close() and relies on round caps.
                    moveTo(160.77f, 165.439f)
                    curveTo(160.77f, 165.439f, 161.479f, 164.541f, 162.099f, 164.334f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF828282)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The third stroke, offset (1.195, 0.405) from the second.
                    moveTo(161.965f, 165.844f)
                    curveTo(161.965f, 165.844f, 162.576f, 164.99f, 163.079f, 164.802f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF828282)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.75f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The last stroke, offset (1.202, 0.404) from the third. It is the shortest of
                    // the row, about 0.96 units between its endpoints.
                    moveTo(163.167f, 166.248f)
                    curveTo(163.167f, 166.248f, 163.688f, 165.439f, 164.066f, 165.26f)
                }
                // A 0xFFEBEBEB shape with one straight top edge 14.159 long at y 88.851, from x
                // 126.469 to 112.31. From there its curves reach down to about y 159 between x 149
                // and 163.4.
                path(
                    fill = SolidColor(Color(0xFFEBEBEB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(126.469f, 88.851f)
                    horizontalLineTo(112.31f)
                    curveTo(112.31f, 88.851f, 108.627f, 103.19f, 107.971f, 106.388f)
                    curveTo(106.749f, 112.317f, 109.408f, 115.704f, 116.416f, 117.869f)
                    curveTo(129.326f, 121.849f, 141.813f, 125.479f, 150.492f, 126.521f)
                    curveTo(150.186f, 137.966f, 149.252f, 159.393f, 150.555f, 158.719f)
                    curveTo(152.783f, 157.561f, 159.143f, 159.672f, 159.566f, 157.866f)
                    curveTo(160.078f, 155.674f, 163.411f, 121.113f, 161.425f, 118.903f)
                    curveTo(156.879f, 113.854f, 139.63f, 106.442f, 128.248f, 102.255f)
                    curveTo(127.753f, 96.272f, 126.478f, 88.86f, 126.478f, 88.86f)
                    // The last curve ends at (126.478, 88.86), and this lineTo moves 0.009 back
                    // diagonally to the start. This keeps the closing edge at zero length.
                    lineTo(126.469f, 88.851f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // horizontalLineTo moves only 0.009 left before the first curve. Most of this
                    // 0xFFF9D7B5 outline is an arc of four curves through (113.496, 26.188),
                    // (103.488, 34.714) and (112.031, 44.704), with a straight edge from there to
                    // (119.29, 45.27).
                    moveTo(121.833f, 37.526f)
                    horizontalLineTo(121.824f)
                    curveTo(121.923f, 37.086f, 122.003f, 36.645f, 122.039f, 36.178f)
                    curveTo(122.444f, 31.066f, 118.617f, 26.592f, 113.496f, 26.188f)
                    curveTo(108.375f, 25.784f, 103.892f, 29.602f, 103.488f, 34.714f)
                    curveTo(103.083f, 39.826f, 106.91f, 44.3f, 112.031f, 44.704f)
                    lineTo(119.29f, 45.27f)
                    curveTo(121.105f, 45.414f, 122.686f, 44.057f, 122.83f, 42.251f)
                    // A straight edge up to (123.091, 38.972). The curve then bends back to
                    // (121.842, 37.508), and the final lineTo returns to the start 0.018 away.
                    lineTo(123.091f, 38.972f)
                    curveTo(122.336f, 38.909f, 121.779f, 38.254f, 121.842f, 37.508f)
                    lineTo(121.833f, 37.526f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A small 0xFFEFCDAB loop of four curves. The opposite points (112.23, 40.329)
                    // and (112.041, 38.415) have their midpoint near (112.136, 39.372), and the
                    // loop's radius is about 0.96.
                    moveTo(112.23f, 40.329f)
                    curveTo(112.76f, 40.275f, 113.146f, 39.808f, 113.092f, 39.278f)
                    curveTo(113.039f, 38.748f, 112.571f, 38.361f, 112.041f, 38.415f)
                    curveTo(111.511f, 38.469f, 111.125f, 38.936f, 111.179f, 39.466f)
                    curveTo(111.233f, 39.996f, 111.7f, 40.383f, 112.23f, 40.329f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF333333 shape spanning about x 101 to 122.7 and y 23.2 to 44.5. The
                    // second group later repeats exactly the same coordinates in 0xFF4D4D4D, and
                    // that copy is drawn over this one. Changing one copy's points leaves the
                    // other unchanged.
                    moveTo(122.578f, 30.465f)
                    curveTo(121.796f, 26.26f, 116.649f, 23.322f, 112.606f, 23.179f)
                    curveTo(108.5f, 23.035f, 103.891f, 24.966f, 102.166f, 28.785f)
                    curveTo(100.72f, 31.983f, 100.72f, 36.187f, 102.535f, 39.089f)
                    curveTo(105.724f, 44.183f, 110.836f, 44.515f, 110.827f, 44.533f)
                    // A straight edge from (110.827, 44.533) up to (111.168, 39.368), about 5.18
                    // long. The next curve bends back through a control point at x 110.863 before
                    // running right along y about 36.
                    lineTo(111.168f, 39.368f)
                    curveTo(111.86f, 39.134f, 110.863f, 35.972f, 111.833f, 36.026f)
                    curveTo(113.747f, 36.124f, 116.253f, 35.981f, 118.041f, 35.522f)
                    curveTo(119.604f, 35.127f, 121.374f, 34.31f, 122.228f, 32.782f)
                    curveTo(122.326f, 32.603f, 122.407f, 32.423f, 122.47f, 32.234f)
                    curveTo(122.659f, 31.668f, 122.686f, 31.066f, 122.578f, 30.473f)
                    verticalLineTo(30.465f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This 0xFF4D4D4D path ends with a curve to (119.481, 25.775), 0.009 from its
                    // start, and has no close(). A fill still covers the region as if the outline
                    // were closed by a straight line back to the start.
                    moveTo(119.481f, 25.784f)
                    curveTo(120.909f, 27.104f, 122.922f, 28.407f, 124.395f, 28.264f)
                    curveTo(124.512f, 28.254f, 124.575f, 28.389f, 124.494f, 28.47f)
                    curveTo(123.892f, 29.054f, 122.14f, 30.33f, 118.78f, 29.701f)
                    curveTo(114.809f, 28.964f, 118.717f, 26.188f, 119.337f, 25.766f)
                    curveTo(119.382f, 25.739f, 119.445f, 25.739f, 119.481f, 25.775f)
                }
                path(
                    fill = SolidColor(Color(0xFFEFCDAB)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // An open three-segment path filled with 0xFFEFCDAB: two curves and a lineTo
                    // ending at (111.69, 34.777), with no close(). The fill implicitly closes it
                    // back to (112.14, 39.368), so the covered area is bounded by that straight
                    // chord on one side.
                    moveTo(112.14f, 39.368f)
                    curveTo(110.882f, 39.646f, 109.642f, 38.847f, 109.364f, 37.598f)
                    curveTo(109.085f, 36.34f, 109.885f, 35.1f, 111.133f, 34.831f)
                    lineTo(111.69f, 34.777f)
                }
                path(
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF4D4D4D shape between about x 109 and 120.6 and y 27.9 and 38.4. The
                    // curve ends at (113.962, 27.958), and verticalLineTo steps 0.009 back to the
                    // start.
                    moveTo(113.962f, 27.949f)
                    curveTo(108.617f, 30.779f, 112.067f, 38.442f, 112.669f, 37.742f)
                    curveTo(113.271f, 37.05f, 113.28f, 33.16f, 117.242f, 30.797f)
                    curveTo(118.302f, 30.168f, 120.566f, 30.393f, 120.566f, 30.393f)
                    curveTo(119.263f, 26.871f, 116.936f, 26.386f, 113.962f, 27.958f)
                    verticalLineTo(27.949f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFFF9D7B5 outline spanning about x 105 to 124.1 and y 37 to 85.7. Its
                    // bottom is two straight edges: from (105.277, 56.796) down to (111.053,
                    // 85.662), then across to (124.143, 84.278). A third straight edge rises from
                    // there to (124.107, 57.866).
                    moveTo(115.968f, 47.13f)
                    lineTo(113.632f, 38.029f)
                    curveTo(113.578f, 37.499f, 113.093f, 37.122f, 112.563f, 37.175f)
                    curveTo(112.033f, 37.229f, 111.646f, 37.706f, 111.709f, 38.236f)
                    curveTo(111.575f, 41.128f, 111.395f, 48.235f, 109.463f, 50.148f)
                    curveTo(107.388f, 52.188f, 104.917f, 53.356f, 105.277f, 56.796f)
                    lineTo(111.053f, 85.662f)
                    lineTo(124.143f, 84.278f)
                    lineTo(124.107f, 57.866f)
                    curveTo(124.107f, 50.759f, 116.947f, 50.939f, 115.968f, 47.121f)
                    // verticalLineTo steps 0.009 back to the exact start y before close().
                    verticalLineTo(47.13f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF009500 shape over the previous one, spanning roughly x 102.8 to 131.9
                    // and y 49.4 to 104.5. The curves cross the straight-edged outline beneath, so
                    // both stay partly visible.
                    moveTo(130.171f, 100.881f)
                    curveTo(118.474f, 104.385f, 110.577f, 104.528f, 108.313f, 104.295f)
                    curveTo(107.074f, 104.16f, 108.197f, 95.077f, 106.723f, 82.58f)
                    curveTo(105.456f, 71.818f, 103.121f, 58.252f, 105.133f, 54.416f)
                    curveTo(106.202f, 52.385f, 108.96f, 50.292f, 109.077f, 50.355f)
                    curveTo(109.077f, 50.355f, 115.995f, 52.197f, 117.72f, 50.66f)
                    curveTo(117.953f, 50.454f, 118.061f, 50.041f, 117.351f, 49.421f)
                    curveTo(119.948f, 50.409f, 122.939f, 52.071f, 123.901f, 55.009f)
                    curveTo(128.806f, 70.129f, 132.498f, 100.18f, 130.18f, 100.872f)
                    lineTo(130.171f, 100.881f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A closed 0xFF009500 loop of four curves. Opposite points pair up with the
                    // shared midpoint (109.798, 56.873): (110.449, 61.477) with (109.147, 52.269),
                    // and (114.411, 56.222) with (105.185, 57.524). Each point is about 4.65 from
                    // that midpoint.
                    moveTo(110.449f, 61.477f)
                    curveTo(112.992f, 61.118f, 114.771f, 58.764f, 114.411f, 56.222f)
                    curveTo(114.052f, 53.679f, 111.698f, 51.909f, 109.147f, 52.269f)
                    curveTo(106.604f, 52.628f, 104.825f, 54.982f, 105.185f, 57.524f)
                    curveTo(105.544f, 60.067f, 107.898f, 61.836f, 110.449f, 61.477f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF009500 shape with one straight edge from (125.966, 61.369) to
                    // (130.296, 69.994). The next curve comes back to (105.725, 64.388), and
                    // verticalLineTo then steps 0.009 to the start.
                    moveTo(105.725f, 64.397f)
                    curveTo(103.865f, 62.744f, 102.832f, 53.418f, 106.955f, 54.425f)
                    curveTo(111.079f, 55.44f, 125.966f, 61.369f, 125.966f, 61.369f)
                    lineTo(130.296f, 69.994f)
                    curveTo(122.075f, 70.838f, 110.324f, 68.485f, 105.725f, 64.388f)
                    verticalLineTo(64.397f)
                    close()
                }
            }
            group {
                // Start of the second group, which also takes no arguments, so it only bundles
                // paths. Everything in it is drawn after the whole first group and so lies on top
                // of it. This 0xFF4D4D4D shape is two curves followed by three straight edges to
                // (129.316, 34.878), (126.912, 28.094) and (122.223, 30.307). A 0.017 lineTo then
                // returns to the start.
                path(
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(122.235f, 30.295f)
                    curveTo(121.652f, 30.474f, 121.604f, 31.838f, 122.128f, 33.347f)
                    curveTo(122.651f, 34.855f, 123.556f, 35.917f, 124.151f, 35.727f)
                    lineTo(129.316f, 34.878f)
                    lineTo(126.912f, 28.094f)
                    lineTo(122.223f, 30.307f)
                    lineTo(122.235f, 30.295f)
                    close()
                }
                // A 0xFF828282 four-sided shape: two curves along its left end, then straight
                // edges to (140.227, 33), (136.871, 23.501) and back to the start (125.601,
                // 27.748). The last lineTo lands exactly on the start, so close() adds no edge.
                path(
                    fill = SolidColor(Color(0xFF828282)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(125.601f, 27.748f)
                    curveTo(124.72f, 28.016f, 124.649f, 30.072f, 125.434f, 32.319f)
                    curveTo(126.232f, 34.565f, 127.588f, 36.174f, 128.469f, 35.895f)
                    lineTo(140.227f, 33.0f)
                    lineTo(136.871f, 23.501f)
                    lineTo(125.601f, 27.748f)
                    close()
                }
                // A 0xFF686868 shape that starts at (136.872, 23.501) and passes through (140.229,
                // 33). These points are within 0.002 of two corners of the previous shape, so it
                // sits on that shape's right end. Its inner curves through (139.681, 27.904)
                // outline the area the next fill covers.
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(136.872f, 23.501f)
                    curveTo(136.408f, 23.646f, 136.135f, 24.216f, 136.063f, 25.054f)
                    curveTo(136.182f, 24.674f, 136.373f, 24.417f, 136.646f, 24.328f)
                    curveTo(137.527f, 24.059f, 138.896f, 25.646f, 139.681f, 27.904f)
                    curveTo(140.467f, 30.15f, 140.407f, 32.195f, 139.526f, 32.475f)
                    curveTo(139.253f, 32.564f, 138.931f, 32.475f, 138.598f, 32.218f)
                    curveTo(139.181f, 32.844f, 139.764f, 33.145f, 140.229f, 33.0f)
                    curveTo(141.264f, 32.687f, 141.335f, 30.295f, 140.419f, 27.68f)
                    curveTo(139.503f, 25.065f, 137.908f, 23.199f, 136.872f, 23.512f)
                    verticalLineTo(23.501f)
                    close()
                }
                // A 0xFF4DC4FF shape through almost the same points as the inner curves of the
                // previous one, such as (139.677, 27.893) against (139.681, 27.904). Drawn on top,
                // it fills that inner area.
                path(
                    fill = SolidColor(Color(0xFF4DC4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(139.511f, 32.464f)
                    curveTo(140.391f, 32.195f, 140.463f, 30.139f, 139.677f, 27.893f)
                    curveTo(138.88f, 25.646f, 137.523f, 24.037f, 136.643f, 24.316f)
                    curveTo(136.369f, 24.406f, 136.167f, 24.652f, 136.059f, 25.043f)
                    // These two curves run from (136.059, 25.043) out to (138.594, 32.207), giving
                    // the shape a second side on the left. Together with the first two curves,
                    // this makes the filled area a closed ring shape, not a thin arc.
                    curveTo(135.976f, 26.037f, 136.178f, 27.39f, 136.678f, 28.82f)
                    curveTo(137.19f, 30.251f, 137.88f, 31.458f, 138.594f, 32.207f)
                    curveTo(138.939f, 32.452f, 139.249f, 32.553f, 139.523f, 32.464f)
                    horizontalLineTo(139.511f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF333333)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // From here to the first light blue fill, the paths repeat the four paths
                    // above, shifted about (−3.38, 2.06). For example, (122.235, 30.295) becomes
                    // (118.853, 32.352), and (136.872, 23.501) becomes (133.493, 25.557). The
                    // first fill changes from 0xFF4D4D4D to 0xFF333333, and the rest keep their
                    // colors. Because these come later, they are drawn over the first set where
                    // the two overlap.
                    moveTo(118.853f, 32.352f)
                    curveTo(118.27f, 32.531f, 118.222f, 33.894f, 118.746f, 35.403f)
                    curveTo(119.269f, 36.912f, 120.174f, 37.973f, 120.769f, 37.783f)
                    lineTo(125.934f, 36.934f)
                    lineTo(123.53f, 30.15f)
                    lineTo(118.853f, 32.352f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF828282)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The shifted copy of the 0xFF828282 four-sided shape. Its far corners
                    // (136.843, 35.056) and (133.487, 25.557) are the originals moved by (−3.384,
                    // 2.056).
                    moveTo(122.217f, 29.804f)
                    curveTo(121.336f, 30.072f, 121.265f, 32.128f, 122.051f, 34.375f)
                    curveTo(122.848f, 36.621f, 124.205f, 38.23f, 125.085f, 37.951f)
                    lineTo(136.843f, 35.056f)
                    lineTo(133.487f, 25.557f)
                    lineTo(122.217f, 29.804f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF686868)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The shifted copy of the 0xFF686868 piece. Like the original, it starts at a
                    // corner of the shape before it, here (133.493, 25.557).
                    moveTo(133.493f, 25.557f)
                    curveTo(133.028f, 25.702f, 132.755f, 26.272f, 132.683f, 27.11f)
                    curveTo(132.802f, 26.73f, 132.993f, 26.473f, 133.267f, 26.384f)
                    curveTo(134.147f, 26.116f, 135.516f, 27.703f, 136.301f, 29.96f)
                    curveTo(137.087f, 32.218f, 137.027f, 34.252f, 136.147f, 34.531f)
                    curveTo(135.873f, 34.62f, 135.551f, 34.531f, 135.218f, 34.274f)
                    curveTo(135.801f, 34.9f, 136.385f, 35.202f, 136.849f, 35.056f)
                    curveTo(137.884f, 34.743f, 137.955f, 32.352f, 137.039f, 29.737f)
                    curveTo(136.123f, 27.11f, 134.528f, 25.255f, 133.505f, 25.568f)
                    lineTo(133.493f, 25.557f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4DC4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The shifted copy of the 0xFF4DC4FF fill, ending with a 0.012
                    // horizontalLineTo back to its start (136.147, 34.52).
                    moveTo(136.147f, 34.52f)
                    curveTo(137.027f, 34.252f, 137.099f, 32.195f, 136.301f, 29.949f)
                    curveTo(135.504f, 27.703f, 134.147f, 26.093f, 133.267f, 26.373f)
                    curveTo(132.993f, 26.462f, 132.791f, 26.708f, 132.683f, 27.099f)
                    curveTo(132.6f, 28.094f, 132.802f, 29.446f, 133.302f, 30.877f)
                    curveTo(133.814f, 32.307f, 134.504f, 33.514f, 135.206f, 34.263f)
                    curveTo(135.552f, 34.509f, 135.861f, 34.609f, 136.135f, 34.52f)
                    horizontalLineTo(136.147f)
                    close()
                }
                // One of only two paths here that use PathFillType.EvenOdd. Under even-odd, a
                // point is filled when a ray from it crosses the outline an odd number of times.
                // For NonZero the crossings' directions are summed instead. This 0xFFAEE4FF path
                // reuses points of the first 0xFF4DC4FF fill, such as (139.525, 32.464) and
                // (139.68, 27.893), so it lies over part of that fill.
                path(
                    fill = SolidColor(Color(0xFFAEE4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(137.144f, 29.953f)
                    curveTo(137.577f, 30.884f, 138.081f, 31.665f, 138.597f, 32.207f)
                    curveTo(138.942f, 32.452f, 139.252f, 32.553f, 139.525f, 32.464f)
                    horizontalLineTo(139.514f)
                    curveTo(140.394f, 32.195f, 140.466f, 30.139f, 139.68f, 27.893f)
                    curveTo(139.413f, 27.141f, 139.084f, 26.461f, 138.731f, 25.898f)
                    // A straight edge from (138.731, 25.898) back to the start (137.144, 29.953),
                    // about 4.35 long. It is the only side of this shape that is not a curve or a
                    // 0.011 step.
                    lineTo(137.144f, 29.953f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFAEE4FF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The second EvenOdd path in 0xFFAEE4FF, lying over the shifted 0xFF4DC4FF
                    // fill through the shared point (136.134, 34.52). A straight edge from
                    // (136.661, 31.198) back to the start closes its left side.
                    moveTo(135.411f, 34.394f)
                    curveTo(135.674f, 34.542f, 135.915f, 34.591f, 136.134f, 34.52f)
                    horizontalLineTo(136.145f)
                    curveTo(136.859f, 34.303f, 137.041f, 32.912f, 136.661f, 31.198f)
                    lineTo(135.411f, 34.394f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFFF9D7B5 outline drawn with Béziers plus one straight edge from
                    // (126.291, 38.918) to (128.95, 38.712). It spans about x 123.1 to 131.3 and y
                    // 27.7 to 38.9. The last lineTo steps 0.032 back to the start.
                    moveTo(124.099f, 35.954f)
                    curveTo(125.06f, 37.49f, 126.219f, 37.912f, 126.291f, 38.918f)
                    lineTo(128.95f, 38.712f)
                    curveTo(128.896f, 37.939f, 131.268f, 37.086f, 130.558f, 31.992f)
                    curveTo(130.307f, 30.069f, 130.073f, 27.248f, 128.645f, 27.724f)
                    curveTo(128.321f, 27.85f, 128.348f, 28.29f, 128.348f, 28.29f)
                    curveTo(128.294f, 28.192f, 128.115f, 27.733f, 127.558f, 27.904f)
                    curveTo(127.189f, 28.012f, 127.144f, 28.281f, 127.171f, 28.515f)
                    curveTo(127.126f, 28.344f, 126.83f, 28.057f, 126.354f, 28.183f)
                    curveTo(125.878f, 28.308f, 125.86f, 28.713f, 125.878f, 28.883f)
                    curveTo(125.401f, 28.632f, 124.674f, 28.758f, 124.593f, 29.602f)
                    curveTo(124.512f, 30.438f, 124.799f, 31.722f, 124.835f, 32.558f)
                    curveTo(124.728f, 32.073f, 124.647f, 31.587f, 124.593f, 31.093f)
                    curveTo(124.467f, 29.961f, 123.11f, 30.114f, 123.093f, 30.941f)
                    curveTo(123.119f, 31.552f, 123.066f, 34.175f, 124.117f, 35.927f)
                    lineTo(124.099f, 35.954f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A small 0xFFF9D7B5 loop of four curves. Opposite points meet at a midpoint
                    // near (127.61, 38.52), about 1.39 away. One of its points, (128.984, 38.703),
                    // is within 0.01 of the straight edge's end in the previous outline.
                    moveTo(128.984f, 38.703f)
                    curveTo(129.092f, 37.957f, 128.562f, 37.265f, 127.799f, 37.167f)
                    curveTo(127.044f, 37.068f, 126.343f, 37.589f, 126.235f, 38.334f)
                    curveTo(126.128f, 39.08f, 126.658f, 39.772f, 127.421f, 39.871f)
                    curveTo(128.176f, 39.97f, 128.877f, 39.448f, 128.984f, 38.703f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFF9D7B5)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A quadrilateral with the same edge widths as the earlier one in the first
                    // group: 2.722 across the top, from 126.291 to 129.013, and 6.567 across the
                    // bottom, from 125.357 to 131.924. It is placed differently, with the top 0.6
                    // to 1.6 left of the earlier one and the bottom about 0.7 right. The last
                    // lineTo returns 0.012 to the start.
                    moveTo(131.924f, 64.666f)
                    lineTo(125.357f, 64.918f)
                    lineTo(126.291f, 38.541f)
                    lineTo(129.013f, 38.433f)
                    lineTo(131.933f, 64.658f)
                    lineTo(131.924f, 64.666f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF009500)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // A 0xFF009500 outline over the quadrilateral, spanning about x 124.9 to 132.1
                    // and y 39.7 to 67.5. It is drawn later, so it covers most of the
                    // quadrilateral's lower part.
                    moveTo(126.191f, 39.871f)
                    curveTo(125.212f, 39.646f, 124.88f, 61.549f, 125.041f, 65.223f)
                    curveTo(125.167f, 65.807f, 132.273f, 75.771f, 132.067f, 65.089f)
                    curveTo(131.941f, 58.44f, 130.207f, 40.221f, 129.515f, 39.727f)
                    curveTo(128.815f, 39.242f, 127.17f, 40.095f, 126.191f, 39.88f)
                    // verticalLineTo steps 0.009 back to the exact start before close().
                    verticalLineTo(39.871f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The same coordinates as the 0xFF333333 shape in the first group, here in
                    // 0xFF4D4D4D. As the last path added, it is drawn over everything else it
                    // overlaps, including the earlier copy and the nearby shapes of this group.
                    moveTo(122.578f, 30.465f)
                    curveTo(121.796f, 26.26f, 116.649f, 23.322f, 112.606f, 23.179f)
                    curveTo(108.5f, 23.035f, 103.891f, 24.966f, 102.166f, 28.785f)
                    curveTo(100.72f, 31.983f, 100.72f, 36.187f, 102.535f, 39.089f)
                    curveTo(105.724f, 44.183f, 110.836f, 44.515f, 110.827f, 44.533f)
                    lineTo(111.168f, 39.368f)
                    curveTo(111.86f, 39.134f, 110.863f, 35.972f, 111.833f, 36.026f)
                    curveTo(113.747f, 36.124f, 116.253f, 35.981f, 118.041f, 35.522f)
                    curveTo(119.604f, 35.127f, 121.374f, 34.31f, 122.228f, 32.782f)
                    curveTo(122.326f, 32.603f, 122.407f, 32.423f, 122.47f, 32.234f)
                    curveTo(122.659f, 31.668f, 122.686f, 31.066f, 122.578f, 30.473f)
                    verticalLineTo(30.465f)
                    close()
                }
            }
        }.build()
        // Reads back the field assigned just above, which is why the nullable var needs !!. Every
        // later read of NoResult takes the early return instead.
        return _noResult!!
    }
