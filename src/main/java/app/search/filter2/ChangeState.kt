/*
 * Toggles one filter; currentState is true while it is selected.
 */
package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter

data class ChangeState(
    val baseFilter: BaseFilter.Filter,
    val currentState: Boolean,
) : FilterCommand
