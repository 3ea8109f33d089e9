package app.remoteconfig

import androidx.lifecycle.W_2
import androidx.lifecycle.d0_2
import app.sorting.ItemOrderComparator
import com.google.android.gms.internal.measurement.g2_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt
import qe.c_2
import re.g_2
import we.I_2
import ze.C_2
import ze.F0_2
import ze.N0_2
import ze.x_2

/**
 * Lists remote config entries and exposes the subset matching queryText through filteredItems.
 */
class RemoteConfigViewModel(
    val remoteConfig: FirebaseRemoteConfig
) : d0_2() {

    val allItems = x_2.c(g2_2.c0(emptyList<BookmarkActionRemoved>()))
    val queryText = x_2.c("")
    val queryTextAlias = queryText

    val filteredItems = x_2.c(g2_2.c0(emptyList<BookmarkActionRemoved>()))

    val uiState: F0_2 = x_2.C(
        C_2({ loadConfig() }, filteredItems),
        W_2.i(this),
        N0_2.a(2),
        g_2.e
    )

    fun applyFilter() {
        val query = queryText.getValue() as String
        // An empty query shows allItems as is, with no copy and no check.
        val filtered: c_2 = if (query.length == 0) {
            allItems.getValue() as c_2
        } else {
            val source = allItems.getValue() as Iterable<BookmarkActionRemoved>
            val matches = ArrayList<BookmarkActionRemoved>()
            for (item in source) {
                val item2: BookmarkActionRemoved = item
                // An item is kept if the check passes on either its key or its value, and allItems
                // order is kept.
                if (StringsKt.p(item2.key, query) || StringsKt.p(item2.value, query)) {
                    matches.add(item)
                }
            }
            g2_2.c0(matches)
        }
        filteredItems.j(filtered)
    }

    fun loadConfig() {
        I_2.p(W_2.i(this), null, null, {
            val emptyMap: Map<String, String> = emptyMap()

            // remoteConfig.getAll() returns Map<String, FirebaseRemoteConfigValue>
            val remoteValues = remoteConfig.getAll()

            // Build list of combined info
            val entries = remoteValues.toList()
            // The sort fixes the list order, which otherwise would follow the map's iteration
            // order.
            val sortedEntries = entries.sortedWith(ItemOrderComparator(1))

            val mapped: List<BookmarkActionRemoved> = CollectionsKt.k(sortedEntries).let { transform ->
                val result = ArrayList<BookmarkActionRemoved>(transform)
                for (pair in sortedEntries) {
                    val key: String = pair.first
                    val value: FirebaseRemoteConfigValue = pair.second

                    val customMessage: String? = emptyMap.get(key)

                    val displayValue = if (customMessage == null) {
                        value.asString()
                    } else {
                        customMessage
                    }

                    val highlighted: Boolean = customMessage != null

                    result.add(BookmarkActionRemoved(key, displayValue, highlighted))
                }
                result
            }

            // allItems must be set before applyFilter, which reads it; in the other order the
            // previous list would be filtered.
            allItems.j(g2_2.c0(mapped))
            applyFilter()
        }, 3)
    }
}
