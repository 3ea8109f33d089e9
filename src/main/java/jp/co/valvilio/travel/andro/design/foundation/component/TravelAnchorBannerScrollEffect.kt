package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to the item whose index is the anchor's key.
 */
internal fun TravelAnchorBannerScrollEffect(
    lazyListState: LazyListState,
    anchor: AnchorContent,
): suspend CoroutineScope.() -> Unit = {
    lazyListState.scrollToItem(
        anchor.key,
        0,
    )
}
