package app.provider

/**
 * Tab asked for by a link into the provider detail screen (the `tab` argument of its route and of
 * the `hotelapp://hotel/detail/{providerId}?tab=` deep link). Written from its callers: the view
 * model's factory opens REVIEW on the review tab and PLANS or ROOMS_AND_PLANS on the rooms and
 * plans tab, PLANS with the plan list shown.
 */
enum class ReviewTab {
    REVIEW,
    PLANS,
    ROOMS_AND_PLANS,
}
