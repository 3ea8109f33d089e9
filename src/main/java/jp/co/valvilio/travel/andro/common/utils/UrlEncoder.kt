/*
 * Encodes text as UTF-8 in HTML form style, so a space becomes a plus sign.
 */
package jp.co.valvilio.travel.andro.common.utils

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object UrlEncoder {
    fun encodeUrlComponent(value: String): String {
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString())
    }
}
