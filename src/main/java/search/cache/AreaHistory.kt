package search.cache

import app.cash.sqldelight.ColumnAdapter
import jp.co.valvilio.travel.andro.search.data.Area

/**
 * A row of AreaHistory: an area the user searched, newest with the highest id.
 */
data class AreaHistory(
    val id: Long,
    val area: Area,
) {
    class Adapter(
        val areaAdapter: ColumnAdapter<Area, String>,
    )
}
