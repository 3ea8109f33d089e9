package app.review.ui2

/**
 * Which side of a review bubble (ProviderDetailReviewTextBubble, BubbleShape) carries the tail: the traveler's review
 * or the accommodation's reply. Written from its callers; BubbleShape names it BubbleType.
 */
enum class ReviewBubbleType {
    Traveler,
    PropertyReply,
}

typealias BubbleType = ReviewBubbleType
