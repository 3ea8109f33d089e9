/*
 * Encodes an area through the owning database's area-history adapter and hands the result to the
 * statement's b at index 0.
 */
package app.search2

import jp.co.valvilio.travel.andro.search.data.Area

internal class AreaQuery(
	private val owner:SearchDatabase,
	private val area:Area,
	private val mode:Int
):(E4.h_2) -> Unit {
	override fun invoke(
		statement:E4.h_2
	) = when(mode){
		0 -> statement.b(0, owner.areaHistoryAdapter.areaAdapter.encode(area))
		else -> statement.b(0, owner.areaHistoryAdapter.areaAdapter.encode(area))
	}
}
