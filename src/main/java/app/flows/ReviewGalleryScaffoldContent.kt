/*
 * Renders a review gallery grid inside a surface that fills the scaffold's content area. The
 * scaffold supplies padding when invoke is called, while the grid state, UI state, likes,
 * selection, media count and total are fixed at construction and passed on unchanged to
 * ReviewGalleryGrid.
 */
package app.flows

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.grid.LazyGridState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal class ReviewGalleryScaffoldContent(
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val uiState: State<*>,

    private val likes: State<*>,
    private val selectedIndex: MutableState<*>,
    private val mediaCount: State<*>,
    private val total: Int,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The caller's modifier is chained after the inner padding and fillMaxSize, so any padding
        // or size it adds applies inside the scaffold's insets.
        TravelSurface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .then(modifier),
            content = {
                ReviewGalleryGrid(gridState, uiState, likes, selectedIndex, mediaCount, total)
            }
        )
    }
}
