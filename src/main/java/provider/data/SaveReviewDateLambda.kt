package provider.data

import androidx.datastore.preferences.core.MutablePreferences

/** Writes [date] into the preferences under the repository's review date key. */
internal class SaveReviewDateLambda(
    private val repository: InAppReviewRepository,
    private val date: Long
) : suspend (MutablePreferences) -> Unit {

    /**
     * Overwrites any earlier value under this key, so only the latest date is kept.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[repository.reviewDateKey] = date
    }
}
