/*
 * Builds a LazyColumn holding a warning-type anchor banner with a label title and two numbered
 * anchor entries, handing it the remembered list state and a composition-scoped coroutine scope.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

@Composable
private fun BannerAnchorList() {
    // Both values are remembered so they survive recomposition, and the scope is cancelled once
    // this composable leaves composition.
    val listState: LazyListState = rememberLazyListState()
    val scope: CoroutineScope = rememberCoroutineScope()

    LazyColumn {
        val dummyItems = listOf(
            AnchorContent("テキストリンク1", 1),
            AnchorContent("テキストリンク2", 2)
        ).toImmutableList()
        travelAnchorBanner(
            title = "ラベル",
            type = BannerType.Warning,
            scrollContent = dummyItems,
            lazyListState = listState,
            scope = scope
        )
    }
}
