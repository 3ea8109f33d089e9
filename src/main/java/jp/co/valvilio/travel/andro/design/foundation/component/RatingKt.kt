/*
 * Draws star ratings with Compose: TravelRatingStar turns a clamped rating into whole, half and
 * empty stars plus an optional formatted label, or into one star followed by the number. Each star
 * composable picks a dark or light colored vector from isNightMode on every composition, so it
 * follows the current mode. TravelClickableRatingStar is a separate tappable star whose tint
 * animates between the enabled, filled and disabled states, with an optional caption below it. The
 * preview functions render sample ratings under TravelTheme, including an over-range rating and a
 * ten-star case.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import jp.co.valvilio.travel.andro.common.utils.reviewDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.starDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.starEmptyDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.StarEmptyLight
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.StarHalfDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.StarHalfLight
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.StarLight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star
import jp.co.valvilio.travel.andro.design.foundation.theme.DarkColors
import jp.co.valvilio.travel.andro.design.foundation.theme.LightColors
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

// スター rating 評価用. 0.0~maxStars の範囲を図示する.
@Composable
fun TravelRatingStar(
    modifier: Modifier = Modifier,
    rating: Double = 0.0,
    maxStars: Int = 5,
    hideLabel: Boolean = false, // ラベルを表示しない
    showAsNumber: Boolean = false, // 数字でのレーティング表示に変更
    showEmptyStars: Boolean = true, // Empty 星の表示/非表示
    labelSoftWrap: Boolean = true,
    alwaysShow: Boolean = false, // 表示するものがない場合も描画する (空星や"-" など)
    format: DecimalFormat = reviewDecimalFormatter,
    iconSize: Dp = TravelIconDefaults.iconSize,
    color: Color = (if (isNightMode()) DarkColors else LightColors).onCanvasPrimary,
    textStyle: TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
) {
    // maxStars 以上の rating は clamp する
    val shownRating = rating.coerceAtMost(maxStars.toDouble())

    // 割合部分を小数点第 3 位に限定でフォーマットする
    val ratingPart = ((String.format(Locale.US, "%.3f", (shownRating % 1)).toDouble()))
    val fullStars = floor(shownRating).toInt() + if (ratingPart >= 0.505) 1 else 0
    // ceil counts any fractional slot as used, so for ratings from 0 to maxStars the full, half
    // and empty counts sum to maxStars. For example, 3.3 gives 3 full, 1 half and 5 - ceil(3.3) =
    // 1 empty, while 3.7 gives 4 full, 0 half and 1 empty.
    val emptyStars = (maxStars - ceil(floor(shownRating) + ratingPart)).toInt()
    // A half star appears only for fractions strictly between 0 and 0.505, so 3.5 shows three full
    // stars and one half, never four full.
    val hasHalfStar = ratingPart > 0.0 && ratingPart < 0.505
    // With default flags, a rating of 0 or below draws an empty Row. alwaysShow or showAsNumber
    // forces output, and a rating of exactly 0.0 is then labelled "-".
    val shouldShowRating = alwaysShow || shownRating > 0 || showAsNumber

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        /**
         * Particularities:
         * - if [shownRating] == 0.0 -> ("-") is shown.
         */
        if (shouldShowRating) {
            // Number mode ignores hideLabel, showEmptyStars and textStyle: it draws one full star
            // and the formatted clamped rating in bodyMedium with small1 padding.
            if (showAsNumber) {
                TravelFullStar(iconSize = iconSize)
                TravelText(
                    text = if (shownRating != 0.0) format.format(shownRating) else "-",
                    modifier = Modifier.padding(start = TravelTheme.spacing.small1),
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                    maxLines = if (labelSoftWrap) Int.MAX_VALUE else 1,
                    color = color,
                )
            } else {
                // Stars are placed left to right in the order full, half, empty.
                repeat(fullStars) {
                    TravelFullStar(iconSize = iconSize)
                }
                if (hasHalfStar) {
                    TravelHalfStar(iconSize = iconSize)
                }
                // When showEmptyStars is false, the row takes fewer than maxStars slots.
                if (showEmptyStars) {
                    repeat(emptyStars) {
                        TravelEmptyStar(iconSize = iconSize)
                    }
                }
                // The label formats shownRating, not the raw rating, so 7.0 with five stars shows
                // the formatted 5.0. labelSoftWrap set to false limits it to one line.
                if (!hideLabel) {
                    TravelText(
                        text = if (shownRating != 0.0) format.format(shownRating) else "-",
                        modifier = Modifier.padding(start = TravelTheme.spacing.small2),
                        style = textStyle,
                        maxLines = if (labelSoftWrap) Int.MAX_VALUE else 1,
                        color = color,
                    )
                }
            }
        }
    }
}

