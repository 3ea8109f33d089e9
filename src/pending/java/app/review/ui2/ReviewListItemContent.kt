/*
 * Adds one lazy-list slot for each filter chip item and picks how to draw it from the item's
 * concrete type. Every chip shows item.toMessage() and passes the same item back through
 * onItemClick, so the caller decides what a tap does.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.AvailableMonth
import app.review.models.CancellationOption
import app.review.models.FilterChipItem
import app.review.models.Gender2
import app.review.models.Keyword
import app.review.models.MealOption
import app.review.models.ReviewReply
import app.review.models.Topic
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star

internal fun LazyListScope.reviewListItemContent(
    items: List<FilterChipItem>,
    onItemClick: (FilterChipItem) -> Unit
) {
    // Items are keyed by position, and each Topic entry still takes a slot but draws nothing.
    items(items) { item ->
        when (item) {
            is MealOption,
            is AgeGroup,
            is Gender2,
            is AmenityOption,
            is CancellationOption,
            is AvailableMonth,
            is Keyword -> {
                // These option types share a plain chip with no icon.
                CustomTravelChipWithVector(
                    iconResource = null,
                    message = item.toMessage(),
                    onClick = {
                        onItemClick(item)
                    }
                )
            }

            is ReviewReply -> {
                // Only review-reply items get the outlined star icon, which sets them apart from
                // the other filter chips.
                CustomTravelChipWithVector(
                    iconResource = IconResource.ImageVector(Icons.Outlined.Star),
                    message = item.toMessage(),
                    onClick = {
                        onItemClick(item)
                    }
                )
            }

            is Topic -> Unit
        }
    }
}
