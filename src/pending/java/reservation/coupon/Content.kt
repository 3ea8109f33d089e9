package reservation.coupon

import graphics.CachedResult

/**
 * icon is nullable because parseSvg yields null when the SVG string cannot be parsed.
 */
data class Content(
    val icon: CachedResult?,
    val title: String,
    val redirectUrl: String,
    val targetPlatforms: List<String>
)
