package app.promotion.ui

/**
 * The point breakdown sheet's state (written from its callers): loading, loaded
 * (PointBreakdownLoadedState) or failed (PointBreakdownErrorState).
 */
sealed interface PointBreakdownState

/** The breakdown is being fetched; the sheet's default state. */
data object PointBreakdownLoadingState : PointBreakdownState
