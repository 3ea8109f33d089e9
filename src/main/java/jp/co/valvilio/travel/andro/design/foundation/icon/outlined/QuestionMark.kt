/*
 * Defines the outlined QuestionMark icon as an ImageVector on Icons.Outlined. The getter builds
 * the 32 by 32 vector on first read, stores it in a file-private field, and returns that field on
 * every later read. The glyph is two filled paths, a hook with its stem and a dot below it. A
 * private preview renders it inside the app theme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * The !! on each return is needed because a mutable top-level var cannot be smart-cast after the
 * null check. The build is skipped whenever the field already holds a vector.
 */
val Icons.Outlined.QuestionMark: ImageVector
    get() {
        if (_questionMark != null) {
            return _questionMark!!
        }
        _questionMark = ImageVector.Builder(
            name = "QuestionMark",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            // Both paths use NonZero rather than EvenOdd. Each path is a single closed contour
            // with no inner hole, so the fill rule does not change what is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Hook and stem as one outline. It climbs the stem's left side from (14.17,
                // 19.41), follows the inside of the hook up to y ≈ 8.41 and out to its left tip,
                // then runs back along the outside over the top at y ≈ 5.20. It comes down the
                // right side to the stem at x = 17.32 and closes with a rounded bottom.
                moveTo(14.1745f, 19.4145f)
                verticalLineTo(18.6486f)
                curveTo(14.1745f, 17.6801f, 14.3779f, 16.8107f, 14.8021f, 16.0568f)
                lineTo(14.8039f, 16.0534f)
                curveTo(15.2399f, 15.2925f, 15.9621f, 14.5224f, 16.9353f, 13.7387f)
                curveTo(17.6303f, 13.1641f, 18.1073f, 12.6573f, 18.3921f, 12.2198f)
                curveTo(18.6614f, 11.7875f, 18.7994f, 11.2967f, 18.7994f, 10.7338f)
                curveTo(18.7994f, 10.0232f, 18.5568f, 9.483f, 18.0793f, 9.0663f)
                curveTo(17.5937f, 8.6426f, 16.9437f, 8.4113f, 16.0843f, 8.4113f)
                curveTo(15.1329f, 8.4113f, 14.4104f, 8.663f, 13.8714f, 9.1261f)
                lineTo(13.8701f, 9.1272f)
                curveTo(13.3054f, 9.609f, 12.8769f, 10.1904f, 12.4964f, 10.8098f)
                // Rounded left tip of the hook: the curve to (11.36, 10.93) and the line to
                // (10.18, 9.59) cross the end of the stroke before the outer edge starts at
                // (10.09, 8.79).
                curveTo(12.2463f, 11.217f, 11.6781f, 11.2833f, 11.361f, 10.9266f)
                lineTo(10.175f, 9.5928f)
                curveTo(9.9782f, 9.3715f, 9.9406f, 9.0478f, 10.0938f, 8.794f)
                curveTo(10.7049f, 7.7819f, 11.4508f, 6.8864f, 12.4555f, 6.2263f)
                curveTo(13.4796f, 5.5342f, 14.6969f, 5.1989f, 16.0843f, 5.1989f)
                curveTo(17.2562f, 5.1989f, 18.2951f, 5.4208f, 19.1844f, 5.8845f)
                curveTo(20.0662f, 6.3442f, 20.7617f, 6.9881f, 21.2584f, 7.8144f)
                curveTo(21.7576f, 8.6449f, 22.0006f, 9.5946f, 22.0006f, 10.6478f)
                curveTo(22.0006f, 11.7534f, 21.7507f, 12.7209f, 21.2232f, 13.5232f)
                curveTo(20.7387f, 14.2868f, 20.0439f, 15.022f, 19.1554f, 15.7326f)
                lineTo(19.1528f, 15.7348f)
                curveTo(18.3496f, 16.3679f, 17.8693f, 16.9064f, 17.6476f, 17.346f)
                curveTo(17.425f, 17.8048f, 17.3219f, 18.2375f, 17.3219f, 18.6486f)
                verticalLineTo(19.4145f)
                curveTo(17.3219f, 19.7994f, 17.0119f, 20.1114f, 16.6295f, 20.1114f)
                // Flat bottom of the stem, 1.7626 wide (16.6295 - 14.8669), between corner curves
                // of radius about 0.69 (17.3219 - 16.6295 horizontally, 20.1114 - 19.4145
                // vertically).
                horizontalLineTo(14.8669f)
                curveTo(14.4845f, 20.1114f, 14.1745f, 19.7994f, 14.1745f, 19.4145f)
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
                pathFillType = PathFillType.NonZero
            ) {
                // The dot is four cubic arcs around (15.8701, 24.5015), reaching 2.2849 across and
                // 2.2996 down from the centre, so it is very slightly taller than wide. Its top at
                // y = 22.2019 leaves a gap of about 2.09 below the stem's bottom at 20.1114.
                moveTo(15.8701f, 26.8011f)
                curveTo(17.132f, 26.8011f, 18.155f, 25.7715f, 18.155f, 24.5015f)
                curveTo(18.155f, 23.2315f, 17.132f, 22.2019f, 15.8701f, 22.2019f)
                curveTo(14.6082f, 22.2019f, 13.5852f, 23.2315f, 13.5852f, 24.5015f)
                curveTo(13.5852f, 25.7715f, 14.6082f, 26.8011f, 15.8701f, 26.8011f)
                close()
            }
        }.build()
        // Returns the vector just stored; every later read gets this same instance from the early
        // check.
        return _questionMark!!
    }

/**
 * Cache read and filled only by the getter above; it is null before the first read.
 */
private var _questionMark: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    TravelTheme {
        // Icon tints with the theme's content colour by default, replacing the 0xFF333333 fill in
        // the preview. The null contentDescription marks it as decorative.
        Icon(
            imageVector = Icons.Outlined.QuestionMark,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
