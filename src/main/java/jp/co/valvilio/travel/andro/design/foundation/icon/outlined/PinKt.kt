/*
 * Builds a 32 by 32 dark grey vector image the first time Icons.Outlined.Pin is read, stores it in
 * a private file-level field, and returns that same instance on every later read without
 * rebuilding. The image has two filled paths. The first is an outline made of an outer contour
 * with an inner contour cut out of it. The second is a separate slanted bar in the lower left
 * corner. Only the getter reads or writes the cached field, so the getter alone decides when the
 * image is built.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Holds the built image once the getter has run. Null means it has not been built yet, and nothing
 * in this file sets it back to null.
 */
private var _pin: ImageVector? = null

val Icons.Outlined.Pin: ImageVector
    get() {
        // Cache hit: returning the stored instance here skips all of the path data below on every
        // read after the first.
        if (_pin != null) return _pin!!

        // Viewport and default size are both 32, so one path unit is 1dp at the default size.
        // Drawn at 48dp, each unit becomes 1.5dp, and the coordinates below need no change.
        _pin = ImageVector.Builder(
            name = "Pin",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Stroke is null, so the stroke alpha, width, cap, join and miter arguments draw
            // nothing. Only the opaque 0xFF333333 fill shows.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour, traced from the right corner (27.39, 11.11) to the top, then the
                // left edge near x 6, then the bottom near y 26, and back. With y pointing down,
                // this runs counterclockwise on screen.
                moveTo(27.3949f, 11.1089f)
                lineTo(20.892f, 4.6053f)
                curveTo(20.6999f, 4.4132f, 20.4719f, 4.2609f, 20.2209f, 4.157f)
                curveTo(19.9698f, 4.0532f, 19.7008f, 3.9998f, 19.4292f, 4.0f)
                curveTo(19.1575f, 4.0002f, 18.8886f, 4.0539f, 18.6377f, 4.1582f)
                curveTo(18.3869f, 4.2624f, 18.159f, 4.415f, 17.9672f, 4.6074f)
                lineTo(17.7503f, 4.825f)
                curveTo(17.558f, 5.0101f, 17.4053f, 5.2325f, 17.3017f, 5.4786f)
                curveTo(17.1981f, 5.7246f, 17.1457f, 5.9892f, 17.1477f, 6.2562f)
                curveTo(17.1726f, 7.053f, 16.8801f, 8.4836f, 15.0696f, 10.2941f)
                curveTo(14.5438f, 10.7965f, 13.9224f, 11.1881f, 13.2423f, 11.4457f)
                curveTo(12.5622f, 11.7032f, 11.8373f, 11.8215f, 11.1106f, 11.7935f)
                curveTo(10.3219f, 11.7867f, 9.5372f, 11.6812f, 8.7747f, 11.4794f)
                curveTo(8.613f, 11.4374f, 8.4467f, 11.4162f, 8.2796f, 11.4162f)
                curveTo(7.7299f, 11.4192f, 7.2037f, 11.6399f, 6.8163f, 12.03f)
                lineTo(6.6063f, 12.24f)
                curveTo(6.2187f, 12.6277f, 6.001f, 13.1534f, 6.001f, 13.7016f)
                curveTo(6.001f, 14.2498f, 6.2187f, 14.7755f, 6.6063f, 15.1632f)
                lineTo(16.8363f, 25.394f)
                curveTo(17.0282f, 25.5859f, 17.2561f, 25.7382f, 17.5068f, 25.8421f)
                curveTo(17.7576f, 25.9459f, 18.0263f, 25.9994f, 18.2978f, 25.9994f)
                curveTo(18.5692f, 25.9994f, 18.8379f, 25.9459f, 19.0887f, 25.8421f)
                curveTo(19.3395f, 25.7382f, 19.5673f, 25.5859f, 19.7592f, 25.394f)
                lineTo(19.9692f, 25.184f)
                curveTo(20.2233f, 24.9335f, 20.4078f, 24.6211f, 20.5044f, 24.2775f)
                curveTo(20.601f, 23.934f, 20.6064f, 23.5712f, 20.52f, 23.225f)
                curveTo(20.125f, 21.7036f, 19.7583f, 18.876f, 21.7051f, 16.9292f)
                curveTo(23.4451f, 15.1892f, 24.834f, 14.8536f, 25.6474f, 14.8536f)
                curveTo(25.6792f, 14.8536f, 25.7099f, 14.8542f, 25.7397f, 14.8551f)
                lineTo(25.7939f, 14.8559f)
                curveTo(26.3168f, 14.8448f, 26.8139f, 14.6272f, 27.1767f, 14.2505f)
                lineTo(27.3955f, 14.0318f)
                curveTo(27.783f, 13.6441f, 28.0006f, 13.1183f, 28.0004f, 12.5702f)
                curveTo(28.0003f, 12.0221f, 27.7825f, 11.4965f, 27.3949f, 11.1089f)
                close()
                // Inner contour, traced right, bottom, left, top, which is clockwise and so
                // opposite to the outer contour. Under the NonZero rule the two windings cancel,
                // so this area stays unfilled and leaves an outline about 2 units thick (for
                // example, x 6.001 against 8.0004 on the left). Reversing this point order would
                // give winding 2 and fill the hole in.
                moveTo(25.9808f, 12.6178f)
                lineTo(25.7357f, 12.8546f)
                curveTo(25.7064f, 12.8546f, 25.6771f, 12.8538f, 25.6468f, 12.8538f)
                curveTo(24.4174f, 12.8538f, 22.4901f, 13.3156f, 20.2904f, 15.5152f)
                curveTo(18.3251f, 17.4805f, 17.7186f, 20.3971f, 18.5824f, 23.7202f)
                curveTo(18.5786f, 23.7394f, 18.5689f, 23.7569f, 18.5546f, 23.7702f)
                lineTo(18.3446f, 23.9802f)
                curveTo(18.3387f, 23.9868f, 18.3314f, 23.9921f, 18.3232f, 23.9955f)
                curveTo(18.315f, 23.999f, 18.3061f, 24.0006f, 18.2972f, 24.0002f)
                curveTo(18.2884f, 24.0006f, 18.2796f, 23.999f, 18.2715f, 23.9956f)
                curveTo(18.2634f, 23.9921f, 18.2562f, 23.9868f, 18.2504f, 23.9802f)
                lineTo(8.0203f, 13.75f)
                curveTo(8.0077f, 13.7376f, 8.0006f, 13.7207f, 8.0004f, 13.7031f)
                curveTo(8.0002f, 13.6854f, 8.007f, 13.6684f, 8.0193f, 13.6557f)
                lineTo(8.2307f, 13.4446f)
                curveTo(8.2434f, 13.4334f, 8.2573f, 13.4237f, 8.2722f, 13.4156f)
                curveTo(9.1985f, 13.6613f, 10.1523f, 13.7884f, 11.1106f, 13.7939f)
                curveTo(12.1002f, 13.8235f, 13.0856f, 13.6542f, 14.0085f, 13.296f)
                curveTo(14.9315f, 12.9379f, 15.7732f, 12.3981f, 16.4837f, 11.7088f)
                curveTo(18.7185f, 9.4741f, 19.1716f, 7.5213f, 19.1482f, 6.2581f)
                lineTo(19.1673f, 6.237f)
                lineTo(19.3831f, 6.0202f)
                curveTo(19.389f, 6.0135f, 19.3963f, 6.0083f, 19.4044f, 6.0048f)
                curveTo(19.4126f, 6.0013f, 19.4214f, 5.9997f, 19.4303f, 6.0f)
                curveTo(19.4392f, 5.9996f, 19.448f, 6.0012f, 19.4562f, 6.0045f)
                curveTo(19.4643f, 6.0079f, 19.4717f, 6.013f, 19.4777f, 6.0195f)
                lineTo(25.9806f, 12.5232f)
                curveTo(25.9931f, 12.5358f, 26.0001f, 12.5527f, 26.0001f, 12.5705f)
                curveTo(26.0002f, 12.5882f, 25.9932f, 12.6052f, 25.9808f, 12.6178f)
                close()
            }
            // A second, separate path, so its fill is worked out on its own and does not mix with
            // the winding of the outline above.
            path(
                fill = SolidColor(Color(0xFF333333)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Closed bar from the corner (4, 28) up to about (11.3, 22.7), about 2.8 units
                // across. Its top end, from (9.306, 20.694) to (11.306, 22.694), runs parallel to
                // the outline's lower left edge about 2 units away, so the two shapes do not
                // touch.
                moveTo(4f, 25.9998f)
                verticalLineTo(27.9998f)
                horizontalLineTo(6f)
                lineTo(11.306f, 22.6938f)
                lineTo(9.306f, 20.6938f)
                lineTo(4f, 25.9998f)
                close()
            }
        }.build()

        // Reads back through the field, so the first caller and all later ones receive the same
        // ImageVector instance.
        return _pin!!
    }
