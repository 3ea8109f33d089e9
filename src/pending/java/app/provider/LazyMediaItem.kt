package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import provider.data.Modal
import qe.ChipFilterState

// Content of a single lazy list item built from the given values
fun LazyMediaItem(
    content: Modal,
    mediaList: ChipFilterState,
    spacing: Float
): @Composable LazyItemScope.() -> Unit = {
    ichibaLinkButtonsDefault(
        content = content,
        mediaList = mediaList,
        spacing = spacing,
    )
}
