/*
 * Defines the provider card styles as a sealed set of CardData implementations. Each variant keeps
 * its sizes, color pair and optional close callback as private constructor values and exposes them
 * only through the CardData getters. The mapping is the same in every variant: getCaption returns
 * the colors, getWidth the space, getHeight the content padding, getPaddingStart the image width
 * and getPaddingEnd the card width.
 */
package app.review.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.getGray100
import jp.co.valvilio.travel.andro.design.foundation.theme.getGray1000
import jp.co.valvilio.travel.andro.design.foundation.theme.getGray900

/**
 * Styles of the review provider card. Each variant fixes the card and image width,
 * the light/dark background colors, the content padding and the spacing.
 */
internal sealed class CardStyle : CardData {

    /**
     * Redeclaring these getters as abstract forces every variant to supply its own implementation
     * instead of inheriting one from CardData.
     */
    abstract override fun getCaption(): Pair<Color, Color>
    abstract override fun getWidth(): Dp
    abstract override fun getHeight(): Dp
    abstract override fun getAction(): (() -> Unit)?
    abstract override fun getPaddingStart(): Dp
    abstract override fun getPaddingEnd(): Dp
    /**
     * WithStar and WithDescription share the same defaults: a 100 dp image, 8 dp padding and
     * space, and an unspecified first color. They differ only in their public extra field,
     * starLabels or description, which no getter returns.
     */
    data class WithStar(
        private val cardWidth: Dp = 0.dp,
        private val imageWidth: Dp = 100.dp,
        private val backgroundColor: Pair<Color, Color> = Color.Unspecified to Color(getGray1000()),
        private val contentPadding: Dp = 8.dp,
        private val space: Dp = 8.dp,
        private val onClose: (() -> Unit)? = null,
        val starLabels: List<String>,
    ) : CardStyle() {
        override fun getCaption(): Pair<Color, Color> {
            return backgroundColor
        }

        override fun getWidth(): Dp {
            return space
        }

        override fun getHeight(): Dp {
            return contentPadding
        }

        /**
         * Null by default, meaning the style carries no close action.
         */
        override fun getAction(): (() -> Unit)? {
            return onClose
        }

        override fun getPaddingStart(): Dp {
            return imageWidth
        }

        /**
         * cardWidth defaults to 0.dp in every variant, so getPaddingEnd() returns zero unless a
         * width is passed in.
         */
        override fun getPaddingEnd(): Dp {
            return cardWidth
        }
    }

    data class WithDescription(
        private val cardWidth: Dp = 0.dp,
        private val imageWidth: Dp = 100.dp,
        private val backgroundColor: Pair<Color, Color> = Color.Unspecified to Color(getGray1000()),
        private val contentPadding: Dp = 8.dp,
        private val space: Dp = 8.dp,
        private val onClose: (() -> Unit)? = null,
        val description: String,
    ) : CardStyle() {
        override fun getCaption(): Pair<Color, Color> {
            return backgroundColor
        }

        override fun getWidth(): Dp {
            return space
        }

        override fun getHeight(): Dp {
            return contentPadding
        }

        override fun getAction(): (() -> Unit)? {
            return onClose
        }

        override fun getPaddingStart(): Dp {
            return imageWidth
        }

        override fun getPaddingEnd(): Dp {
            return cardWidth
        }
    }

    /**
     * Simple is the only variant without an extra field, and its defaults differ: an 84 dp image,
     * 12 dp padding, 2 dp space and gray colors for both entries of the pair. So
     * Simple().getWidth() returns 2.dp and getHeight() returns 12.dp.
     */
    data class Simple(
        private val cardWidth: Dp = 0.dp,
        private val imageWidth: Dp = 84.dp,
        private val backgroundColor: Pair<Color, Color> = Color(getGray100()) to Color(getGray900()),
        private val contentPadding: Dp = 12.dp,
        private val space: Dp = 2.dp,
        private val onClose: (() -> Unit)? = null,
    ) : CardStyle() {
        override fun getCaption(): Pair<Color, Color> {
            return backgroundColor
        }

        override fun getWidth(): Dp {
            return space
        }

        override fun getHeight(): Dp {
            return contentPadding
        }

        override fun getAction(): (() -> Unit)? {
            return onClose
        }

        override fun getPaddingStart(): Dp {
            return imageWidth
        }

        override fun getPaddingEnd(): Dp {
            return cardWidth
        }
    }
}
