/*
 * Pairs a review sort order with a filter set as a ReviewRequest.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.ProviderReviewSort

data class Old(
    val sortOrder: ProviderReviewSort,
    val filters: Set<String?>
) : ReviewRequest
