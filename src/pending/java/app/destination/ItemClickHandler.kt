/*
 * Turns a one-argument click callback into a call to onSelect. Kind 0 casts the argument to Area
 * and any other kind casts it to SearchType; a mismatched argument throws on the cast. The area
 * type passed on is always null.
 */
package app.destination

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType

class ItemClickHandler(
    private val onSelect: (Any, AreaType?) -> Unit,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
                when (kind) {
                    0 -> onSelect(p1 as Area, null)
                    else -> onSelect(p1 as SearchType, null)
            }
        }
    }
