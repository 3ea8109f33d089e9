/*
 * Draws a slider Thumb from the captured interaction source, colors and enabled flag. The
 * CurrencyHolder and the incoming changed bits are not passed on; the fixed values 196608 and 18
 * are sent instead.
 */
package app.sheet

import androidx.compose.runtime.Composer
import interaction.ActiveBookingSession

class ThumbContentLambda(
    private val interactionSource: ActiveBookingSession,
    private val colors: YadoNewsPlanSerializer,
    private val enabled: Boolean,
) : (CurrencyHolder, Composer, Int) -> Unit {
    override fun invoke(state: CurrencyHolder, composer: Composer, changed: Int) {
        SliderComponents.INSTANCE.Thumb_9LiSoMs(
            interactionSource,
            null,
            colors,
            enabled,
            0L,
            composer,
            196608,
            18
        )
    }
}
