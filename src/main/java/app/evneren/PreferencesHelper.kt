/*
 * Adapts SharedPreferences to ConfigPreferencesHelper. String reads and writes pass straight
 * through with the caller's keys, while the last-fetch timestamp is kept under the fixed key
 * "last_fetched_at".
 */
package app.evneren

import app.contract.ConfigPreferencesHelper
import android.content.SharedPreferences

/**
 * Defines the default [ConfigPreferencesHelper] for [SharedPreferences].
 *
 */
class PreferencesHelper(
    private val preferences: SharedPreferences,
) : ConfigPreferencesHelper {
    override fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setLastFetchedAt(lastFetchedAt: Long) {
        // apply() writes asynchronously and gives no success result.
        preferences.edit().putLong("last_fetched_at", lastFetchedAt).apply()
    }

    override fun clearLastFetchedAt(): Boolean {
        // commit() writes synchronously and returns whether the write succeeded, which is why this
        // method returns a Boolean.
        return preferences.edit().remove("last_fetched_at").commit()
    }

    override fun getLastFetchedAt(defaultVersionId: Long): Long {
        // The given default is returned when no timestamp has been stored.
        return preferences.getLong("last_fetched_at", defaultVersionId)
    }

    override fun putString(key: String, value: String?) {
        // Passing a null value to SharedPreferences putString removes the key.
        preferences.edit().putString(key, value).apply()
    }
}
