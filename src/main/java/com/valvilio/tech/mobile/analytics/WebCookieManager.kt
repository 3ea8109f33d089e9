/*
 * Keeps the ra_uid cookie in the WebView cookie store in step with the configured cookie domain.
 * When updateConfig gets a new domain, or an empty one, it first expires the cookie on the old
 * domain and then installs the new config. It then writes the uid cookie for whichever domain is
 * current.
 */
package com.valvilio.tech.mobile.analytics

import android.net.Uri
import android.webkit.CookieManager

class WebCookieManager(private val cookieManager: CookieManager = CookieManager.getInstance()) {
    companion object {
        private val defaultConfig: WebCookieConfig = object: WebCookieConfig {
            override val domain: String?
                get() = ".vendor.example"
        }
    }

    var config: WebCookieConfig = defaultConfig
        private set

    fun clearCookies(url: String?) {
        // Setting ra_uid with max-age=0 expires it, and flush persists the change right away.
        if (url.isNullOrEmpty()) return

        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "ra_uid=;max-age=0")
        cookieManager.flush()
    }

    fun setUidCookies(url: String?, ratUid: String?, aUid: String?) {
        // Nothing is written unless all three values are present.
        if (url.isNullOrEmpty() || ratUid == null || aUid == null) return

        val cookieValue = String.format("rat_uid=%s;a_uid=%s", ratUid, aUid)
        // Both ids share one cookie; encoding stops the inner ';' and '=' from being read as
        // cookie separators.
        cookieManager.setCookie(url, "ra_uid=" + Uri.encode(cookieValue))
        cookieManager.flush()
    }

    fun updateConfig(newConfig: WebCookieConfig?, url: String?, uid: String?) {
        url ?: return

        // A fixed placeholder stands in when no uid is given.
        val uidOrDefault = if(uid.isNullOrEmpty()) "00000000-0000-0000-0000-000000000000"
            else uid

        newConfig?.let {
            val oldDomain = config.domain
            val newDomain = it.domain
            if(newDomain.isNullOrEmpty() || newDomain != oldDomain) {
                clearCookies(oldDomain)
            }
            config = it
        }

        with (config.domain) {
            if (isNullOrEmpty()) return@with
            setUidCookies(this, url, uidOrDefault)
        }
    }
}
