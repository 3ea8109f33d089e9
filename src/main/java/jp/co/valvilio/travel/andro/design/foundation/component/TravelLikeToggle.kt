/*
 * Draws a circular like button whose icon and background colors come from a LikeToggleColors set,
 * plus a Lottie-animated variant and a preview of both. Selection is hoisted: a toggle only
 * reports the requested new value through onLike, so the caller must store it and pass it back as
 * isSelected before the look changes.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Like
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize

// region Preview
@Preview
@Composable
fun LikeTogglePreview() {
    TravelTheme {
        Column(
            modifier = Modifier
                .background(TravelTheme.colors.background)
                .fillMaxWidth()
                .padding(TravelTheme.spacing.extraLarge2)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.extraLarge1)) {
                // Each toggle keeps its own remembered flag, so tapping one does not flip the
                // other.
                var isSelected by remember {
                    mutableStateOf(false)
                }
                var isSelected2 by remember {
                    mutableStateOf(false)
                }
                // Basic
                TravelLikeToggle(
                    isSelected = isSelected,
                    onLike = { isSelected = it }
                )

                TravelLikeLottieToggle(
                    isSelected = isSelected2,
                    onLike = { isSelected2 = it }
                )
            }
        }
    }
}
// endregion

@Composable
fun TravelLikeToggle(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onLike: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    isDisabled: Boolean = true,
    colors: LikeToggleColors = LikeToggleDefaults.colors()
) {
    // The disabled case is checked first, so a disabled toggle keeps disabled colors whatever its
    // selection; for example, enabled = false with isSelected = true gives
    // iconSelectedDisableColor on bgDisableColor.
    val (iconColor, bgColor) = when {
        !enabled -> (if (isSelected) colors.iconSelectedDisableColor else colors.iconUnSelectDisableColor) to colors.bgDisableColor
        isSelected -> colors.iconSelectedColor to colors.bgColor
        !isSelected -> colors.iconUnselectColor to colors.bgColor
        else -> colors.iconSelectedHoverColor to colors.bgHoverColor
    }
    // The chosen background is painted only while isDisabled is true, which is the default; false
    // leaves the circle transparent. Clipping comes before background and clickable so the fill
    // and the ripple stay inside the circle. A click sends the inverse of isSelected; with no
    // onLike it is still accepted but reports nothing.
    Box(
        modifier = modifier
            .size(TravelTheme.spacing.large2)
            .clip(CircleShape)
            .background(if (isDisabled) bgColor else Color.Transparent, CircleShape)
            .clickable(
                enabled = enabled,
                onClick = {
                    onLike?.invoke(!isSelected)
                }
            )
    ) {
        // With no callback, the toggle shows the fixed colored like icon under an unspecified tint
        // so its own colors remain; otherwise the icon follows isSelected and is tinted with
        // iconColor.
        val icon = if (onLike == null) {
            Icons.Colored.Like
        } else {
            LikeToggleDefaults.defaultIcon(selected = isSelected)
        }
        TravelIcon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(IconSize.large1),
            icon = IconResource.ImageVector(icon),
            tint = if (onLike == null) Color.Unspecified else iconColor
        )
    }
}

/**
 * Follows the same hoisted contract, but the animation comes from the lottie_like raw resource
 * handed to TravelLottieToggle, and onLike is required here.
 */
@Composable
fun TravelLikeLottieToggle(
    isSelected: Boolean,
    onLike: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    TravelLottieToggle(
        lottieResId = R.raw.lottie_like,
        checked = isSelected,
        onCheckedChanged = onLike,
        modifier = modifier,
        enabled = enabled
    )
}
