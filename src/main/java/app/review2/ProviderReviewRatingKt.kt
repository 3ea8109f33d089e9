/*
 * Shows a provider's per-category review averages as a rounded card, each category as an
 * icon-and-label cell above its average. ProviderReviewOverallCategoryRating splits the list into
 * a block of up to four and a block of the rest, separated by a divider. It hands each block to
 * CategoryAverageRating, which lays out two aligned rows that share the same per-item filter and
 * the same side weights. The enabled flag passes unchanged to each block, where it decides whether
 * numbers or dashes appear.
 */
package app.review2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.review.media.ReviewCode
import app.review.responses.ProviderCategoryRatingUI
import jp.co.valvilio.travel.andro.common.utils.reviewDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextIconVertical
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds one block: a row of icon labels and, under it, a row of averages. Both rows skip any item
 * whose code lacks a label or an icon, so each average stays under its own label. The size used to
 * pick the weight counts skipped items too.
 */
@Composable
private fun CategoryAverageRating(
    categoryRatingList: ImmutableList<ProviderCategoryRatingUI>,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Side spacers keep rows with two or three ratings centered
    val weight = when (categoryRatingList.size) {
        // With two items, two spacers of 1 plus two cells of 1 give a total weight of 4, so each
        // cell gets a quarter of the width, the same as in a full row of four.
        2 -> 1f
        // Three cells of 1 plus two spacers of 0.5 also sum to 4, so each cell is again a quarter
        // wide. Any other size gets no spacers and the cells share the row equally, so a single
        // item fills the whole row.
        3 -> 0.5f
        else -> null
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.CenterHorizontally),
        ) {
            weight?.let {
                Spacer(modifier = Modifier.weight(it))
            }
            categoryRatingList.forEach {
                it.code.labelRes?.let { label ->
                    it.code.icon?.let { icon ->
                        TravelTextIconVertical(
                            label = stringResource(label),
                            icon = icon,
                            color = TravelTheme.colors.onCanvasPrimary,
                            modifier = Modifier.weight(1f),
                            style = TravelTheme.typography.labelMedium,
                            iconColor = TravelTheme.colors.onCanvasSecondary,
                            iconSize = TravelTheme.iconSize.medium2,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            weight?.let {
                Spacer(modifier = Modifier.weight(it))
            }
        }
        // This row repeats the label row's spacers and per-cell weight of 1, so each average lines
        // up under its label.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.CenterHorizontally)
        ) {
            weight?.let {
                Spacer(modifier = Modifier.weight(it))
            }
            categoryRatingList.forEach { categoryRating ->
                if (categoryRating.code.labelRes != null && categoryRating.code.icon != null) {
                    // A nonzero average is formatted only when enabled is false; when enabled is
                    // true, or the average is exactly 0.0, a dash is shown. For example, 2.5 with
                    // enabled false goes through reviewDecimalFormatter, while 0.0 becomes a dash.
                    val average = if (!enabled && categoryRating.average != 0.0) {
                        reviewDecimalFormatter.format(categoryRating.average)
                    } else {
                        "-"
                    }
                    TravelText(
                        text = average,
                        modifier = Modifier.weight(1f),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                        arrangement = Arrangement.Center,
                    )
                }
            }
            weight?.let {
                Spacer(modifier = Modifier.weight(it))
            }
        }
    }
}

/**
 * Renders four categories with enabled false, so the first block uses no spacers, no divider
 * follows, and formatted averages appear.
 */
@Composable
private fun PreviewCategoryRating() {
    TravelTheme {
        ProviderReviewOverallCategoryRating(
            categoryRatingList = persistentListOf(
                ProviderCategoryRatingUI(
                    code = ReviewCode.ROOM,
                    average = 4.0
                ),
                ProviderCategoryRatingUI(
                    code = ReviewCode.BATH,
                    average = 5.0
                ),
                ProviderCategoryRatingUI(
                    code = ReviewCode.FACILITY,
                    average = 3.0
                ),
                ProviderCategoryRatingUI(
                    code = ReviewCode.BREAKFAST,
                    average = 2.5
                )
            ),
            enabled = false
        )
    }
}

@Composable
fun ProviderReviewOverallCategoryRating(
    categoryRatingList: ImmutableList<ProviderCategoryRatingUI>,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background, so the canvas color is drawn inside the rounded shape.
    Column(
        modifier = modifier
            .clip(TravelTheme.radius.medium)
            .fillMaxWidth()
            .background(TravelTheme.colors.canvas)
            .padding(TravelTheme.spacing.medium1),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // The first four ratings form the first block, any others a second one
        val firstRowCategoryRatingList = categoryRatingList.take(4).toImmutableList()
        CategoryAverageRating(
            categoryRatingList = firstRowCategoryRatingList,
            enabled = enabled
        )
        // Only lists longer than four get the divider and a second block.
        if (categoryRatingList.size > 4) {
            // Keeps everything after the first four; with six ratings, takeLast(2) yields the
            // fifth and sixth, and the second block is sized by that count of two.
            val secondRowCategoryRatingList = categoryRatingList.takeLast(
                categoryRatingList.size - 4
            ).toImmutableList()
            TravelDivider()
            CategoryAverageRating(
                categoryRatingList = secondRowCategoryRatingList,
                enabled = enabled
            )
        }
    }
}
