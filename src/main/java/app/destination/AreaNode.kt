package app.destination

/**
 * What the area list shows, written from its callers (SearchAreaViewModel and the node classes):
 * a load still running, an error, or an area node (the country root or one area).
 */
sealed interface AreaResult

sealed interface AreaNode : AreaResult

data object LoadingNode : AreaResult
