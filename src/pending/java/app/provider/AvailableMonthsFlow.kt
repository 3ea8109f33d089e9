/*
 * Gathers, without duplicates, the month values of availableByMonth entries that have at least one
 * review.
 */
package app.provider

import app.provider.review.ProviderReviewOverall

private fun ProviderReviewOverall.AvailableMonthsFlow() =
    availableByMonth
        .mapNotNull { (month, reviews) ->
            if (reviews.isNotEmpty()) month.month else null
        }
        .toSet()
