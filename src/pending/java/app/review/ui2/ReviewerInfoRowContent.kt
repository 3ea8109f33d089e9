/*
 * Draws six category scores from a ProviderReviewScore inside a FlowRow, with vertical dividers
 * between them. The first score item reports its size through a HeightMeasurer into
 * containerSizeState. Every divider reads that state as its height, so the dividers take the
 * measured item height after the first layout and recompose when it changes.
 */
package app.review.ui2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.bookmark.HeightMeasurer
import app.provider.review.ProviderReviewScore
import app.resources.stringResource
import app.sheet.VerticalDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDividerDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * containerSizeState comes from the caller. This class both writes it through the measurer and
 * reads it for divider heights, so the same state has to persist across recompositions.
 */
class ReviewerInfoRowContent(
    val reviewCounts: ProviderReviewScore,
    val density: Density,
    val containerSizeState: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: FlowRowScope,
    ) {
        // Labels and scores are paired in a fixed order: target with service, directory with
        // location, environment with room, yes with facility, private with bathroom, and floor
        // with meals.
        val text = stringResource(id = R.string.target)
        val service = reviewCounts.service
        // remember keyed on density keeps one measurer instance across recompositions and builds a
        // new one only when density changes.
        val modifier = Modifier
        // The first item is measured so the dividers can take its height
        showScoreItemView(
            text = text,
            service = service,
            modifier = modifier.onSizeChanged(
                onSizeChanged = remember(density) { HeightMeasurer(density, containerSizeState) }
            )
        )
        val theme = TravelTheme
        val defaults = TravelDividerDefaults
        // Each divider reads containerSizeState.value during composition, so a newly measured
        // height recomposes it. The horizontal padding adds space on both sides without changing
        // that height.
        VerticalDivider(
            modifier = Modifier
                .height(
                    height = containerSizeState.value
                )
                .padding(
                    horizontal = theme.spacing.small3,
                ),
            thickness = defaults.thickness.default,
            color = defaults.color,
        )

        // Later items carry no size callback, so only the first item's height sets the divider
        // height.
        showScoreItemView(
            text = stringResource(id = R.string.directory),
            service = reviewCounts.location,
        )
        VerticalDivider(
            modifier = Modifier
                .height(
                    height = containerSizeState.value
                )
                .padding(
                    horizontal = theme.spacing.small3,
                ),
            thickness = defaults.thickness.default,
            color = defaults.color,
        )

        showScoreItemView(
            text = stringResource(id = R.string.environment),
            service = reviewCounts.room,
        )
        VerticalDivider(
            modifier = Modifier
                .height(
                    height = containerSizeState.value
                )
                .padding(
                    horizontal = theme.spacing.small3,
                ),
            thickness = defaults.thickness.default,
            color = defaults.color,
        )

        showScoreItemView(
            text = stringResource(id = R.string.yes),
            service = reviewCounts.facility,
        )
        VerticalDivider(
            modifier = Modifier
                .height(
                    height = containerSizeState.value
                )
                .padding(
                    horizontal = theme.spacing.small3,
                ),
            thickness = defaults.thickness.default,
            color = defaults.color,
        )

        showScoreItemView(
            text = stringResource(id = R.string.private),
            service = reviewCounts.bathroom,
        )
        VerticalDivider(
            modifier = Modifier
                .height(
                    height = containerSizeState.value
                )
                .padding(
                    horizontal = theme.spacing.small3,
                ),
            thickness = defaults.thickness.default,
            color = defaults.color,
        )

        // The last item has no divider after it, which gives six items and five dividers.
        showScoreItemView(
            text = stringResource(id = R.string.floor),
            service = reviewCounts.meals,
        )

    }

}
