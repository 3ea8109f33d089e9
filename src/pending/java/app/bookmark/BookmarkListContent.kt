/*
 * Fills a lazy list in three steps: a header item showing the count passed as sourceId, one plan
 * card per entry of the bookmark list, and a footer loading item whose visibility follows
 * showFooter. The list is read once per call, and that same list object goes to both the
 * content-type lambda and the card item, so they index into identical data.
 */
package app.bookmark

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.search.ui.IndexedDispatchLambda

internal class BookmarkListContent(
	private val bookmarkStore: Modifier2,
	private val sourceId: kotlin.Int,
	private val bookmarkListState: State<List<BookmarkPlan>>,
	private val onBookmarkRemoved: (String, String?) -> kotlin.Unit,
	private val onBookmarkProviderClicked: (String, String?) -> kotlin.Unit,
	private val onBookmarkPlanClicked: (String, String?, String, String?) -> kotlin.Unit,
	private val showFooter: kotlin.Boolean,
) : (LazyListScope) -> kotlin.Unit {
	override operator fun invoke(scope: LazyListScope): kotlin.Unit {
		scope.item {
			ProviderCountItem(modifier = bookmarkStore, providerCount = sourceId)
		}
		val value = bookmarkListState.value
		val size = value.size
		val contentType = IndexedDispatchLambda(5, NullLambda.ZERO_ARG_NULL, value)
		val planCardItem = BookmarkPlanCardItem(
			plans = value,
			onPlanClick = onBookmarkRemoved,
			onPlanMenu = onBookmarkProviderClicked,
			onPlanAction = onBookmarkPlanClicked
		)
		// A null key makes Compose identify the cards by position, so for a list of 4 plans,
		// indices 0 to 3 are resolved against the same list value.
		scope.items(size, null, contentType, itemContent = planCardItem)
		scope.item {
			LoadingItem(visible = showFooter)
		}
	}
}
