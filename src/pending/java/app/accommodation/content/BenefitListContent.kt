/*
 * Fills a LazyListScope according to kind. Kinds 0 to 3 each add one item per element of data,
 * pairing a content-type function with a composable row built over the same list. Any other kind
 * adds a facility-grid item followed by a shared trailing item. BenefitSheetContent uses kind 0
 * for its benefit rows.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.collections.ItemList
import app.preview.BulletPointListItem
import app.preview.BulletTextList
import app.preview.MemberBenefitItem
import app.preview.NullResultLambda
import app.review.ui.SwitchLambda
import app.search.ui.IndexedDispatchLambda
import app.ui2.FacilityGridItem
import app.ui2.PreviewComposables

class BenefitListContent(val kind: Int, val data: ItemList<*>?) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = data
                // For kinds 0 to 2, null data adds no items, leaving the list empty.
                if (list != null) {
                    val size = list.size
                    val contentType = IndexedDispatchLambda(29, NullLambda, list)
                    // All four per-element kinds share this lambda key with tracking on, and items
                    // supplies each row's index.
                    val content = composableLambdaInstance(-632812321, true, BenefitItemContent(list))
                    // A null key makes items key rows by position, so a list of 3 yields rows
                    // keyed 0, 1 and 2.
                    scope.items(size, null, contentType, content)
                }
            }

            1 -> {
                val list = data
                if (list != null) {
                    val size = list.size
                    val contentType = SwitchLambda(19, NullResultLambda.forBulletPoints, list)
                    val content = composableLambdaInstance(-632812321, true, BulletPointListItem(list))
                    scope.items(size, null, contentType, content)
                }
            }

            2 -> {
                val list = data
                if (list != null) {
                    val size = list.size
                    val contentType = SwitchLambda(21, NullResultLambda.forMemberBenefits, list)
                    val content = composableLambdaInstance(-632812321, true, MemberBenefitItem(list))
                    scope.items(size, null, contentType, content)
                }
            }

            3 -> {
                // Unlike kinds 0 to 2, kind 3 and the else branch assert that data is non-null and
                // throw on null.
                val conditionsAndNotes = data!!
                val size = conditionsAndNotes.size
                val contentType = SwitchLambda(22, NullResultLambda.forConditionsAndNotes, conditionsAndNotes)
                val content = composableLambdaInstance(-632812321, true, BulletTextList(conditionsAndNotes))
                scope.items(size, null, contentType, content)
            }

            else -> {
                val text = data!!
                val facilityGridItem = FacilityGridItem(text)
                // Two single items are added, the grid and then the trailing item, neither with a
                // key or a content type.
                scope.item(null, null, composableLambdaInstance(-1534766653, true, facilityGridItem))
                scope.item(null, null, PreviewComposables.trailingItem)
            }
        }
    }
}
