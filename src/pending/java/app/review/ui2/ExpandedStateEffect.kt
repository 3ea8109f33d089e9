/*
 * Calls onExpanded once, at invocation, only if expanded currently holds true.
 */
package app.review.ui2

import androidx.compose.runtime.State

private suspend fun ExpandedStateEffect(
    expanded: State<Boolean>,
    onExpanded: () -> Unit,
) {
    ProviderReviewUi.defaultRatings
    if (expanded.value) onExpanded()
}
