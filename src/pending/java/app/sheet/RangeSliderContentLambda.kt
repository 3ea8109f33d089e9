/*
 * Calls RangeSlider again with every argument captured at construction, so the same slider can be
 * composed later through a fresh call on a composer.
 */
package app.sheet

import androidx.compose.runtime.Composer
import interaction.ActiveBookingSession
import ui.UiModifier

/**
 * The three slot lambdas may be null and are forwarded as they are. changed, changed1 and defaults
 * carry the captured call's bit words.
 */
class RangeSliderContentLambda(
    private val value: ClosedFloatingPointRange<Float>,
    private val onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    private val modifier: UiModifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val onValueChangeFinished: () -> Unit,
    private val colors: YadoNewsPlanSerializer,
    private val startInteractionSource: ActiveBookingSession,
    private val endInteractionSource: ActiveBookingSession,
    private val startThumb: ((CurrencyHolder, Composer, Int) -> Unit)?,
    private val endThumb: ((CurrencyHolder, Composer, Int) -> Unit)?,
    private val track: ((CurrencyHolder, Composer, Int) -> Unit)?,
    private val steps: Int,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not used. The first captured word is sent with bit 1 set, both
     * words pass through b_2.h, and defaults is passed unchanged.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        CarDetailHeaderSerializer.RangeSlider(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            onValueChangeFinished,
            colors,
            startInteractionSource,
            endInteractionSource,
            startThumb,
            endThumb,
            track,
            steps,
            composer,
            androidx.compose.runtime.b_2.h(changed or 1),
            androidx.compose.runtime.b_2.h(changed1),
            defaults,
        )
    }
}
