/*
 * Renders one row of the provider history lazy list. It looks up the item at the given index,
 * derives its display state, and passes the state's fields plus two action objects built from the
 * handler to ProviderHistoryListItem. A divider is drawn after the row.
 */
package app.setting.review

import app.notice.ui.ActionRunner
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import app.rpc.args.SearchNavigation
import provider.data.ProviderHistoryItem
import qe.c_2
import app.review.compose.ReviewActionLambda2

internal class ProviderHistoryItemLambda(
    val items: c_2<ProviderHistoryItem>,
    val handler: ProviderHistoryViewModel,
    val navigator: SearchNavigation,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        int: Int,
    ) {
        // The cast throws ClassCastException if the element at index is not a ProviderHistoryItem.
        val item = items[index] as ProviderHistoryItem
        val state = item.state()
        // animateItem can only be called inside LazyItemScope, hence the with block; it animates
        // this row when the list's contents change.
        val modifier = with(lazyItemScope) { Modifier.animateItem() }
        ProviderHistoryListItem(
            state.title,
            state.contentActionState,
            state.categoryActionState,
            state.unRegisteredActionState,
            state.rating,
            state.reviewCount,
            ReviewActionLambda2(12, handler, item),
            ActionRunner(handler, state, navigator),
            modifier = modifier,
        )
        // Drawn after every row, including the last.
        SectionDivider()
    }
}
