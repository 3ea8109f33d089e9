/*
 * Compose preview that stacks two provider detail top bars in a column so the loading and loaded
 * states can be compared. Both bars use the overview tab with the basic information sub tab, a
 * watched state, no watch chips and no-op callbacks.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import provider.data.ProviderDetailTab
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import kotlinx.collections.immutable.toImmutableList

/**
 * Private and parameterless, so only the preview tooling uses it.
 */
@Preview
@Composable
private fun ProviderDetailTopBarPreview() {
    Column {
        val selectedTab = ProviderDetailTab.OVERVIEWS
        val subTab = ProviderDetailOverViewSubTabBar.BasicInformation

        // First bar: isDetailLoading is true, and the long provider name shows how the title copes
        // with text that overflows.
        ProviderDetailComposables.ProviderDetailTopBar(
            providerName = "Test Hotel for a very long name that is not what you think but still very long",
            watchStateChips = emptyList<Nothing>().toImmutableList(),
            isWatchAdded = true,
            selectedTab = selectedTab,
            selectedViewChange = {},
            subTab = subTab,
            onSubTabChange = {},
            onBackPressed = {},
            onWatchToggle = {},
            isFeedVisible = true,
            onMapClick = {},
            isDetailLoading = true,
            listState = rememberLazyListState(),
        )

        // Second bar: every input matches the first except isDetailLoading, which is false here.
        // Each bar remembers its own lazy list state, so the two bars never share scrolling.
        ProviderDetailComposables.ProviderDetailTopBar(
            providerName = "Test Hotel for a very long name that is not what you think but still very long",
            watchStateChips = emptyList<Nothing>().toImmutableList(),
            isWatchAdded = true,
            selectedTab = selectedTab,
            selectedViewChange = {},
            subTab = subTab,
            onSubTabChange = {},
            onBackPressed = {},
            onWatchToggle = {},
            isFeedVisible = true,
            onMapClick = {},
            isDetailLoading = false,
            listState = rememberLazyListState(),
        )
    }
}
