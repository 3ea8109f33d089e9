/*
 * Jumps a lazy list to its first item, without animation.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LazyListState.scrollToTop() {
    scrollToItem(0)
}
