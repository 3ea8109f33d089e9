/*
 * Tagged wrapper over Timber in which every call does nothing until setEnabled(true). A new
 * instance starts disabled, and the arguments are passed on unchanged as Timber's format
 * arguments.
 */
package com.valvilio.tech.mobile.analytics.utils

import timber.log.Timber

/**
 * The SDK's tagged logger over Timber; logs only while enabled.
 */
internal open class Logger(private val tag: String) {
    private var enabled = false

    fun setEnabled(status: Boolean) {
        enabled = status
    }

    fun debug(message: String, vararg args: Any?) {
        // The enabled check comes first, so a disabled logger never reaches Timber or formats the
        // message.
        if (enabled) Timber.tag(tag).d(message, *args)
    }

    fun debug(t: Throwable?, message: String, vararg args: Any?) {
        if (enabled) Timber.tag(tag).d(t, message, *args)
    }

    fun warn(message: String, vararg args: Any?) {
        if (enabled) Timber.tag(tag).w(message, *args)
    }

    fun warn(t: Throwable?, message: String, vararg args: Any?) {
        if (enabled) Timber.tag(tag).w(t, message, *args)
    }

    fun error(t: Throwable?, message: String, vararg args: Any?) {
        if (enabled) Timber.tag(tag).e(t, message, *args)
    }
}
