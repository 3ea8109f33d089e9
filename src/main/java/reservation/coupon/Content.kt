package reservation.coupon

/**
 * icon is nullable because parseSvg yields null when the SVG string cannot be parsed (here: the
 * icon's SVG text, null when it could not be fetched; parsing waits for an SVG library).
 */
data class Content(
    val icon: String?,
    val title: String,
    val redirectUrl: String,
    val targetPlatforms: List<String>
)
