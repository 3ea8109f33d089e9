/*
 * Fills a LazyListScope with items built from content, and invoke returns Unit in every branch.
 * Selector 0 lists remote-config entries with keys, content types and a placeholder row when there
 * are none. Selector 1 emits a fixed run of campaign cards. Any other selector lists guest reviews
 * without keys. Each branch wraps its row renderer with composableLambdaInstance before passing it
 * to items.
 */
package app.ui.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.campaign2.CardListItem
import app.lambdas.LambdaDispatcher
import app.preview.NullResultLambda
import app.preview.ProviderReviewItemsLambda
import app.search.ui.IndexedDispatchLambda

/**
 * Content block of a LazyColumn or LazyRow built from [content]; [selector] picks the variant.
 */
class LazyListContentBuilder(
    val content: qe.c_2,
    val onAction: (Any?) -> Unit,
    val selector: Int
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        // The cast throws unless p1 is a LazyListScope, so this builder works only as a lazy
        // list's content block.
        val scope = p1 as LazyListScope
        when (selector) {
            // Remote config entries, with a single placeholder item when there are none
            0 -> {
                val remoteConfig = content
                val keyOf = LambdaDispatcher(3)
                val size = remoteConfig.size
                // key and contentType are passed to items cast as per-index functions, (Int) ->
                // Any and (Int) -> Any?.
                val key = D.j1_2(1, keyOf, remoteConfig)
                val contentType = D.j1_2(2, RemoteConfigListLambdas.CONTENT_TYPE, remoteConfig)
                val itemRenderer = RemoteConfigItemContent(remoteConfig, onAction)
                val itemContent = composableLambdaInstance(-632812321, true, itemRenderer)
                scope.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    itemContent as @Composable LazyItemScope.(Int) -> Unit
                )
                // Checked after items has been called. With zero entries, items adds nothing, so
                // this single item is the only row shown.
                if (remoteConfig.isEmpty()) {
                    scope.item(content = RemoteConfigComposableSingletons.emptyContent)
                }
                return Unit
            }
            // Campaign cards, laid out over a fixed count of 2000 items
            1 -> {
                val campaignUnitB = content
                val cardItem = CardListItem(onAction, campaignUnitB)
                // The count is fixed rather than taken from content, so the list always has 2000
                // positions, indexes 0 to 1999, whatever content holds. Keys and content types
                // fall back to the defaults.
                scope.items(
                    2000,
                    itemContent = composableLambdaInstance(-1204810490, true, cardItem)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            // Guest reviews, without item keys
            else -> {
                val guestReviewData = content
                val size = guestReviewData.size
                val contentType = IndexedDispatchLambda(23, NullResultLambda.CONTENT_TYPE, guestReviewData)
                val itemRenderer = ProviderReviewItemsLambda(guestReviewData, onAction)
                val itemContent = composableLambdaInstance(-632812321, true, itemRenderer)
                // A null key makes the lazy list key items by position, so state tied to a row
                // stays with that index if the reviews change order.
                scope.items(
                    size,
                    null,
                    contentType as (Int) -> Any?,
                    itemContent as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
        }
    }
}
