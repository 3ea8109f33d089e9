/*
 * Flattens a nullable key-to-values map into a set of key-value pairs.
 */
package jp.co.valvilio.travel.andro.search.data

internal fun Map<String, List<String>>?.toMutableSet(): MutableSet<Pair<String, String>> {
    val queryMap = mutableSetOf<Pair<String, String>>()

    // A null map gives an empty set, and repeated values under one key collapse.
    this?.forEach { (first, list) ->
        list.forEach { second ->
            queryMap.add(first to second)
        }
    }
    return queryMap
}
