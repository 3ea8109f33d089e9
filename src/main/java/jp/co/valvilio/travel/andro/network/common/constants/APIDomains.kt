/*
 * Compile-time host names and paths for the travel APIs, where only MEDIA_API_BASE carries a
 * scheme.
 */
package jp.co.valvilio.travel.andro.network.common.constants

internal object APIDomains {
    const val TRAVEL_RAKUTEN_DOMAIN = "hotels.example"

    const val DEFAULT_DOMESTIC_DOMAIN = "static.hotels.example"
    /**
     * The review and bookmark values include a path after the host.
     */
    const val DEFAULT_REVIEW_DOMAIN = "api.hotels.example/travel/consumer"
    const val DEFAULT_BOOKMARK_DOMAIN = "api.hotels.example/travel"
    const val DEFAULT_ENROLL_DOMAIN = "enrollment.hotels.example"
    const val DEFAULT_PROVIDER_REVIEW_DOMAIN = "review.hotels.example"

    //Travel API C style
    private const val DEFAULT_API_C_PATH = "/travel/api"
    private const val TRAVEL_API_C_PATH = "/travel"
    const val DEFAULT_API_C_DOMAIN = "api.hotels.example"
    /**
     * Joins host and path directly, with the path supplying the leading slash, giving
     * "api.hotels.example/travel/api".
     */
    const val DEFAULT_API_C_URI = "$DEFAULT_API_C_DOMAIN$DEFAULT_API_C_PATH"

    const val YADO_COUPON_DOMAIN = "coupon.hotels.example"

    const val MEDIA_API_BASE = "https://api.hotels.example/everest/media-api"
}
