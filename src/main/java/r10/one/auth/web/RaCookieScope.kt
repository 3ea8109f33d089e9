/*
 * Pairs a service ID with an expiry ten minutes after creation; UNKNOWN has an empty ID and zero
 * expiry.
 */
package r10.one.auth.web

import java.util.Date

private class RaCookieScope private constructor(val serviceId: String, val expiry: Long) {
    companion object {
        val UNKNOWN = RaCookieScope("", 0)
        fun create(serviceId: String): RaCookieScope =
            RaCookieScope(serviceId, Date().time + TTL_MS)

        private const val TTL_MS: Long = 600000 // 10 mins
    }
}
