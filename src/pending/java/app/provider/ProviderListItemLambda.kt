package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.time.Duration
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Marks the scope and index as changed or unchanged unless the caller already knows.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as t_2).i(itemScope)) 4 else 2)
        } else {
            changed
        }
        // Bits 0x30 carry the index state: 32 or 16 from g(index). They are filled only when the
        // caller left them empty.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as t_2).g(index)) 32 else 16)
        }
        val composerImpl = composer as t_2
        // 0x93 masks bits 0x80, 0x10, 0x02 and 0x01. The value 146 (0x92) means the first three
        // are set and bit 0x01 is clear. In every other case the row is drawn.
        if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
            // get throws if index is outside providers.
            val item = this.providers.get(index)
            // c0 here and s(false) below come as a pair on this path.
            composerImpl.c0(-1098546600)
            // onProviderClick runs on every pass through this path, before the row is drawn.
            this.onProviderClick.invoke(index, item.provider)
            val modifier: Modifier = Modifier.testTag("${item.provider.id}_providerListSimpleItem")
            val selectionHandler = IdSelectionHandler(this.onItemClick, item, this.onFavoriteClick, 1)
            val historyHandler = ProviderHistoryHandler(this.onEnrollClick, this.onPromotionClick, index, item, 1)
            val itemInvoker = BookingItemInvoker(this.onPlanSelected, item, 1)
            // PromotionDetail.$stable is shifted 12 bits and combined with 0x248. For example,
            // $stable 1 gives 0x1248 = 4680.
            val flags = (PromotionDetail.`$stable` shl 12) or 0x248
            ProviderListSimpleItem(item.provider, this.guests, this.duration, this.showDivider, item.promotionDetail, this.isFirst, item.isBookmarked, selectionHandler, historyHandler, this.isLast, modifier, itemInvoker, composerImpl, flags, 0, 0)
            TravelDivider(null, null, composerImpl, 0, 3)
            composerImpl.s(false)
            return
        }
        // V runs only when the check above skips drawing.
        composerImpl.V()
    }

}
