/*
 * Lazily builds the 24 by 24 dp Rating vector on first access, caches it in a private file-level
 * field, and returns the cached instance afterwards. It is drawn as two dark grey fills. The first
 * is a rounded speech-bubble outline with a tail at the lower right. The second is a five-tipped
 * star outline centred inside the bubble. Both hollows come from inner contours that wind against
 * their outer contours under the NonZero rule, not from a different fill type. A preview
 * composable shows the result in TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

public val Icons.Outlined.Rating: ImageVector
    get() {
        // The !! after this check is required because a top-level var cannot be smart-cast. Once
        // built, the same instance is returned on every read.
        if (_rating != null) {
            return _rating!!
        }
        // This file uses a 24-unit viewport instead of 32, so a path unit maps to one dp at the
        // default 24 dp size. The builder name string is the name the resulting ImageVector
        // carries.
        _rating = ImageVector.Builder(
            name = "IconUserReview",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // 0xFF333333 is an ARGB value: fully opaque with equal red, green and blue, a dark
            // grey. With stroke set to null, the stroke settings below have no visible effect.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer bubble starts at the tail tip (18, 22.5). It goes up-left along the
                // tail to (10.95, 17.25), left along the bottom, up the left side, right along the
                // top at y = 1.5 and down the right side, with each corner rounded by a curve of
                // radius about 1.275 units.
                moveTo(18.0f, 22.5f)
                curveTo(17.85f, 22.5f, 17.7f, 22.425f, 17.55f, 22.35f)
                lineTo(10.95f, 17.25f)
                horizontalLineTo(3.75f)
                curveTo(2.475f, 17.25f, 1.5f, 16.275f, 1.5f, 15.0f)
                verticalLineTo(3.75f)
                curveTo(1.5f, 2.475f, 2.475f, 1.5f, 3.75f, 1.5f)
                horizontalLineTo(20.175f)
                curveTo(21.45f, 1.5f, 22.425f, 2.475f, 22.425f, 3.75f)
                verticalLineTo(14.925f)
                curveTo(22.425f, 16.2f, 21.45f, 17.175f, 20.175f, 17.175f)
                horizontalLineTo(18.75f)
                verticalLineTo(21.75f)
                curveTo(18.75f, 22.05f, 18.6f, 22.275f, 18.3f, 22.425f)
                curveTo(18.225f, 22.5f, 18.075f, 22.5f, 18.0f, 22.5f)
                close()
                // The inner contour runs right along its bottom, up its right side and left along
                // its top, which is the reverse of the outer turn, so NonZero cancels to zero
                // inside it. That leaves a wall 1.5 units thick, for example from x = 1.5 to x =
                // 3.0 on the left. The inner tail from (11.85, 16.05) to (17.25, 20.25) keeps the
                // tail hollow too.
                moveTo(11.85f, 16.05f)
                lineTo(17.25f, 20.25f)
                verticalLineTo(16.5f)
                curveTo(17.25f, 16.05f, 17.55f, 15.675f, 18.0f, 15.675f)
                horizontalLineTo(20.175f)
                curveTo(20.625f, 15.675f, 20.925f, 15.375f, 20.925f, 14.925f)
                verticalLineTo(3.75f)
                curveTo(20.925f, 3.3f, 20.625f, 3.0f, 20.175f, 3.0f)
                horizontalLineTo(3.75f)
                curveTo(3.3f, 3.0f, 3.0f, 3.3f, 3.0f, 3.75f)
                verticalLineTo(14.925f)
                curveTo(3.0f, 15.375f, 3.3f, 15.675f, 3.75f, 15.675f)
                horizontalLineTo(11.25f)
                curveTo(11.475f, 15.675f, 11.7f, 15.825f, 11.85f, 16.05f)
                close()
            }
            // This is a separate path with the same paint, so the star is filled independently of
            // the bubble and does not cut a hole in it.
            path(
                fill = SolidColor(Color(0xFF333333)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer star's tips lie near (12, 4.35), (16.8, 7.9), (15.3, 13.0), (8.7,
                // 13.0) and (7.2, 7.9). Between them are the inner corners, for example (12.0,
                // 12.6) at the bottom and (10.35, 7.13) at the upper left.
                moveTo(14.4751f, 13.8751f)
                curveTo(14.3251f, 13.8751f, 14.2501f, 13.8751f, 14.1001f, 13.8001f)
                lineTo(12.0001f, 12.6001f)
                lineTo(9.9001f, 13.8001f)
                curveTo(9.6751f, 13.9501f, 9.3001f, 13.9501f, 9.0751f, 13.8001f)
                curveTo(8.8501f, 13.6501f, 8.7001f, 13.3501f, 8.7751f, 13.0501f)
                lineTo(9.2251f, 10.5001f)
                lineTo(7.4251f, 8.7001f)
                curveTo(7.2001f, 8.4751f, 7.1251f, 8.1751f, 7.2751f, 7.9501f)
                curveTo(7.4251f, 7.7251f, 7.5751f, 7.5001f, 7.8751f, 7.4251f)
                lineTo(10.3501f, 7.1251f)
                lineTo(11.4001f, 4.8751f)
                curveTo(11.4001f, 4.5001f, 11.7001f, 4.3501f, 12.0001f, 4.3501f)
                curveTo(12.3001f, 4.3501f, 12.5251f, 4.5001f, 12.6751f, 4.8001f)
                lineTo(13.7251f, 7.0501f)
                lineTo(16.2001f, 7.3501f)
                curveTo(16.5001f, 7.4251f, 16.7251f, 7.5751f, 16.8001f, 7.8751f)
                curveTo(16.8751f, 8.1751f, 16.8001f, 8.4751f, 16.6501f, 8.6251f)
                lineTo(14.8501f, 10.4251f)
                lineTo(15.3001f, 12.9751f)
                curveTo(15.3751f, 13.2751f, 15.2251f, 13.5751f, 15.0001f, 13.7251f)
                curveTo(14.7751f, 13.8001f, 14.6251f, 13.8751f, 14.4751f, 13.8751f)
                close()
                // The smaller star, with its top at (12, 6.9) and its bottom near (12, 10.95), is
                // traced in the opposite direction to the outer star. Under NonZero the overlap
                // therefore cancels, and only a ring roughly 1.5 to 2.5 units wide is painted.
                moveTo(12.0001f, 10.9501f)
                curveTo(12.1501f, 10.9501f, 12.2251f, 10.9501f, 12.3751f, 11.0251f)
                lineTo(13.4251f, 11.6251f)
                lineTo(13.2001f, 10.2751f)
                curveTo(13.1251f, 10.0501f, 13.2001f, 9.7501f, 13.4251f, 9.6001f)
                lineTo(14.4751f, 8.5501f)
                lineTo(13.1251f, 8.4001f)
                curveTo(12.9001f, 8.4001f, 12.6751f, 8.1751f, 12.5251f, 7.9501f)
                lineTo(12.0001f, 6.9001f)
                lineTo(11.4751f, 8.0251f)
                curveTo(11.4001f, 8.2501f, 11.1751f, 8.4001f, 10.8751f, 8.4751f)
                lineTo(9.5251f, 8.6251f)
                lineTo(10.5751f, 9.6751f)
                curveTo(10.7251f, 9.8251f, 10.8001f, 10.1251f, 10.8001f, 10.3501f)
                lineTo(10.5001f, 11.7001f)
                lineTo(11.5501f, 11.1001f)
                curveTo(11.7001f, 11.0251f, 11.8501f, 10.9501f, 12.0001f, 10.9501f)
                close()
            }
        }.build()
        return _rating!!
    }

/**
 * This field is written only once, by the getter, and then read back on every access.
 */
private var _rating: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // A null contentDescription means no spoken label is attached in the preview.
    TravelTheme {
        Image(imageVector = Icons.Outlined.Rating, contentDescription = null)
    }
}
