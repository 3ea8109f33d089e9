/*
 * Loads each requested key once and collects the results into a growing map. load and clear push
 * keys or null into a replaying shared flow, and loadedItems turns that flow into load requests,
 * starting the loader only for keys it has not seen.
 */
package jp.co.valvilio.travel.andro.common.utils

import jp.co.valvilio.travel.andro.common.utils.LoadRequest.NotRequested
import jp.co.valvilio.travel.andro.common.utils.LoadRequest.Requested
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan

/**
 *用于加载某些模型并保留结果的lazy加载器。
 *
 * 此加载程序使用协程来确保不执行重复加载。
 */
class LazyLoader<T, R>(
    toLoad: suspend (T) -> Flow<R>,
) {
    private val toLoadItem: MutableSharedFlow<T?> = MutableSharedFlow(replay = 1)

    /**
     * A new key marks earlier keys Requested and itself NotRequested, so only it gets loaded:
     * load(a) gives {NotRequested(a)} and starts a, load(b) gives {Requested(a), NotRequested(b)}
     * and starts b, and a repeated load(a) leaves the set unchanged, so nothing starts. Loads run
     * concurrently, and each emission replaces the stored value for its key.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val loadedItems: Flow<Map<T, R>> = toLoadItem
        .distinctUntilChanged()
        .scan(setOf<LoadRequest<T>>()) { set, item ->
            when {
                // Null empties the request set, so keys loaded before can be loaded again.
                item == null -> setOf()
                NotRequested(item) in set ||
                        Requested(item) in set -> set
                else -> (set.map { Requested(it.item) } + NotRequested<T>(item)).toSet()
            }
        }
        .distinctUntilChanged()
        .mapNotNull { set -> set.filterIsInstance<NotRequested<T>>().firstOrNull()?.item }
        .flatMapMerge { item -> toLoad(item).map { item to it } }
        .scan(emptyMap()) { map, (item, result) -> map + (item to result) }

    /**
     * 加载由传入的键值表示的值。如果给出相同的键，则重用相同的结果。
     */
    suspend fun load(item: T) = toLoadItem.emit(item)

    suspend fun clear() = toLoadItem.emit(value = null)

    interface LoadCouponsUseCaseFactory<T, R> {
        fun create(config: suspend (T) -> Flow<R>): LazyLoader<T, R>
    }
}

private sealed interface LoadRequest<T> {
    val item: T

    data class NotRequested<T>(override val item: T) : LoadRequest<T>
    data class Requested<T>(override val item: T) : LoadRequest<T>
}
