package app.gallery.ui

import androidx.compose.foundation.pager.PagerState
import jp.co.valvilio.travel.andro.common.gallery.Media
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [onReachedEnd] once the current page is within [threshold] pages of the end of
 * [items], unless [isLoading] is set.
 */
internal fun pagerScrollEffect(
    items: ImmutableList<Media>,
    threshold: Int,
    pagerState: PagerState,
    isLoading: Boolean,
    onReachedEnd: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val triggerIndex = items.size - threshold
    if (pagerState.currentPage >= triggerIndex && !isLoading) {
        // With 20 items and threshold 3, this fires on page 17 and later. With fewer items than
        // threshold, triggerIndex is negative, so page 0 fires too.
        onReachedEnd()
    }
}
