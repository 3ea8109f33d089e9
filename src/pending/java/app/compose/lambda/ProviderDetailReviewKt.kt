/*
 * Lays out a review summary as one row of two equal-width halves. The left half shows the score to
 * two decimals, a star rating and a pluralized review count. The right half shows one line per
 * star level from 5 down to 1, each with a rating slider and a count label. The amount section
 * owns a remembered width that every line reports its slider size to through a callback, and each
 * line reads that width back to size its own slider.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.orZero
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelEmptyStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingSlider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 口コミ概要View
 *
 * @param score 口コミスコア
 * @param reviewCount 口コミ数
 * @param modifier [Modifier]
 * @param totalCount 総口コミ数量
 * @param fiveCount 口コミ星5数量
 * @param fourCount 口コミ星4数量
 * @param threeCount 口コミ星3数量
 * @param twoCount 口コミ星2数量
 * @param oneCount 口コミ星1数量
 */
@Composable
fun ProviderDetailReviewOverallScoreView(
    score: Double?,
    reviewCount: Int,
    modifier: Modifier = Modifier,
    totalCount: Int? = null,
    fiveCount: Int? = null,
    fourCount: Int? = null,
    threeCount: Int? = null,
    twoCount: Int? = null,
    oneCount: Int? = null,
) {
    // IntrinsicSize.Min makes the row as tall as its taller child, so the score section's
    // fillMaxHeight can match the height of the five-line amount column.
    Row(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
    ) {
        // Weight 1 on both children splits the width left over after the small3 gap evenly between
        // the two sections.
        ProviderDetailReviewOverallScoreSectionView(
            score = score,
            reviewCount = reviewCount,
            modifier = Modifier
                .weight(1F)
                .fillMaxHeight(),
        )
        ProviderDetailReviewOverallAmountSectionView(
            totalCount = totalCount,
            fiveCount = fiveCount,
            fourCount = fourCount,
            threeCount = threeCount,
            twoCount = twoCount,
            oneCount = oneCount,
            modifier = Modifier.weight(1F),
        )
    }
}

/**
 * Centers the score, stars and total count vertically within the height the parent row gives it.
 */
@Composable
private fun ProviderDetailReviewOverallScoreSectionView(
    score: Double?,
    reviewCount: Int,
    modifier: Modifier = Modifier,
) {
    // String.format uses the default locale, so 4.25 becomes "4.25", or "4,25" where a comma is
    // the decimal separator. A null score shows "-".
    val scoreText = score?.let {
        "%.2f".format(it)
    } ?: "-"

    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TravelText(
            text = scoreText,
            style = TravelTheme.typography.display.copy(fontWeight = FontWeight.W700),
            color = TravelTheme.colors.onCanvasPrimary,
        )
        Spacer(Modifier.height(TravelTheme.spacing.small2))
        // A null score draws the stars with 0.0, while the text above shows "-".
        TravelRatingStar(
            score = score ?: 0.0,
            isHalfStarEnabled = true,
            isCompact = true,
            iconSize = TravelTheme.iconSize.medium1,
        )
        Spacer(Modifier.height(TravelTheme.spacing.small3))
        // The plural form is picked by reviewCount. The count passed with the "NumberOfReviews"
        // token goes through numberFormatter, unlike the per-star labels, which use toString.
        TravelText(
            pluralStringResource(R.plurals.pdp_number_of_review_plural, reviewCount)
                .replace("NumberOfReviews" to numberFormatter.format(reviewCount)),
            style = TravelTheme.typography.bodyMedium,
            color = TravelTheme.colors.onCanvasSecondary,
        )
    }
}

/**
 * Holds the slider width shared by the five star lines, and passes each line the current width and
 * the update callback.
 */
