/*
 * Emits a lazy list item with the SNS links sorted by ItemOrderComparator(3). The click and delete
 * callbacks are built from playerController and the unsorted links. A large themed vertical spacer
 * follows the list.
 */
package editprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.dispatch.LambdaDispatcher
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import app.map.compose.MarkerEventLambda
import ordering.ItemOrderComparator
import player.PlayerController
import review.responses.ReviewProfileSns
import app.ui2.SizeValue
import spacer.VerticalSpacer

class ListItemsLambda(
    val links: List<ReviewProfileSns>,
    val playerController: PlayerController
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        DisplayLinkListSimple(
            list = links.sortedWith(ItemOrderComparator(3)).toImmutableList(),
            onItemClicked = LambdaDispatcher(27, playerController, links),
            onItemDeleteClicked = MarkerEventLambda(1, playerController, links)
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.large1))
    }
}
