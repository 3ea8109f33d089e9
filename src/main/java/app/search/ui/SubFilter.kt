package app.search.ui

import jp.co.valvilio.travel.andro.search.data.BaseFilter

/**
 * A filter with one choice among its options (written from its caller, SubFilterRow): the chip
 * whose value equals [selectedValue] is shown selected, and a tap sends the option under [param].
 */
data class SubFilter(
    val displayName: String,
    val param: String,
    val options: List<BaseFilter.Filter>,
    val selectedValue: String?,
)
