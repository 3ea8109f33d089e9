/*
 * Holds the DataStore and the two string-set preference keys that the add, clear and read helpers
 * share.
 */
package app.review.edit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class DisabledReviewPrefs(val dataStore: DataStore<Preferences>) {
    val modalKey = stringSetPreferencesKey("disabled_post_review_modal")
    val listKey = stringSetPreferencesKey("disabled_post_review_list")
}
