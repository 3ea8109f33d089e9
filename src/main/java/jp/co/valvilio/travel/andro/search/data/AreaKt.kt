/*
 * Locates a path id within the area tree and builds layers whose combined ids join ancestor ids
 * with underscores. findParents searches depth first, visiting children in reverse order.
 */
@file:JvmName("AreaKt")

package jp.co.valvilio.travel.andro.search.data

private fun findParents(
    targetPathId: String,
    area: Area,
    parents: List<Area> = emptyList(),
): List<Area>? {
    if (area.pathId == targetPathId) {
        return parents
    } else {
        area.areas?.reversed()?.forEach {
            // Passing parents + area down means that for R > C > T the result is [R, C], while a
            // match at the top level returns an empty list.
            val list = findParents(targetPathId, it, parents + area)
            when {
                list != null -> return list
            }
        }
    }

    return null
}

fun Area.buildCombinedPathId(lastLayer: AreaLayer?): String {
    val prefix = lastLayer?.combinedPathId

    return with(StringBuilder()) {
        // With no previous layer the result is just pathId; after a layer of "a_b", a pathId of
        // "c" gives "a_b_c".
        if (prefix != null) {
            append(prefix)
            append("_")
        }

        append(pathId)
        toString()
    }
}

fun findAreaParentsInRoot(
    root: CountryAreas,
    targetPathId: String,
): Pair<List<Area>?, AreaType?> = root.regions.reversed().run {
    // Only regions are searched, so any hit is reported as REGIONS, and no match at all returns
    // null to null.
    forEach { region ->
        when (val parents = findParents(targetPathId, region)) {
            null -> Unit
            else -> return parents to AreaType.REGIONS
        }
    }

    return null to null
}

fun Area.buildLayer(lastLayer: AreaLayer?, areaType: AreaType): AreaLayer =
    AreaLayer(
        area = this,
        combinedPathId = buildCombinedPathId(lastLayer),
        areaType = areaType,
    )
