package app.review.edit

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DisabledKeyFlowCollector(
    private val upstream: FlowCollector<Set<String>>,
    private val owner: DisabledReviewPrefs,
    private val kind: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // kind 0 reads the list key, any other kind reads the modal key
        val key = if (kind == 0) owner.listKey else owner.modalKey
        // An absent key emits an empty set, so downstream collectors never receive null.
        upstream.emit(value[key] ?: emptySet())
    }
}
