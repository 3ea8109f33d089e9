/*
 * Works like ItemClickHandler: kind 0 casts the argument to Area and any other kind casts it to
 * SearchType. The difference is that it passes along the fixed areaType given at construction
 * instead of null.
 */
package app.destination

import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType
import jp.co.valvilio.travel.andro.search.data.SearchType

class TypedItemClickHandler(
    private val onSelect: (Any, AreaType) -> Unit,
    private val areaType: AreaType,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
                when (kind) {
                    0 -> onSelect(p1 as Area, areaType)
                    else -> onSelect(p1 as SearchType, areaType)
            }
        }
    }
