/*
 * An Exception with a message and an optional cause, null by default.
 */
package com.valvilio.tech.mobile.analytics

class AnalyticsException(message: String, cause: Throwable? = null) : Exception(message, cause)
