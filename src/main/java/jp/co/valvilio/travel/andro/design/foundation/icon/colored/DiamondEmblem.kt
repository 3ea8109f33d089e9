/*
 * Builds a 23 by 28 dp vector emblem on first use and caches it in a file-private field. The
 * getter checks the cache, builds the ImageVector only when the cache is null, and returns the
 * stored instance after that. There are five layers, and later ones paint over earlier ones: two
 * grey pieces of a disc split by a diagonal chord, a black shape with a ring and two straps
 * reaching the top edge, a white glyph, and last a mid-grey band between the straps.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

public val Icons.Colored.DiamondEmblem: ImageVector
    get() {
        // Built once, then served from the cache.
        if (_diamondEmblem != null) {
            return _diamondEmblem!!
        }
        // With the viewport equal to the dp size, path units map one to one onto dp. The disc is
        // centred at (11.5, 17.2766).
        _diamondEmblem = Builder(name = "DiamondEmblem", defaultWidth = 23.0.dp, defaultHeight =
                28.0.dp, viewportWidth = 23.0f, viewportHeight = 28.0f).apply {
            // The cap's radius is about 10.13 (21.6276 - 11.5), more than the black ring's inner
            // radius, so the ring hides its rim.
            path(fill = SolidColor(Color(0xFF808080)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(11.5f, 7.1489f)
                curveTo(5.9f, 7.1489f, 1.3723f, 11.6766f, 1.3723f, 17.2766f)
                curveTo(1.3723f, 18.5277f, 1.6106f, 19.7191f, 2.0276f, 20.7915f)
                lineTo(15.0149f, 7.8042f)
                curveTo(13.9425f, 7.3872f, 12.751f, 7.1489f, 11.5f, 7.1489f)
                close()
            }
            // This path shares the chord from (2.03, 20.79) to (15.01, 7.80) with the cap, so the
            // two fill the disc between them.
            path(fill = SolidColor(Color(0xFF262626)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(15.0149f, 7.8043f)
                lineTo(2.0276f, 20.7915f)
                curveTo(3.4574f, 24.6638f, 7.151f, 27.4043f, 11.5f, 27.4043f)
                curveTo(17.1f, 27.4043f, 21.6276f, 22.8766f, 21.6276f, 17.2766f)
                curveTo(21.6276f, 12.9277f, 18.8872f, 9.2341f, 15.0149f, 7.8043f)
                close()
            }
            // The outline runs up the right strap to y = 0, dips down between x = 7.93 and 15.07,
            // then climbs the left strap. That leaves the middle of the top open for the last
            // layer. The inner circle, radius about 8.94 (26.2128 - 17.2766), winds opposite to
            // the outline, so the nonzero rule makes it a hole.
            path(fill = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(16.3255f, 7.6851f)
                lineTo(20.6745f, 5.4809f)
                curveTo(20.9128f, 5.4213f, 21.0319f, 5.2425f, 21.0319f, 5.0043f)
                verticalLineTo(0.0f)
                horizontalLineTo(15.0745f)
                verticalLineTo(7.1489f)
                curveTo(13.9426f, 6.7319f, 12.7511f, 6.5532f, 11.5f, 6.5532f)
                curveTo(10.2489f, 6.5532f, 9.0575f, 6.7915f, 7.9255f, 7.1489f)
                verticalLineTo(0.0f)
                horizontalLineTo(1.9681f)
                verticalLineTo(5.0043f)
                curveTo(1.9681f, 5.2425f, 2.0872f, 5.4213f, 2.3255f, 5.5404f)
                lineTo(6.6745f, 7.7447f)
                curveTo(3.1596f, 9.4723f, 0.7766f, 13.1064f, 0.7766f, 17.2766f)
                curveTo(0.7766f, 23.1745f, 5.6021f, 28.0f, 11.5f, 28.0f)
                curveTo(17.3979f, 28.0f, 22.2234f, 23.1745f, 22.2234f, 17.2766f)
                curveTo(22.2234f, 13.1064f, 19.8404f, 9.4723f, 16.3255f, 7.6851f)
                close()
                moveTo(11.5f, 26.2128f)
                curveTo(6.5553f, 26.2128f, 2.5638f, 22.2213f, 2.5638f, 17.2766f)
                curveTo(2.5638f, 12.3319f, 6.5553f, 8.3404f, 11.5f, 8.3404f)
                curveTo(16.4447f, 8.3404f, 20.4362f, 12.3319f, 20.4362f, 17.2766f)
                curveTo(20.4362f, 22.2213f, 16.4447f, 26.2128f, 11.5f, 26.2128f)
                close()
            }
            // The inner subpath winds opposite to the outer one, which cuts a hole in the glyph.
            path(fill = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(11.7978f, 11.6766f)
                curveTo(14.717f, 11.6766f, 16.8617f, 14.0596f, 16.8617f, 17.2766f)
                curveTo(16.8617f, 20.6128f, 14.7766f, 22.9362f, 11.7978f, 22.9362f)
                horizontalLineTo(8.1042f)
                verticalLineTo(11.6766f)
                horizontalLineTo(11.7978f)
                close()
                moveTo(10.3085f, 20.9106f)
                horizontalLineTo(11.8574f)
                curveTo(13.5255f, 20.9106f, 14.6574f, 19.4213f, 14.6574f, 17.2766f)
                curveTo(14.6574f, 15.1319f, 13.5255f, 13.6425f, 11.8574f, 13.6425f)
                horizontalLineTo(10.3085f)
                verticalLineTo(20.9106f)
                close()
            }
            // This band fills the gap left between the straps, from y = 0 down to the curve at
            // about y = 7.15. Because it is drawn last, it sits on top of every other layer.
            path(fill = SolidColor(Color(0xFF404040)), strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(11.5f, 6.5532f)
                curveTo(12.7511f, 6.5532f, 13.9426f, 6.7915f, 15.0745f, 7.1489f)
                verticalLineTo(0.0f)
                horizontalLineTo(7.9255f)
                verticalLineTo(7.1489f)
                curveTo(9.0574f, 6.7915f, 10.2489f, 6.5532f, 11.5f, 6.5532f)
                close()
            }
        }
            .build()
        return _diamondEmblem!!
    }

/**
 * This cache stays null until the getter is first read.
 */
private var _diamondEmblem: ImageVector? = null
