/*
 * Wraps a selected filter chip as one kind of provider detail content.
 */
package app.review.ui2

import app.review.models.FilterChipItem

internal data class ChangeState(val filter: FilterChipItem) : ProviderDetailContents
