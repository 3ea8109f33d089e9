package app.search

/**
 * What AreaHierarchyLoader gives for one step of the area list: the country root with its area
 * lists, or one area whose children are shown. Written from its callers (Root, NonRoot, and the
 * area list flow, which reads maxDepth).
 */
sealed interface AreaSelection {
    val maxDepth: Int
}
