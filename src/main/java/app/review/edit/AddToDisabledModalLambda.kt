/*
 * Adds item to the modal-key string set; re-adding an existing item leaves it unchanged.
 */
package app.review.edit

class AddToDisabledModalLambda(private val owner: DisabledReviewPrefs, private val item: String) {
    suspend fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        prefs[owner.modalKey] = (prefs[owner.modalKey] ?: emptySet()) + item
    }
}
