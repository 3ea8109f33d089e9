/*
 * Renders a review summary: an overall score column on the left and a five-row star distribution
 * on the right, each taking half the width. ProviderReviewOverallScore passes the rating, review
 * count and optional title to OverallScoreView, which shows the formatted score through
 * OverallScoreWithStar. It passes the per-star list to StarSliderView, which works out the largest
 * count and one count per star level, then builds one ProviderReviewStarSlider row for each level
 * from five down to one. The rows share one remembered slider width: each row reports its measured
 * slider width back up, and the smallest reported width is fed back down to every row.
 */
package app.review2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.review.models.ReviewRating
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import review.responses.ReviewProviderStarRating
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
 * Stacks the optional title, the large score with stars, and the review-count label. A null title
 * leaves out the title row entirely.
 */
@Composable
private fun OverallScoreView(
    rating: Double,
    count: Int,
    title: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let {
            TravelText(
                text = it,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
        OverallScoreWithStar(rating = rating)
        // The plural form is chosen by the raw count, and the resource's NumberOfReviews
        // placeholder is then replaced with the count formatted by numberFormatter.
        TravelText(
            text = pluralStringResource(R.plurals.number_of_reviews_parentheses, count)
                .replace(
                    "NumberOfReviews" to numberFormatter.format(count)
                ),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun OverallScoreWithStar(
    rating: Double,
    modifier: Modifier = Modifier,
) {
    // A rating of exactly 0.0 is treated as no score and shown as a dash. Otherwise the score is
    // always shown with two decimals, so 2.9 becomes "2.90" and 4.125 is rounded by format to two
    // places.
    val ratingScore = if (rating == 0.0) "-" else "%.2f".format(rating)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        TravelText(
            text = ratingScore,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.display.copy(fontWeight = FontWeight.Bold),
        )
        HorizontalSpacer(SizeValue(TravelTheme.spacing.small2))
        // The design system's star row draws half stars; its own score label is hidden, as the score is shown above.
        TravelRatingStar(
            iconSize = TravelTheme.iconSize.medium1,
            rating = rating,
            hideLabel = true,
        )
    }
}

@Preview
@Composable
fun PreviewProviderReviewOverallScore() {
    TravelTheme {
        ProviderReviewOverallScore(rating = 2.9, count = 1234, starRateAmount = listOf())
    }
}

/**
 * Public entry point for the summary. The default title is resolved from resources during
 * composition, so passing null explicitly is the only way to hide it.
 */
@Composable
fun ProviderReviewOverallScore(
    rating: Double,
    count: Int,
    starRateAmount: List<ReviewProviderStarRating>,
    modifier: Modifier = Modifier,
    title: String? = stringResource(R.string.exp_caption_overall_score),
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2)
    ) {
        TravelText(
            text = stringResource(R.string.exp_pattern_number_of_reviews),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        // IntrinsicSize.Min makes the row as tall as its taller child needs. The score column's
        // fillMaxHeight then stretches it to that height, so its content stays vertically centred
        // against the slider rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OverallScoreView(rating, count, title, Modifier.weight(1f).fillMaxHeight())
            StarSliderView(starRateAmount, Modifier.weight(1f))
        }
    }
}

/**
 * Draws one distribution row: an empty star, the star label, a slider filled to count out of
 * maxCount, and the count label at the end.
 */
@Composable
private fun ProviderReviewStarSlider(
    maxCount: Int,
    starTitle: String,
    count: Int,
    sliderWidth: Dp,
    processSliderWidth: (Dp) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This inner row takes all width left over after the trailing count label. Because count
        // labels differ in length, the space left for the slider differs from row to row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reports the measured slider width so every row can share the same width
            val modifier = Modifier
                .onSizeChanged {
                    processSliderWidth(with(density) { it.width.toDp() })
                }
            TravelEmptyStar(
                color = TravelTheme.colors.onCanvasPlaceHolder
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small1))
            TravelText(
                text = starTitle,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall
            )
            Spacer(
                modifier = Modifier
                    .width(TravelTheme.spacing.small2)
            )
            // Until a width is known (0.dp), the slider takes the remaining space by weight and
            // reports what it measured. Once a width is known, it is fixed to the shared width.
            // The onSizeChanged modifier stays attached in both cases, so any later size change is
            // reported again.
            TravelRatingSlider(
                value = count.toFloat(),
                valueRangeEnd = maxCount.toFloat(),
                modifier = if (sliderWidth > 0.dp) modifier.width(sliderWidth) else modifier.weight(
                    1f
                ),
            )
        }
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
        TravelText(
            text = pluralStringResource(R.plurals.number_of_reviews_parentheses, count)
                .replace(
                    "NumberOfReviews" to numberFormatter.format(count)
                ),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall
        )
    }
}

/**
 * Turns the per-star list into five rows and owns the shared slider width those rows report into.
 */
@Composable
private fun StarSliderView(
    starAmount: List<ReviewProviderStarRating>,
    modifier: Modifier = Modifier,
) {
    // The largest count becomes every slider's range end, so the most common star level fills its
    // slider. For example, counts 10, 40 and 5 give a range end of 40. An empty list gives 0.
    val maxCount = if (starAmount.isNotEmpty()) starAmount.maxOf { it.count }.toInt() else 0
    // Starts at 0.dp, which the rows read as "not measured yet". Remembering the value keeps it
    // across recompositions.
    val sliderWidth = remember { mutableStateOf(0.dp) }
    // Keeps the smallest width reported by any slider row
    fun processSliderWidth(it: Dp) {
        // The first report is taken as is. After that, only a smaller width replaces the stored
        // one. For example, reports of 120dp, 110dp and 118dp leave 110dp, so the value can shrink
        // but never grow.
        sliderWidth.value = if (sliderWidth.value == 0.dp || it < sliderWidth.value) {
            it
        } else sliderWidth.value
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
    ) {
        // Each row finds its level by ReviewRating. A level missing from the list falls back
        // through orZero, and a Long count is narrowed with toInt. If the list holds the same
        // rating more than once, find uses the first match.
        ProviderReviewStarSlider(
            maxCount = maxCount,
            starTitle = "5",
            count = starAmount.find { it.rating == ReviewRating.FIVE }?.count?.toInt().orZero(),
            sliderWidth = sliderWidth.value,
            processSliderWidth = { processSliderWidth(it) },
        )
        ProviderReviewStarSlider(
            maxCount = maxCount,
            starTitle = "4",
            count = starAmount.find { it.rating == ReviewRating.FOUR }?.count?.toInt().orZero(),
            sliderWidth = sliderWidth.value,
            processSliderWidth = { processSliderWidth(it) },
        )
        ProviderReviewStarSlider(
            maxCount = maxCount,
            starTitle = "3",
            count = starAmount.find { it.rating == ReviewRating.THREE }?.count?.toInt().orZero(),
            sliderWidth = sliderWidth.value,
            processSliderWidth = { processSliderWidth(it) },
        )
        ProviderReviewStarSlider(
            maxCount = maxCount,
            starTitle = "2",
            count = starAmount.find { it.rating == ReviewRating.TWO }?.count?.toInt().orZero(),
            sliderWidth = sliderWidth.value,
            processSliderWidth = { processSliderWidth(it) },
        )
        ProviderReviewStarSlider(
            maxCount = maxCount,
            starTitle = "1",
            count = starAmount.find { it.rating == ReviewRating.ONE }?.count?.toInt().orZero(),
            sliderWidth = sliderWidth.value,
            processSliderWidth = { processSliderWidth(it) },
        )
    }
}
