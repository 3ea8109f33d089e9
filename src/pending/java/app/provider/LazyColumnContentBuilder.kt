/*
 * Builds a modal's LazyColumn content as a function object that takes a LazyListScope. Invoking it
 * adds twelve items in a fixed order: header, rank, summary, a cached lambda, benefit, point,
 * Ichiba links, a second cached lambda, notice, detail, link and footer. Most items receive the
 * same maxRankImageWidth and modal. No item is given a key, so Compose identifies the items by
 * position.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import provider.data.Modal

class LazyColumnContentBuilder(
    private val maxRankImageWidth: Float,
    private val modal: Modal,
    private val modalSheetState: ColumnScope,
    private val ichibaLinksList: ChipFilterState,
    private val context: Context
) : (LazyListScope) -> Unit {
    /**
     * Each call adds all twelve items again to the given scope. Moving one of these calls changes
     * both the display order and the positional identity of every item after it.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            ModalHeaderItem(maxRankImageWidth = maxRankImageWidth, modal = modal)
        }
        LazyColumn.item {
            ModalRankItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal,
                modalSheetState = modalSheetState
            )
        }
        LazyColumn.item {
            ModalSummaryItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal
            )
        }
        // The content is a shared cached lambda rather than a new closure, so this item captures
        // none of the builder's fields.
        LazyColumn.item(
            content = PreviewLambdaCacheQuaternary.cachedLambda1
        )
        LazyColumn.item {
            ModalBenefitItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal
            )
        }
        LazyColumn.item {
            ModalPointItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal
            )
        }
        LazyColumn.item {
            ModalIchibaLinksItem(
                modal = modal,
                ichibaLinksList = ichibaLinksList,
                maxRankImageWidth = maxRankImageWidth
            )
        }
        // The second cached lambda sits between the Ichiba links item and the notice item.
        LazyColumn.item(
            content = PreviewLambdaCacheQuaternary.cachedLambda2
        )
        LazyColumn.item {
            ModalNoticeItem(
                modal = modal
            )
        }
        LazyColumn.item {
            ModalDetailItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal
            )
        }
        LazyColumn.item {
            ModalLinkItem(
                maxRankImageWidth = maxRankImageWidth,
                modal = modal,
                context = context
            )
        }
        LazyColumn.item {
            ModalFooterItem(
                modal = modal,
                ichibaLinksList = ichibaLinksList,
                maxRankImageWidth = maxRankImageWidth
            )
        }
    }
}
