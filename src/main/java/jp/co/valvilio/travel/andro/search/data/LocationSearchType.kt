/*
 * Location search modes, each pairing a display string resource with the integer kept in dbValue.
 */
package jp.co.valvilio.travel.andro.search.data

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R

enum class LocationSearchType(@StringRes val label: Int, val dbValue: Int) {
    NORMAL(R.string.search_keyword_search, 0),
    MAP_SEARCH_AREA(R.string.search_keyword_map_area, 1);
}
