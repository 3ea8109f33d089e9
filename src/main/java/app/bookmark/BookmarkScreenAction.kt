/*
 * Click action for the bookmark screen, chosen by kind: kind 0 logs an analytics click and opens
 * bookmark search for the selected provider ids, while every other kind reads a Boolean state and
 * navigates up only when it is true. The secondary constructor always builds kind 0 from a
 * set-of-strings state.
 */
package app.bookmark

import androidx.compose.runtime.State
import app.bookmark.destination.BookmarkSearchScreenDestination
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class BookmarkScreenAction(
    private val navigator: DestinationsNavigator,
    private val selectedItemsValue: State<Any?>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                AnalyticsManager.log(ClickEvent("Bookmark_providerlist_search"))

                // Kind 0 needs a Set in the state, and the ids are comma-joined, so {"12", "34"}
                // becomes "12,34" in the route.
                val providerIds = (selectedItemsValue.value as Set<*>)
                    .joinToString(separator = ",")

                navigator.navigate(
                    BookmarkSearchScreenDestination.createRoute(providerIds = providerIds)
                )
            }

            1 -> {
                // Every kind other than 0 needs a Boolean in the state, and a false value leaves
                // the screen open.
                if (selectedItemsValue.value as Boolean) {
                    navigator.navigateUp()
                }
            }

            2 -> {
                if (selectedItemsValue.value as Boolean) {
                    navigator.navigateUp()
                }
            }

            3 -> {
                if (selectedItemsValue.value as Boolean) {
                    navigator.navigateUp()
                }
            }

            else -> {
                if (selectedItemsValue.value as Boolean) {
                    navigator.navigateUp()
                }
            }
        }
    }

    constructor(
        viewModel: BookmarkViewModel,
        navigator: DestinationsNavigator,
        selectedItems: State<Set<String>>,
    ) : this(
        kind = 0,
        navigator = navigator,
        selectedItemsValue = selectedItems
    )
}
