package app.contract

/** Evneren's stored settings and the time of the last fetch. */
interface ConfigPreferencesHelper {
    fun getString(key: String, defaultValue: String? = null): String?

    fun putString(key: String, value: String?)

    fun setLastFetchedAt(lastFetchedAt: Long)

    fun clearLastFetchedAt(): Boolean

    fun getLastFetchedAt(defaultVersionId: Long): Long
}
