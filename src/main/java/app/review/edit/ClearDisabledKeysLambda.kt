/*
 * Unsets both the modal and list keys within one preferences edit.
 */
package app.review.edit

class ClearDisabledKeysLambda(private val owner: DisabledReviewPrefs) {
    suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs.remove(owner.modalKey)
        prefs.remove(owner.listKey)
    }
}
