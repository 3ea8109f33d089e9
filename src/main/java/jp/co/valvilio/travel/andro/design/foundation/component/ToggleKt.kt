/*
 * Wraps the Material 3 Switch in the design system's colors and ripple, and adds a tap toggle that
 * plays a Lottie animation. The icon overload turns a showIcon flag and an optional IconResource
 * into a thumb composable and hands it to the slot overload. The slot overload provides a ripple
 * configuration chosen by the checked value, then draws the Switch. TravelLottieToggle never
 * stores checked itself: the caller owns it, and a local click flag decides whether a change plays
 * the animation or jumps to a frame. The preview wires each toggle kind to remembered state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Switch
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * TravelToggle without custom icon
 *
 * @param onCheckedChanged toggle checked status change
 * @param modifier modifier for toggle
 * @param enabled enabled status
 * @param showIcon show inner icon
 * @param resource resource of inner icon
 */
@Composable
fun TravelToggle(
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    showIcon: Boolean = true,
    enabled: Boolean = true,
    resource: IconResource? = TravelToggleDefaults.defaultIcon(checked),
) {
    // When showIcon is false or resource is null, the thumb slot gets an empty composable, so the
    // Switch draws a plain thumb.
    TravelToggle(
        onCheckedChanged = onCheckedChanged,
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        iconComposable = { if (showIcon) resource?.let { TravelIcon(it) } },
    )
}

/**
 * TravelToggle
 *
 * @param onCheckedChanged toggle checked status change
 * @param modifier modifier for toggle
 * @param enabled enabled status
 * @param iconComposable custom inner composable
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelToggle(
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    iconComposable: @Composable (() -> Unit) = {
        TravelIcon(
            IconResource.ImageVector(
                if (checked) {
                    Icons.Outlined.Check // checked status
                } else {
                    Icons.Outlined.Close // unChecked status
                }
            )
        )
    },
) {
    // The ripple configuration depends on checked and goes through the composition local, so only
    // this Switch and its content see it.
    CompositionLocalProvider(LocalRippleConfiguration provides TravelToggleDefaults.ripple(checked)) {
        val colors = TravelToggleDefaults.colors()
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = modifier,
            thumbContent = iconComposable,
            enabled = enabled,
            colors = colors
        )
    }
}

@Composable
@PreviewLightDark
fun PreviewToggle() {
    TravelTheme {
        Box {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(TravelTheme.colors.background)
                    .padding(16.dp),
            ) {
                var checked by remember { mutableStateOf(false) }
                TravelToggle(
                    checked = checked,
                    onCheckedChanged = { checked = it },
                    enabled = true,
                )
                // This toggle has its own remembered state, so it flips independently of the first
                // one.
                var ignoreRipple by remember { mutableStateOf(false) }
                TravelToggle(
                    checked = ignoreRipple,
                    onCheckedChanged = { ignoreRipple = it },
                    enabled = true,
                )
                // disable status
                TravelToggle(
                    onCheckedChanged = {},
                    enabled = false,
                )

                // This shares checked with the first toggle, so tapping either one updates both.
                // Its callback ignores the passed value and negates the current state, which gives
                // the same result here.
                TravelLottieToggle(
                    checked = checked,
                    onCheckedChanged = {
                        checked = !checked
                    },
                    lottieResId = R.raw.animation_main_top_favorite_toggle
                )
            }
        }
    }
}

@Composable
fun TravelLottieToggle(
    lottieResId: Int,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(lottieResId))
    // This flag records that the next change of checked came from a tap on this box rather than
    // from the caller.
    var isClicked by remember { mutableStateOf(false)}

    val progress = rememberLottieAnimatable()
    // The effect runs on first composition and again whenever checked changes; a new run cancels a
    // running animate. For example, if it first runs with checked true and no tap, progress snaps
    // to 1 and the end frame shows without playing. A tap while unchecked plays the animation once
    // from 0, and any change to unchecked snaps back to 0 with no reverse animation.
    LaunchedEffect(checked) {
        if (isClicked && checked) {
            progress.animate(
                composition = lottieComposition,
                iterations = 1,
                speed = 1f,
                initialProgress = 0f
            )
        } else if (!isClicked &&  checked) {
            progress.snapTo(progress = 1f)
        } else {
            progress.snapTo(progress = 0f)
        }
        // Resetting the flag means a later checked change made by the caller snaps to a frame
        // instead of animating.
        isClicked = false
    }

    Box(
        modifier = modifier
            .clickable(enabled = enabled) {
                isClicked = true
                // The box asks for the negated value, but the view only changes once the caller
                // passes the new checked back in.
                onCheckedChanged.invoke(!checked)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        LottieAnimation(
            composition = lottieComposition,
            progress = { progress.progress },
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
