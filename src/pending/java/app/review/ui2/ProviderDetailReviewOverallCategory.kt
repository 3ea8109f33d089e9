/*
 * Renders a provider's per-category review scores as one row of six labelled cells separated by
 * vertical dividers. ProviderDetailReviewOverallCategoryView reads each value from a
 * ProviderReviewOverallItemScore and passes it, with a localized title, to
 * ProviderDetailReviewOverallCategoryItemView, which formats the number and stacks it under the
 * title. A null score object or a null single score shows a dash. Two previews render sample
 * values in the default locale and in Japanese.
 */
package app.review.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.provider.review.ProviderReviewOverallItemScore
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDividerDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Both previews share one size; the second sets locale to ja so the Japanese titles are checked
 * against the same width.
 */
@Preview(name = "Phone portrait", showSystemUi = false, widthDp = 365, heightDp = 202)
@Preview(name = "Phone portrait", showSystemUi = false, widthDp = 365, heightDp = 202, locale = "ja")
@Composable
private fun PreviewProviderDetailReviewOverallCategoryView() {
    TravelTheme {
        ProviderDetailReviewOverallCategoryView(
            score = ProviderReviewOverallItemScore(
                landscapeScore = 4.5.toDouble(),
                traffic = 3.5.toDouble(),
                inConvenience = 3.5.toDouble(),
                devotionScore = 2.5.toDouble(),
                amenities = 2.5.toDouble(),
                meal = 4.5.toDouble(),
            )
        )
    }
}

@Composable
fun ProviderDetailReviewOverallCategoryItemView(
    title: String,
    score: Double?,
    modifier: Modifier = Modifier,
) {
    // Uses the default locale with two fractional digits, so 3.5 becomes 3.50, or 3,50 in a
    // comma-decimal locale; null gives a dash. This local String shadows the Double parameter.
    val score = score?.let{"%.2f".format(score)} ?: "-"
    Column (
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Titles wrap to at most three lines, which bounds the height of each cell.
        TravelText(
            text = title,
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium,
            maxLines = 3
        )
        Spacer(modifier = Modifier.size(TravelTheme.spacing.small1))
        TravelText(
            text = score,
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = a1.t_2.m)
        )

    }
}

@Composable
fun ProviderDetailReviewOverallCategoryView(score: ProviderReviewOverallItemScore?, modifier: Modifier = Modifier) {
    // IntrinsicSize.Min makes the row as tall as its tallest cell, so the dividers span exactly
    // that height.
    Row (
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.height(IntrinsicSize.Min)
    ){
        // Each cell has weight 1, so the six cells split the width left after the dividers
        // equally. The display order is landscape, convenience, traffic, amenities, service, meal,
        // which differs from the score type's field order.
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__landscape_and_scenery),
            score = score?.landscapeScore,
            modifier = Modifier.weight(1f)
        )
        VerticalDivider(thickness = TravelDividerDefaults.thickness.default, color = TravelDividerDefaults.color)
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__in_convenience),
            score = score?.inConvenience,
            modifier = Modifier.weight(1f)
        )
        VerticalDivider(thickness = TravelDividerDefaults.thickness.default, color = TravelDividerDefaults.color)
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__traffic),
            score = score?.traffic,
            modifier = Modifier.weight(1f)
        )
        VerticalDivider(thickness = TravelDividerDefaults.thickness.default, color = TravelDividerDefaults.color)
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__amenities),
            score = score?.amenities,
            modifier = Modifier.weight(1f)
        )
        VerticalDivider(thickness = TravelDividerDefaults.thickness.default, color = TravelDividerDefaults.color)
        // The service label is paired with devotionScore.
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__service),
            score = score?.devotionScore,
            modifier = Modifier.weight(1f)
        )
        VerticalDivider(thickness = TravelDividerDefaults.thickness.default, color = TravelDividerDefaults.color)
        ProviderDetailReviewOverallCategoryItemView(
            title = stringResource(R.string.review_overall_category__meal),
            score = score?.meal,
            modifier = Modifier.weight(1f)
        )

    }
}