// MARK: - Stars
@Composable
fun TravelClickableRatingStar(
    text: String?,
    iconSize: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Long? = null,
    spacing: Dp = TravelTheme.spacing.small3,
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
    textColor: Color = TravelTheme.colors.onCanvasSecondary,
    enabled: Boolean = true,
    filled: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Enabled and filled uses accentSecondary, enabled and unfilled uses outline, and disabled
    // uses the disabled color whatever filled is.
    val targetColor =
        if (enabled) {
            if (filled) TravelTheme.colors.accentSecondary else TravelTheme.colors.outline
        } else {
            TravelTheme.colors.disabled
        }
    // animateColorAsState moves toward targetColor whenever enabled or filled changes, so the tint
    // fades rather than switching at once.
    val color = animateColorAsState(targetValue = targetColor).value
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The filled and disabled states use colored star vectors chosen by isNightMode, and only
        // the unfilled state uses the outlined star vector. All three pass iconTint through as
        // throttleTime.
        if (enabled) {
            if (filled) {
                TravelIconButtonWithoutPadding(
                    icon = if (isNightMode()) IconResource.ImageVector(Icons.Colored.starDark) else IconResource.ImageVector(Icons.Colored.StarLight),
                    iconSize = iconSize,
                    onClick = onClick,
                    throttleTime = iconTint,
                    contentColor = color,
                )
            } else {
                TravelIconButtonWithoutPadding(
                    icon = IconResource.ImageVector(Icons.Outlined.Star),
                    contentColor = color,
                    iconSize = iconSize,
                    onClick = onClick,
                    throttleTime = iconTint,
                )
            }
        } else {
            // The disabled button still receives onClick but is built with enabled = false.
            TravelIconButtonWithoutPadding(
                icon = if (isNightMode()) IconResource.ImageVector(Icons.Colored.starEmptyDark) else IconResource.ImageVector(Icons.Colored.StarEmptyLight),
                iconSize = iconSize,
                onClick = onClick,
                throttleTime = iconTint,
                contentColor = color,
                enabled = false,
            )
        }
        // A null or empty text omits the caption, so spacedBy adds no gap below the icon.
        if (!text.isNullOrEmpty()) {
            TravelText(
                text = text,
                maxLines = maxLines,
                style = textStyle,
                color = textColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Full star in its dark or light variant from isNightMode. The default tint Color.Unspecified is
 * passed straight to TravelIcon.
 */
@Composable
fun TravelFullStar(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    iconSize: Dp = TravelIconDefaults.iconSize,
) {
    TravelIcon(
        modifier = modifier,
        icon = if (isNightMode()) IconResource.ImageVector(Icons.Colored.starDark) else IconResource.ImageVector(Icons.Colored.StarLight),
        contentDescription = "",
        size = iconSize,
        tint = color,
    )
}

/**
 * Has no modifier or color parameter, so its tint is fixed at Color.Unspecified.
 */
@Composable
fun TravelHalfStar(iconSize: Dp = TravelIconDefaults.iconSize) {
    TravelIcon(
        icon = if (isNightMode()) IconResource.ImageVector(Icons.Colored.StarHalfDark) else IconResource.ImageVector(Icons.Colored.StarHalfLight),
        contentDescription = "",
        size = iconSize,
        tint = Color.Unspecified,
    )
}

/**
 * TravelRatingStar uses it for the slots left after the full and half stars.
 */
@Composable
fun TravelEmptyStar(
    modifier: Modifier = Modifier,
    iconSize: Dp = TravelIconDefaults.iconSize,
    color: Color = Color.Unspecified,
) {
    TravelIcon(
        icon = if (isNightMode()) IconResource.ImageVector(Icons.Colored.starEmptyDark) else IconResource.ImageVector(Icons.Colored.StarEmptyLight),
        contentDescription = "",
        size = iconSize,
        modifier = modifier,
        tint = color,
    )
}

/**
 * Tinted with the theme outline color by default, unlike the colored variants above.
 */
@Composable
fun TravelOutlineStar(
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.outline,
    iconSize: Dp = TravelIconDefaults.iconSize,
) {
    TravelIcon(
        icon = IconResource.ImageVector(Icons.Outlined.Star),
        contentDescription = "",
        size = iconSize,
        modifier = modifier,
        tint = color,
    )
}

/**
 * -- Previews --
 */

@Preview
@Composable
fun PreviewRating() =
    TravelTheme {
        Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.large1)) {
            // 3.3 and 3.5 each give 3 full, 1 half and 1 empty star; 3.7 gives 4 full and 1 empty.
            TravelRatingStar(rating = 3.3)
            TravelRatingStar(rating = 3.5)
            TravelRatingStar(rating = 3.7)
            // 0.0 draws nothing with default flags. 7.0 is clamped to 5.0 and shows five full
            // stars with the formatted 5.0.
            TravelRatingStar(rating = 0.0)
            TravelRatingStar(rating = 5.0)
            TravelRatingStar(rating = 7.0)
        }
    }

@Preview
@Composable
fun RatingPreviewDisabled() =
    TravelTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // Default flags with 0.0 leave the Box empty.
            TravelRatingStar(rating = 0.0)
        }
    }

@Preview
@Composable
fun RatingPreviewWorst() =
    TravelTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // 0.01 keeps a fraction of 0.01, giving one half star, four empty stars and a label.
            TravelRatingStar(rating = 0.01)
        }
    }

@Preview
@Composable
fun RatingPreviewFull() =
    TravelTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            TravelRatingStar(rating = 5.0)
        }
    }

@Preview
@Composable
fun TenStarsRatingPreview() =
    TravelTheme {
        val scrollState = rememberScrollState()
        Box(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // The fraction rounds to 0.7, so 9 + 1 = 10 full stars and 10 - ceil(9.7) = 0 empty.
            TravelRatingStar(rating = 9.700123456, maxStars = 10)
        }
    }

@Preview
@Composable
fun PreviewTravelOutlineStar() =
    TravelTheme {
        TravelOutlineStar()
    }

@Preview
@Composable
fun PreviewTravelClickableRatingStar() =
    TravelTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.extraLarge1),
        ) {
            // Shows the unfilled, filled and disabled states in that order.
            TravelClickableRatingStar(
                iconSize = TravelTheme.iconSize.medium1,
                text = null,
                onClick = {},
            )
            TravelClickableRatingStar(
                iconSize = TravelTheme.iconSize.medium1,
                text = null,
                onClick = {},
                filled = true,
            )
            TravelClickableRatingStar(
                iconSize = TravelTheme.iconSize.medium1,
                text = null,
                onClick = {},
                enabled = false,
            )
        }
    }
