/*
 * Holds mutable session, page, user and app state; every field has a default, so a new instance
 * can be read before any value is set.
 */
package com.valvilio.tech.mobile.analytics

import android.app.Activity
import android.location.Location
import java.lang.ref.WeakReference
import java.util.Date

class MetaData {
    /**
     * Weak, so holding the metadata does not keep a finished Activity alive.
     */
    var activityRef: WeakReference<Activity>? = null
    var appId: String? = null
    var trackingId: String? = null
    var location: Location? = null
    var screenName: String? = null
    var startDate = Date()
    var sessionReferrer = ""
    var sessionEndDate = Date()
    var lastPageDate = Date()
    var lastUpdatedDate = Date()
    var sessionId: String? = null
    var userAgent = ""
    var referrer: String? = null
    var loginMethod: LoginMethod? = null
    var logoutMethod: LogoutMethod? = null
    var packageName: String? = null
    var pageCount: Int = 0
    var pageName: String = ""
    var optedOut: Boolean = false

    enum class LoginMethod {
        password, one_tap_login;

        companion object {
            /**
             * Matches the constant name exactly, so "password" maps to password; any other
             * non-null text makes valueOf throw IllegalArgumentException, and null gives null.
             */
            fun fromString(string: String?): LoginMethod? {
                return if (string != null) valueOf(string) else null
            }
        }
    }

    enum class LogoutMethod {
        single, all;

        companion object {
            fun fromString(string: String?): LogoutMethod? {
                return if (string != null) valueOf(string) else null
            }
        }
    }
}
