/*
 * Builds the app's themed sliders on top of the Material 3 Slider and RangeSlider: an interactive
 * single-value slider, an interactive two-thumb range slider, and a read-only rating bar, with
 * previews for each. Each wrapper fills the Material thumb and track slots itself and takes sizes
 * and colors from TravelSliderDefaults, TravelTheme or travelRatingSliderColor. The two
 * interactive sliders hand one remembered MutableInteractionSource per thumb to both the Material
 * component and the thumb, and provide the ripple configuration as a composition local around
 * everything they compose. Value state belongs to the caller, and the sliders only report changes
 * through onValueChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Single-value slider whose position is fully controlled by value, so the caller must write each
 * onValueChange result back or the thumb will not move; the track is capped at the theme height
 * and drawn without stop indicator, ticks or thumb gap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("FunctionName")
fun TravelSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    enabled: Boolean = true,
    ripple: RippleConfiguration = TravelSliderDefaults.sliderRipple
) {
    // Remembered so the same instance survives recomposition; it goes both to Slider and to the
    // thumb, so both see one stream of press and drag interactions.
    val interactionSource = remember { MutableInteractionSource() }

    // Every component composed inside this block, the thumb included, reads the given ripple from
    // LocalRippleConfiguration rather than the Material default.
    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.sizeIn(maxHeight = TravelSliderDefaults.sliderHeight),
            enabled = enabled,
            colors = TravelSliderDefaults.travelSliderColor(),
            interactionSource = interactionSource,
            thumb = { TravelSliderDefaults.Thumb(interactionSource, ripple, enabled) },
            track = {
                SliderDefaults.Track(
                    sliderState = it,
                    modifier =
                        Modifier
                            .clip(TravelTheme.radius.full)
                            .height(TravelSliderDefaults.sliderTrackHeight),
                    enabled = enabled,
                    colors = TravelSliderDefaults.travelSliderColor(),
                    drawStopIndicator = {},
                    drawTick = { _, _ -> },
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = 0.dp,
                )
            },
            valueRange = valueRange,
        )
    }
}

/**
 * Two-thumb variant where value is the selected sub-range inside valueRange; with the default
 * steps of 0 the thumbs move continuously, and a positive count splits the range into steps plus
 * one equal intervals.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("FunctionName")
fun TravelRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    enabled: Boolean = true,
    ripple: RippleConfiguration = TravelSliderDefaults.sliderRipple,
    steps: Int = 0
) {
    // Each thumb gets its own source, so pressing or dragging one thumb does not show as an
    // interaction on the other.
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }

    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
        // startInteractionSource and endInteractionSource given here must be the same instances
        // the thumb lambdas use, otherwise the thumbs would not see the slider's interactions.
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.sizeIn(maxHeight = TravelSliderDefaults.sliderHeight),
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            colors = TravelSliderDefaults.travelSliderColor(),
            startThumb = {
                TravelSliderDefaults.Thumb(
                    startInteractionSource,
                    ripple,
                    enabled,
                )
            },
            endThumb = {
                TravelSliderDefaults.Thumb(
                    endInteractionSource,
                    ripple,
                    enabled,
                )
            },
            track = {
                SliderDefaults.Track(
                    rangeSliderState = it,
                    modifier =
                        Modifier
                            .clip(TravelTheme.radius.full)
                            .height(TravelSliderDefaults.sliderTrackHeight),
                    enabled = enabled,
                    colors = TravelSliderDefaults.travelSliderColor(),
                    drawStopIndicator = {},
                    drawTick = { _, _ -> },
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = 0.dp,
                )
            },
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
        )
    }
}

/**
 * Display-only bar: onValueChange does nothing and enabled is false, so the user cannot move it,
 * and the filled share is value divided by valueRangeEnd, for example value 3 with valueRangeEnd 5
 * fills three fifths of the width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("FunctionName")
fun TravelRatingSlider(
    value: Float,
    valueRangeEnd: Float,
    modifier: Modifier = Modifier,
    trackHeight: Dp = TravelTheme.spacing.small3,
    trackColors: SliderColors = travelRatingSliderColor(),
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Because enabled is false, the track draws with the disabled colors, which
    // travelRatingSliderColor sets to the active colors by default so the bar looks the same as an
    // enabled one.
    Slider(
        value = value,
        onValueChange = {},
        interactionSource = interactionSource,
        enabled = false,
        modifier = modifier.sizeIn(maxHeight = trackHeight),
        valueRange = 0f..valueRangeEnd,
        colors = trackColors,
        thumb = {
            // Round dot capping the active track; it takes the thumb color at either end of the range.
            Spacer(
                Modifier
                    .padding(top = trackHeight / 2)
                    .clip(CircleShape)
                    .size(trackHeight)
                    .background(
                        color =
                            if (it.value == it.valueRange.start ||
                                it.value == it.valueRange.endInclusive
                            ) {
                                // With travelRatingSliderColor this is transparent, so at 0 or at
                                // the full value no dot shows and the track alone marks the
                                // rating.
                                trackColors.thumbColor
                            } else {
                                // Between the ends the dot matches the active track, giving the
                                // filled part a rounded end at the current value.
                                trackColors.activeTrackColor
                            },
                        shape = RectangleShape,
                    ),
            )
        },
        track = {
            SliderDefaults.Track(
                sliderState = it,
                modifier =
                    Modifier
                        .clip(TravelTheme.radius.full)
                        .height(trackHeight),
                enabled = false,
                colors = trackColors,
                drawStopIndicator = {},
                drawTick = { _, _ -> },
                thumbTrackGapSize = 0.dp,
                trackInsideCornerSize = 0.dp,
            )
        },
    )
}

/**
 * Colors for TravelRatingSlider; the thumb color is always transparent and cannot be overridden,
 * which is what hides the end-cap dot at either end of the range.
 */
@Composable
@Suppress("FunctionName")
fun travelRatingSliderColor(
    activeTrackColor: Color = TravelTheme.colors.accentSecondary,
    inactiveTrackColor: Color = TravelTheme.colors.outline,
    disabledActiveTrackColor: Color = TravelTheme.colors.accentSecondary,
    disabledInactiveTrackColor: Color = TravelTheme.colors.outline,
): SliderColors =
    SliderDefaults.colors(
        thumbColor = Color.Transparent,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        disabledActiveTrackColor = disabledActiveTrackColor,
        disabledInactiveTrackColor = disabledInactiveTrackColor,
    )

@ComponentPreviews
@Composable
fun PreviewSlider() {
    // One state backs both sliders below, so dragging the enabled one also moves the disabled
    // copy.
    var sliderPosition by remember { mutableFloatStateOf(0.5f) }

    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TravelSlider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },
                )
                TravelSlider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },
                    enabled = false,
                )
            }
        }
    }
}

@ComponentPreviews
@Composable
fun PreviewRangeSlider() {
    // Starts at 30..70, a sub-range inside the 0..100 valueRange used below.
    var sliderPosition by remember {
        mutableStateOf(30f..70f)
    }
    val valueRange = 0f..100f

    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TravelRangeSlider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },
                    valueRange = valueRange,
                )
                // Reads and writes the same state as the slider above, yet being disabled it only
                // mirrors that slider's range.
                TravelRangeSlider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },
                    valueRange = valueRange,
                    enabled = false,
                )
            }
        }
    }
}

@ComponentPreviews
@Composable
private fun PreviewRatingSlider() {
    TravelTheme {
        // value 0 equals the range start, so the end-cap dot takes the transparent thumb color and
        // the whole track shows as unfilled.
        TravelRatingSlider(
            value = 0f,
            valueRangeEnd = 5f,
        )
    }
}
