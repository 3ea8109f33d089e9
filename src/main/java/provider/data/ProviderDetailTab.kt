package provider.data

/**
 * Tabs of the provider detail screen. The screen branches on the ordinal: overview, rooms and
 * plans, gallery, map, reviews.
 */
enum class ProviderDetailTab {
    OVERVIEWS,
    ROOMS_AND_PLANS,
    GALLERY,
    MAP,
    REVIEW,
}
