/*
 * Implements three one-argument functions in one class, chosen by kind: two bind target, payload
 * and hotelNo to a statement, and one builds a room detail route from a review room and passes it
 * to target. The secondary constructor fixes kind to 1 and takes hotelNo before payload.
 */
package app.shared

import E4.h_2
import app.provider.destinations.RoomDetailScreenDestination
import app.provider.review.ProviderReviewRoom
import app.search2.SearchDatabase
import java.io.Serializable

class ParameterizedLambda(val target: Any?, val payload: Serializable?, val hotelNo: Long, val kind: Int) : (Any?) -> Any? {
    // Room detail navigation (kind 1).
    constructor(target: (String) -> Unit, hotelNo: Long, payload: String) : this(
        target = target as Any,
        payload = payload as Serializable,
        hotelNo = hotelNo,
        kind = 1,
    )

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val stmt = p as h_2

            var index = 0
            // Kind 0 binds target, payload and hotelNo at indices 0, 1 and 2; the first two must
            // be Long or null.
            stmt.f(
                target as Long?,
                index++,
            )
            stmt.f(
                payload as Long?,
                index++,
            )
            stmt.f(
                hotelNo,
                index++,
            )
        }
        1 -> {
            val room = p as ProviderReviewRoom
            val transform = target as (String) -> Unit
            transform(RoomDetailScreenDestination.createRoute(hotelNo, payload as String, room.code, room.name))
        }
        else -> {
            val stmt = p as h_2

            var index = 0
            // The payload map is encoded to a String at index 0, and hotelNo goes to index 1.
            stmt.b(
                index++,
                (target as SearchDatabase).recentSearchesAdapter.filtersAdapter
                    .encode(payload as LinkedHashMap<*, *>) as String,
            )
            stmt.f(
                hotelNo,
                index++,
            )
        }
    }
}
