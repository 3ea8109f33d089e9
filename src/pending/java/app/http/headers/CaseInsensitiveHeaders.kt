/*
 * Presents the headers held in an s_2 through o_2, with names matched regardless of case. A lookup
 * returns null instead of an empty list, and get takes the first value. Names and entries are
 * rebuilt on every call by walking each index.
 */
package app.http.headers

import Te.s_2
import sa.o_2
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

class CaseInsensitiveHeaders(
    val values: s_2
) : o_2 {

    override fun get(name: String): String? =
        d(name)?.firstOrNull()

    override fun d(name: String): List<String>? =
        values.g(name).takeIf { it.isNotEmpty() }

    override fun names(): Set<String> {
        // Under CASE_INSENSITIVE_ORDER a name differing only in case is not added again, so the
        // first spelling seen is kept.
        val result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until values.size) {
            result.add(values.c(i))
        }
        return Collections.unmodifiableSet(result)
    }

    // Groups the values under their lower-cased names, keeping their order per name
    override fun a(): Set<Map.Entry<String, List<String>>> {
        val grouped = TreeMap<String, MutableList<String>>(
            String.CASE_INSENSITIVE_ORDER
        )
        for (i in 0 until values.size) {
            // Locale.US keeps the key independent of the device locale; under a Turkish locale,
            // for example, "I" would otherwise lower-case to a dotless i.
            val name = values.c(i).lowercase(Locale.US)
            grouped.getOrPut(name) { ArrayList(2) }.add(values.f(i))
        }
        return grouped.entries
    }

    override fun c(): Boolean = true
}