@Composable
private fun ProviderDetailReviewOverallAmountSectionView(
    totalCount: Int?,
    fiveCount: Int?,
    fourCount: Int?,
    threeCount: Int?,
    twoCount: Int?,
    oneCount: Int?,
    modifier: Modifier = Modifier,
) {
    // Starts at 0.dp, which the item view treats as "not measured yet" and answers by letting the
    // slider take a weight instead of a fixed width.
    var largestSliderWidth by remember {
        mutableStateOf(0.dp)
    }

    // Keeps the widest slider width so that all rows line up
    @Stable
    fun updateLargestWidth(width: Dp) {
        // The first report is always accepted while the stored width is 0.dp; after that only
        // equal or wider values replace it. For example, reports of 120, 100 and 130 leave 130.
        if (largestSliderWidth == 0.dp || width >= largestSliderWidth) {
            largestSliderWidth = width
        }
    }

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(space = TravelTheme.spacing.small1),
    ) {
        // Every line gets the same total, so each slider's fill depends only on its own starCount
        // against that total.
        ProviderDetailReviewDetailAmountItemView(
            totalCount = totalCount.orZero(),
            starTitle = "5",
            starCount = fiveCount.orZero(),
            largestSliderWidth,
            ::updateLargestWidth,
        )
        ProviderDetailReviewDetailAmountItemView(
            totalCount = totalCount.orZero(),
            starTitle = "4",
            starCount = fourCount.orZero(),
            largestSliderWidth,
            ::updateLargestWidth,
        )
        ProviderDetailReviewDetailAmountItemView(
            totalCount = totalCount.orZero(),
            starTitle = "3",
            starCount = threeCount.orZero(),
            largestSliderWidth,
            ::updateLargestWidth,
        )
        ProviderDetailReviewDetailAmountItemView(
            totalCount = totalCount.orZero(),
            starTitle = "2",
            starCount = twoCount.orZero(),
            largestSliderWidth,
            ::updateLargestWidth,
        )
        ProviderDetailReviewDetailAmountItemView(
            totalCount = totalCount.orZero(),
            starTitle = "1",
            starCount = oneCount.orZero(),
            largestSliderWidth,
            ::updateLargestWidth,
        )
    }
}

/**
 * Draws one star-level line: an empty star, the level title, the slider and a count label.
 */
@Composable
private fun ProviderDetailReviewDetailAmountItemView(
    totalCount: Int,
    starTitle: String,
    starCount: Int,
    sliderWidth: Dp,
    processSliderWidth: (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured here because onSizeChanged reports pixels, which must be turned into Dp before they
    // are compared with the shared width.
    val density = LocalDensity.current
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            Modifier.weight(1F),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelEmptyStar(
                color = TravelTheme.colors.onCanvasPlaceHolder,
            )
            Spacer(Modifier.width(TravelTheme.spacing.small1))
            TravelText(
                text = starTitle,
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasSecondary,
            )
            Spacer(Modifier.widthIn(TravelTheme.spacing.small2))
            // On each size change the measured width is sent up through processSliderWidth, and
            // the result comes back as sliderWidth on a later composition.
            TravelRatingSlider(
                starCount = starCount,
                totalCount = totalCount,
                modifier = Modifier
                    .onSizeChanged { intSize ->
                        processSliderWidth.invoke(with(density) { intSize.width.toDp() })
                    }
                    .then(
                        if (sliderWidth > 0.dp) {
                            // Once a width is known, this slider takes that fixed width, so the
                            // sliders on all lines are the same size.
                            Modifier.width(sliderWidth)
                        } else {
                            // Before any width is known, the slider fills the space left in the
                            // inner weighted row.
                            Modifier.weight(1f)
                        },
                    ),
            )
        }
        Spacer(Modifier.width(TravelTheme.spacing.small3))
        // The same plural resource as the total is reused, with the plural form and the text both
        // driven by this line's starCount.
        TravelText(
            pluralStringResource(R.plurals.pdp_number_of_review_plural, starCount)
                .replace("NumberOfReviews" to starCount.toString()),
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasSecondary,
        )
    }
}

/**
 * The five star counts add up to 120, the same as totalCount, and the 4.25 score shows as "4.25"
 * in the default format.
 */
@Preview
@Composable
fun PreviewProviderDetailReviewOverallScoreView() {
    TravelTheme {
        ProviderDetailReviewOverallScoreView(
            score = 4.25,
            reviewCount = 120,
            totalCount = 120,
            fiveCount = 60,
            fourCount = 30,
            threeCount = 15,
            twoCount = 10,
            oneCount = 5,
        )
    }
}
