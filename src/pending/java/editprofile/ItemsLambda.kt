/*
 * Emits an AddLinkListSimple entry in a lazy list. It converts items to an immutable list and
 * routes clicks to a MultiCallback built with playerController and links.
 */
package editprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import player.PlayerController
import app.review.compose.MultiCallback
import java.util.ArrayList

class ItemsLambda(
    val items: ArrayList<*>,
    val playerController: PlayerController,
    val links: List<*>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        AddLinkListSimple(
            items = items.toImmutableList(),
            onItemClicked = MultiCallback(8, playerController, links))
    }
}
