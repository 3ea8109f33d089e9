/*
 * Helpers that open a named private SharedPreferences file on each call and read or write a single
 * key.
 */
package com.valvilio.tech.mobile.analytics.utils

import android.content.Context

/**
 * Reads and writes single values in a named SharedPreferences file.
 */
internal object PreferencesUtil {
    /**
     * The platform hands back the same cached instance for a given name, so opening the file on
     * each call doesn't reread it from disk.
     */
    private fun prefs(context: Context, name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The default is returned when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    fun getLong(context: Context, name: String, key: String, default: Long): Long = prefs(context, name).getLong(key, default)

    fun getInt(context: Context, name: String, key: String, default: Int): Int = prefs(context, name).getInt(key, default)

    fun getString(context: Context, name: String, key: String, default: String?): String? = prefs(context, name).getString(key, default)

    /**
     * apply() updates memory at once and writes to disk later, so a read right after this call
     * sees the new value.
     */
    fun putLong(context: Context, name: String, key: String, value: Long) = prefs(context, name).edit().putLong(key, value).apply()

    fun putInt(context: Context, name: String, key: String, value: Int) = prefs(context, name).edit().putInt(key, value).apply()

    fun putString(context: Context, name: String, key: String, value: String?) = prefs(context, name).edit().putString(key, value).apply()
}
