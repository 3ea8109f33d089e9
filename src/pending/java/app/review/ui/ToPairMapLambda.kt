/*
 * Builds a map from each review id to its liked flag and like count, in list order.
 */
package app.review.ui

import kotlin.ranges.coerceAtLeast

private fun toPairMapLambda(state: UserReviewsViewState): Map<String, Pair<Boolean, Int>> {
    val reviews = state.reviews
    val map = LinkedHashMap<String, Pair<Boolean, Int>>(reviews.size.coerceAtLeast(16))

    for (review in reviews) {
        val pair = review.id to Pair(review.isLiked, review.likeCount)
        // For duplicate ids, the later review's values win, but the key keeps its first position.
        map[pair.first] = pair.second
    }

    return map
}
