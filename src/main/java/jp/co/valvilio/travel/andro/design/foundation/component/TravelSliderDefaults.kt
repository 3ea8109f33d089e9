@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes are fixed values, while colors and ripple are read from TravelTheme each time they are
 * used. Internal sizes are exposed through getters so callers in this module share one source.
 */
@Stable
object TravelSliderDefaults {
    private val SliderHeight = 20.dp
    private val SliderTrackHeight = 4.dp
    /**
     * The thumb fills the full 20dp slider height, and the width equals the height, so the circle
     * is 20dp across.
     */
    private val HandleHeight = SliderHeight
    private val HandleWidth = HandleHeight
    /**
     * The ripple radius is half of this, 20dp. That is twice the thumb's 10dp radius, so the
     * ripple reaches 10dp past the thumb edge.
     */
    private val StateLayerSize = 40.dp

    /**
     * This function provides the colors for the Slider.
     *
     * @param thumbColor thumb color when enabled for the [Slider].
     * @param activeTrackColor track color when enabled for the active part of the [Slider].
     * @param inactiveTrackColor track color when enabled for the inactive part of the [Slider].
     * @param disabledThumbColor thumb color when disabled for the [Slider].
     * @param disabledActiveTrackColor track color when disabled for the active part of the [Slider].
     * @param disabledInactiveTrackColor track color when disabled for the inactive part of the [Slider].
     */
    @Composable
    fun travelSliderColor(
        thumbColor: Color = TravelTheme.colors.primary,
        activeTrackColor: Color = TravelTheme.colors.primary,
        inactiveTrackColor: Color = TravelTheme.colors.outline,
        disabledThumbColor: Color = TravelTheme.colors.outline,
        disabledActiveTrackColor: Color = TravelTheme.colors.outline,
        disabledInactiveTrackColor: Color = TravelTheme.colors.outline
    ): SliderColors {
        // Only these six colors are passed. Any other SliderColors entries keep the values chosen
        // by SliderDefaults.colors.
        return SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            disabledThumbColor = disabledThumbColor,
            disabledActiveTrackColor = disabledActiveTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            disabledInactiveTrackColor = disabledInactiveTrackColor

        )
    }

    /**
     * Travel sliders's track + thumb height.
     */
    internal val sliderHeight: Dp
        get() = SliderHeight

    /**
     * Travel slider's track height.
     */
    internal val sliderTrackHeight: Dp
        get() = SliderTrackHeight

    /**
     * Travel slider's ripple effect.
     */
    val sliderRipple: RippleConfiguration
        /**
         * Thumb takes only the color from this configuration.
         */
        @Composable get() = TravelTheme.ripple.primary

    /**
     * The thumb that is placed on the track.
     * With interaction effect
     * @param interactionSource to know what kind of interaction occur whether on press, drag or hover state.
     * @param ripple ripple configuration of the thumb's indication.
     * @param enabled enable this thumb or disable
     */
    @Composable
    internal fun Thumb(
        interactionSource: MutableInteractionSource,
        ripple: RippleConfiguration,
        enabled: Boolean = true
    ) {
        // Keeps track of the press and drag interactions currently active on the thumb.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keyed on interactionSource, so passing a different source cancels this collector and
        // starts one on the new source.
        LaunchedEffect(interactionSource) {
            // Each Release, Stop or Cancel removes its matching Press or Start, so the list holds
            // only presses and drags still in progress.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }

        val shape = CircleShape

        // Size comes first, so the shadow and background use the 20×20dp box. The ripple is
        // unbounded, so it is not clipped to that box.
        Spacer(
            Modifier
                .size(HandleWidth, HandleHeight)
                .indication(
                    interactionSource = interactionSource,
                    indication = androidx.compose.material3.ripple(
                        bounded = false,
                        radius = StateLayerSize / 2,
                        color = ripple.color
                    )
                )
                .hoverable(interactionSource = interactionSource)
                .shadow(TravelTheme.shadow.toggle, shape)
                .background(
                    color = thumbColor(enabled).value, shape = shape
                )
        )
    }

    /**
     * Uses the theme primary or onDisabled color, not the colors from travelSliderColor.
     * rememberUpdatedState gives a State whose value tracks the latest enabled flag.
     */
    @Composable
    private fun thumbColor(enabled: Boolean): State<Color> {
        val primaryColor =
            if (enabled) TravelTheme.colors.primary else TravelTheme.colors.onDisabled

        return rememberUpdatedState(primaryColor)
    }

}
