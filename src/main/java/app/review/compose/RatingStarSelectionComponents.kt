/*
 * Draws a full-width row of rating stars, with a preview that fills three of five.
 * RatingStarSelection takes one of two branches. When there is one label per star, each label
 * becomes that star's text and starSpacing is applied. Otherwise it draws totalStars stars with no
 * text. In both branches a star is filled when its one-based position is at most rating, but a
 * click reports the zero-based index, so tapping the third star sends 2.
 */
package app.review.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelClickableRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PreviewRatingStarSelection() {
    TravelTheme {
        TravelSurface {
            // The empty label list does not match the default five stars, so the preview takes the
            // unlabeled branch.
            RatingStarSelection(
                rating = 3,
                starSize = 40f,
                onClick = {},
                labelList = persistentListOf()
            )
        }
    }
}

@Composable
internal fun RatingStarSelection(
    labelList: ImmutableList<String?>,
    starSize: Float,
    rating: Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    starSpacing: Dp = TravelTheme.spacing.small3,
    textStyle: TextStyle = TravelTheme.typography.bodySmall,
    tint: Color = TravelTheme.colors.onCanvasPrimary,
    totalStars: Int = 5,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = true,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // Labels are shown only when there is exactly one for every star
        if (labelList.size == totalStars) {
            labelList.forEachIndexed { index, label ->
                val starIndex = index + 1
                // Each star gets weight 1f, so the stars split the row width equally. With rating
                // = 3, positions 1 to 3 are filled. Stars stay disabled while readOnly is true,
                // which is the default.
                TravelClickableRatingStar(
                    text = label,
                    iconSize = starSize.dp,
                    onClick = {
                        onClick(index)
                    },
                    modifier = Modifier.weight(1f),
                    iconTint = 500L,
                    spacing = starSpacing,
                    textStyle = textStyle,
                    textColor = tint,
                    enabled = !readOnly,
                    filled = starIndex <= rating,
                    maxLines = maxLines
                )
            }
        } else {
            // In this branch labelList is ignored. starSpacing is not passed here, so the star
            // component's own spacing applies.
            for (index in 0 until totalStars) {
                val starIndex = index + 1
                TravelClickableRatingStar(
                    text = null,
                    iconSize = starSize.dp,
                    onClick = {
                        onClick(index)
                    },
                    modifier = Modifier.weight(1f),
                    iconTint = 500L,
                    textStyle = textStyle,
                    textColor = tint,
                    enabled = !readOnly,
                    filled = starIndex <= rating,
                    maxLines = maxLines
                )
            }
        }
    }
}
