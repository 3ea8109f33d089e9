package provider.data

/**
 * Tabs of the provider detail screen.
 */
enum class ProviderDetailTab {
    OVERVIEWS,
    ROOMS_AND_PLANS,
    REVIEW,
    GALLERY,
    MAP,
}
