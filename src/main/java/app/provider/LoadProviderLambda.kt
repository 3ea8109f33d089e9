/*
 * Wraps a list-state reset as a suspend lambda that takes a coroutine scope but never uses it.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Прокручивает список к первому элементу.
 */
private class LoadProviderLambda(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
