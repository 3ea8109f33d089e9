/*
 * Renders one review's body inside a column: text cut to three lines until expanded, an optional
 * media row, and, once expanded, a divider above up to two traveller rows for plan and room. The
 * expanded flag is a MutableState owned by the caller, so the toggle button here and every other
 * reader share one value, and each flip recomposes the text and the rows. The traveller callbacks
 * receive the plan and room objects captured at composition time.
 */
package app.review.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.gallery.ui.MediaRow
import app.provider.review.ProviderReviewPlan
import app.provider.review.ProviderReviewRoom
import app.provider.review.ReviewMediaItem
import jp.co.valvilio.travel.andro.common.strings.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * Inputs are fixed at construction and drawing happens in invoke, so an instance is built once and
 * then called from within a ColumnScope.
 */
internal class ReviewTextBubbleContent(
    private val text: String?,
    private val textStyle: TextStyle,
    private val mediaItems: List<ReviewMediaItem>?,
    private val firstTraveller: ProviderReviewPlan?,
    private val secondTraveller: ProviderReviewRoom?,
    private val showAdditionalDetails: Boolean,
    private val expanded: MutableState<Boolean>,
    private val onFirstAction: (ProviderReviewPlan, ProviderReviewRoom?) -> Unit,
    private val onSecondAction: (ProviderReviewRoom) -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Null text is shown as an empty string. The line limit switches between
        // MAX_COUNT_OF_LINES and Int.MAX_VALUE, and collapsed text that runs over ends in an
        // ellipsis.
        TravelText(
            text = text ?: "",
            textStyle = textStyle,
            color = TravelTheme.colors.onCanvasPrimary,
            maxLines = if (expanded.value) Int.MAX_VALUE else MAX_COUNT_OF_LINES,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                ),
        )

        Spacer(Modifier.height(TravelTheme.spacing.small3))

        if (mediaItems != null) {
            // Each media item is converted with toMedia and frozen into an immutable list, and a
            // non-null empty list still reaches MediaRow.
            MediaRow(mediaItems.map { it.toMedia() }.toImmutableList())
        }

        if (expanded.value) {
            TravelDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium1),
            )

            // Tips each traveller
            val first = firstTraveller
            // Local copies hold the non-null values after the checks below and are what the click
            // lambdas capture. The plan callback also receives the room, which may be null.
            val second = secondTraveller
            if (first != null) {
                ProviderDetailReviewTravellerAdditionalDetailView(
                    label = stringResource(R.string.review_list_page_tips_plan_review_title),
                    travellerName = first.name,
                    isAvailableStatus = first.isAvailable,
                    content = stringResource(R.string.review_list_page_tips_plan_review_label),
                    onTravellerAction = { onFirstAction(first, second) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium1),
                )
            }
            // The gap appears only when both rows are shown: a plan with no room gives a single
            // row and no spacer.
            if (first != null && second != null) {
                Spacer(Modifier.height(TravelTheme.spacing.medium1))
            }

            if (second != null) {
                ProviderDetailReviewTravellerAdditionalDetailView(
                    label = stringResource(R.string.review_list_page_tips_room_review_title),
                    travellerName = second.name,
                    isAvailableStatus = second.isAvailable,
                    content = stringResource(R.string.review_list_page_tips_room_review_label),
                    onTravellerAction = { onSecondAction(second) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium1),
                )
            }
        }

        // Only showAdditionalDetails decides whether the toggle button exists, independent of text
        // length or traveller presence.
        if (showAdditionalDetails) {
            val hintMessage = if (expanded.value.not()) {
                stringResource(R.string.review_list_page_show_more_tag)
            } else {
                stringResource(R.string.review_list_page_show_less_tag)
            }

            val icon = if (expanded.value) {
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            }

            // Keying remember on the state object keeps one click lambda while the same
            // MutableState is passed in, rather than creating a new handler on every
            // recomposition.
            TravelGhostButton(
                text = hintMessage,
                onClick = remember(expanded) {
                    { expanded.value = !expanded.value }
                },
                modifier = Modifier
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.medium2,
                    ),
                icon = icon,
            )
        }
    }

    companion object {
        /**
         * Number of text lines shown while the bubble is collapsed.
         */
        const val MAX_COUNT_OF_LINES: Int = 3
    }
}
