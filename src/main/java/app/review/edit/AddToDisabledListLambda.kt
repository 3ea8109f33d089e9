/*
 * Adds item to the list-key string set in a preferences edit; an unset key starts empty.
 */
package app.review.edit

class AddToDisabledListLambda(private val owner: DisabledReviewPrefs, private val item: String) {
    suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[owner.listKey] = (prefs[owner.listKey] ?: emptySet()) + item
    }
}
