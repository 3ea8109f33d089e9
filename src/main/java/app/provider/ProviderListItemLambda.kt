/*
 * Draws one row of a lazy provider list. The index picks a ProviderToShow, and its provider,
 * promotion detail and bookmark state go to ProviderListSimpleItem together with the shared
 * guests, stay duration and position flags. The stored callbacks are wrapped in three handler
 * objects for that row, and a divider is drawn after it.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.ProviderToShow

class ProviderListItemLambda(
    private val providers: List<ProviderToShow>,
    private val onProviderClick: (Int, Provider) -> Unit,
    private val guests: Guests,
    private val duration: Duration,
    private val showDivider: Boolean,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val onFavoriteClick: (Any?) -> Unit,
    private val onEnrollClick: (Any?, Any?, Any?) -> Unit,
    private val onPromotionClick: (Any?, Any?) -> Unit,
    private val onPlanSelected: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside providers, so the item count given to the lazy list must
        // match the size of providers.
        val item = this.providers.get(index)
        // This runs on every composition of the row, before anything is drawn.
        this.onProviderClick.invoke(index, item.provider)
        // For a provider id of 42 the tag reads 42_providerListSimpleItem.
        val modifier: Modifier = Modifier.testTag("${item.provider.id}_providerListSimpleItem")
        val selectionHandler = IdSelectionHandler(this.onItemClick, item, this.onFavoriteClick, 1)
        val historyHandler = ProviderHistoryHandler(this.onEnrollClick, this.onPromotionClick, index, item)
        val itemInvoker = BookingItemInvoker(this.onPlanSelected, item, 1)
        ProviderListSimpleItem(item.provider, this.guests, this.duration, this.showDivider, item.promotionDetail, this.isFirst, item.isBookmarked, selectionHandler, historyHandler, this.isLast, modifier, itemInvoker)
        // Drawn after every row, whatever showDivider holds; showDivider only goes to the item
        // itself.
        TravelDivider()
    }

}
