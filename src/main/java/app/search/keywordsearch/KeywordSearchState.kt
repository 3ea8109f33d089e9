/*
 * Screen state: loading flag, a data payload such as histories or suggestions, and an error.
 */
package app.search.keywordsearch

import jp.co.valvilio.travel.andro.common.error.TravelError

internal data class KeywordSearchState(
    val loading: Boolean = false,
    val data: DataState? = null,
    val error: TravelError? = null,
) {
    override fun toString(): String = "ViewState(loading=$loading, data=$data, error=$error)"
}
