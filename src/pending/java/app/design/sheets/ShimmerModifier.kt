/*
 * Builds, during composition, a background brush from three colour stops and moves it across the
 * element with an infinite float animation. The element's size lives in a remembered state that
 * starts at zero. A remembered size callback writes that state, so the animation range and the
 * gradient end follow the last reported size. The result chains the background modifier with the
 * modifier built from that callback.
 */
package app.design.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.callbacks.SizeStateLambda
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.ColorStops
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Composed modifier that draws a horizontally moving gradient over the element,
 * sized from the element's measured width and height.
 */
class ShimmerModifier(
    val animationSpec: app.animation.I_2,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The two ends use the theme's secondary container variant colour, and the middle uses a
        // fixed colour combined with the theme's medium overlay alpha. The stops sit at positions
        // 0, 0.5 and 1.
        val colorStops = arrayOfNulls<Pair<*, *>>(3)
        composer.startReplaceableGroup(-1537883825)
        val startStop = 0.0f
        val theme = TravelTheme.INSTANCE
        val themeStable = TravelTheme.`$stable`
        colorStops[0] = ColorStops.colorStop(
            theme.getColors(composer, themeStable).getSecondaryContainerVariant_0d7_KjU(),
            startStop,
        )
        val middleStop = 0.5f
        colorStops[1] = ColorStops.colorStop(
            t0.t_2.b(t0.Q_2.d(4278532814L), theme.getAlpha(composer, themeStable).getMediumOverlay()),
            middleStop,
        )
        val endStop = 1.0f
        colorStops[2] = ColorStops.colorStop(
            theme.getColors(composer, themeStable).getSecondaryContainerVariant_0d7_KjU(),
            endStop,
        )
        composer.startReplaceableGroup(-1852316552)
        // Remembered without a key, so the same state survives every recomposition and is shared
        // with the size callback below.
        var sizeHolder = composer.rememberedValue()
        if (sizeHolder == Composer.Empty) {
            val zero = 0L
            // Packed width/height of zero.
            sizeHolder = mutableStateOf(j1.l_2((zero and 0xffffffffL) or (zero shl 32)))
            composer.updateRememberedValue(sizeHolder)
        }
        val size = sizeHolder as MutableState<*>
        composer.endReplaceableGroup()
        // Runs from minus to plus the width read from the high 32 bits. With a width of 200 it
        // sweeps from -200 to 200, and while the size is still zero both ends are 0.
        val offsetX = app.animation.P_2.animateFloat(
            app.animation.P_2.rememberInfiniteTransition(null, composer, 0, 1),
            -1f * ((size.value as j1.l_2).a shr 32).toInt(),
            1f * ((size.value as j1.l_2).a shr 32).toInt(),
            animationSpec,
            null,
            composer,
            4104,
            8,
        )
        val stops = colorStops.copyOf(3)
        // Gradient start: (offsetX, 0) packed as two raw float bit patterns.
        val start = ((offsetX.value as Number).toFloat().toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        // The gradient spans one element width from offsetX and the full height read from the low
        // 32 bits. For example, offsetX -200, width 200 and height 40 give start (-200, 0) and end
        // (0, 40).
        val endX = (offsetX.value as Number).toFloat() + ((size.value as j1.l_2).a shr 32).toInt()
        val endY = ((size.value as j1.l_2).a and 0xffffffffL).toInt().toFloat()
        val endXBits = endX.toRawBits().toLong()
        val background = androidx.compose.foundation.a_2.a(
            modifier,
            app.util2.B_2.D(stops, start, (endY.toRawBits().toLong() and 0xffffffffL) or (endXBits shl 32)),
        )
        composer.startReplaceableGroup(-1852299808)
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback == Composer.Empty) {
            // Created once and bound to the same size state. Later size reports update the state
            // read above and recompose with the new range.
            sizeCallback = SizeStateLambda(size, 4)
            composer.updateRememberedValue(sizeCallback)
        }
        val onSized = sizeCallback as Function1<*, *>
        composer.endReplaceableGroup()
        val result = androidx.compose.ui.layout.a_2.d(background, onSized)
        // Closes the outer group opened before the colour stops, after both inner remember groups
        // have closed.
        composer.endReplaceableGroup()
        return result
    }
}
