/*
 * Holds a serializable copy of a java.net.HttpCookie so that cookies can be stored and rebuilt
 * later. The secondary constructor copies each attribute and stamps the capture time. toHttpCookie
 * rebuilds a cookie whose max-age is reduced by the seconds elapsed since then.
 */
package com.valvilio.tech.mobile.analytics

import android.os.Build
import java.io.Serializable
import java.net.HttpCookie

internal data class InternalCookie(
    val domain: String,
    val httpOnly: Boolean?,
    val maxAge: Long,
    private val name: String,
    val path: String?,
    val secure: Boolean?,
    val toDiscard: Boolean?,
    private val value: String,
    val version: Int,
    val whenCreated: Long,
    val comment: String?,
    val commentURL: String?,
    val portlist: String?
) : Serializable {

    /**
     * httpOnly is read only on API level 24 and above, where HttpCookie exposes it; older levels
     * store null.
     */
    constructor(cookie: HttpCookie) : this(
        cookie.domain,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cookie.isHttpOnly
        } else null,
        cookie.maxAge,
        cookie.name,
        cookie.path,
        cookie.secure,
        cookie.discard,
        cookie.value,
        cookie.version,
        System.currentTimeMillis(),
        cookie.comment,
        cookie.commentURL,
        cookie.portlist
    )

    fun toHttpCookie(): HttpCookie {
        return HttpCookie(name, value).apply {
            // Elapsed time is counted in whole seconds, truncated. Example: maxAge 3600 with
            // whenCreated 600,500 ms ago gives timeSinceSaved 600 and a remaining max-age of 3000.
            // A negative elapsed time, from a clock set back, or one beyond maxAge gives 0, which
            // marks the cookie expired.
            fun calculateMaxAge(maxAge: Long, whenCreated: Long): Long {
                if (maxAge != -1L) { // -1 (session cookie) is passed on unchanged
                    val timeSinceSaved = (System.currentTimeMillis() - whenCreated) / 1000
                    if (timeSinceSaved > maxAge || timeSinceSaved < 0) {
                        return 0L
                    } else {
                        return maxAge - timeSinceSaved
                    }
                }
                return maxAge
            }
            domain = this@InternalCookie.domain
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isHttpOnly = httpOnly ?: false
            }
            maxAge = calculateMaxAge(this@InternalCookie.maxAge, this@InternalCookie.whenCreated)
            path = this@InternalCookie.path
            // Nullable flags saved as null fall back to false.
            secure = this@InternalCookie.secure ?: false
            discard = this@InternalCookie.toDiscard ?: false
            version = this@InternalCookie.version
            comment = this@InternalCookie.comment
            commentURL = this@InternalCookie.commentURL
            portlist = this@InternalCookie.portlist
        }
    }

    companion object
}
