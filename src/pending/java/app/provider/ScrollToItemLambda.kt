package app.provider

import F.S_2
import androidx.compose.runtime.l0_2
import kotlinx.coroutines.CoroutineScope
import provider.data.GalleryCategory

class ScrollToItemLambda (
    private val scrollState: S_2,
    private val items: qe.c_2<GalleryCategory?>,
    private val selectedItem: l0_2<GalleryCategory?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val selected = this.selectedItem.value
        // If the selected item is not in items, indexOf gives -1, so the row scrolled to is -2.
        val index = this.items.indexOf(selected)
        // The list row of an item is twice its position in items.
        this.scrollState.f(index * 2, 0)
    }
}
