/*
 * Wraps the news filter UI in a surface and hands the filter state, the selected tag set and the
 * filter view model unchanged to NewsFilterContent.
 */
package app.provider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

/**
 * Places NewsFilterContent inside a TravelSurface padded by the incoming PaddingValues.
 */
@Composable
internal fun TravelSurfaceContent(
    filterUiState: YadoNewsFilterViewModel.YadoNewsFilterState,
    filterValues: Set<YadoNewsTag>,
    filterViewModel: YadoNewsFilterViewModel,
    padding: PaddingValues,
) {
    // Because the padding is the surface's own modifier, the whole surface, background included,
    // is inset, not only its content.
    TravelSurface(modifier = Modifier.padding(padding), content = {
        NewsFilterContent(filterUiState, filterValues, filterViewModel)
    })
}
