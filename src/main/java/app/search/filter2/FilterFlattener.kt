/*
 * Flattens a mixed list of filters and filter groups into one list of leaf filters with duplicates
 * removed. flattenGroupedFilters unwraps groups up to two levels deep and passes each result to
 * expandFilters, which replaces a WithFilters parent by its children and keeps standalone filters
 * as they are.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter

/**
 * 扁平化嵌套的过滤器结构
 */
fun List<BaseFilter>.flattenGroupedFilters(): List<BaseFilter.Filter> {
    return flatMap {
        // A top-level PriceRange is dropped here, but a PriceRange found inside a group is kept by
        // expandFilters.
        when (it) {
            is BaseFilter.FilterGroup.WithFilters -> it.filters.expandFilters()
            is BaseFilter.FilterGroup.WithGroups -> {
                // Only two levels are accepted: a group of groups that holds another group of
                // groups fails with an IllegalStateException.
                it.groups.map { group ->
                    when (group) {
                        is BaseFilter.FilterGroup.WithFilters -> group.filters
                        is BaseFilter.FilterGroup.WithGroups -> error("Too nested")
                    }
                }.flatten().expandFilters()
            }
            is BaseFilter.Filter.Standalone.Generic -> listOf(it).expandFilters()
            is BaseFilter.Filter.Standalone.PriceRange -> emptyList()
            is BaseFilter.Filter.WithFilters -> it.filters.expandFilters()
            else -> emptyList()
        }
    }.distinct()
}

/**
 * 展开过滤器列表，处理嵌套结构
 */
fun List<BaseFilter.Filter>.expandFilters(): List<BaseFilter.Filter> {
    return this
        .flatMap {
            // Expansion goes down one level only, because the children of a WithFilters are
            // returned as they are.
            when (it) {
                is BaseFilter.Filter.Standalone.Generic -> listOf(it)
                is BaseFilter.Filter.Standalone.PriceRange -> listOf(it)
                is BaseFilter.Filter.WithFilters -> it.filters
            }
        }.toList()
}
