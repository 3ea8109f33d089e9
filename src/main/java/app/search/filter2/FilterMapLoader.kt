/*
 * Loads the hotel list page's filter map, dated or undated, optionally combined with the top
 * page's map, and removes duplicate filters within each key.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.FilterPageType
import kotlinx.coroutines.flow.first

class FilterMapLoader(
    private val getFilterRequestUseCase: FilterRequestUseCase,
) {
    /**
     * 加载过滤器Map，处理主页和列表页的过滤器合并
     */
    suspend fun loadFilterMap(
        isDated: Boolean,
        shouldIncludeTopFilters: Boolean,
    ): FilterMap {
        // 主页过滤器
        val topMap = if (shouldIncludeTopFilters) {
            // A null map counts as empty. When a key appears in both maps, plus keeps the list
            // page's value, so the top page's filters for that key are replaced rather than
            // merged.
            getFilterRequestUseCase.getFilterMap(FilterPageType.TOP).first() ?: emptyMap()
        } else {
            emptyMap()
        }

        // 列表页过滤器
        val listMap = getFilterRequestUseCase.getFilterMap(
            if (isDated) FilterPageType.HOTEL_LIST_DATED else FilterPageType.HOTEL_LIST_UNDATED,
        ).first() ?: emptyMap()

        // 合并结果
        return topMap.plus(listMap)
            .mapValues { (_, filters) ->
                filters.distinct()
            }
    }
}
