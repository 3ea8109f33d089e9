package reservation.coupon

import graphics.CachedResult
import kotlinx.coroutines.CoroutineScope
import logging.Logger3

// Yields null when the string cannot be parsed as SVG.
fun parseSvg(svgString: String): suspend CoroutineScope.() -> CachedResult? = {
    try {
        // Any Exception yields null instead of a throw; the full input string is logged before the
        // exception.
        CachedResult.fromString(svgString)
    } catch (e: Exception) {
        Logger3.instance.let {
            it.log("Error parsing SVG from string:\n$svgString")
            it.log(e)
        }
        null
    }

}
