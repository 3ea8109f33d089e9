/*
 * Pairs a standalone filter with its selected flag and works out the chip label once, when the
 * object is built.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.BaseFilter

/**
 * 選択可能なフィルターチップのモデルデータ
 */
data class SelectableFilterChip(
    val baseFilter: BaseFilter.Filter.Standalone,
    val selected: Boolean,
) {
    /**
     * This is declared in the class body, so it is not part of equals, hashCode, toString or
     * componentN. copy() still recomputes it because copy calls the constructor.
     */
    val chipLabel: MessageConstructable = when (baseFilter) {
        is BaseFilter.Filter.Standalone.Generic -> {
            // A Generic filter whose (searchParam, searchValue) pair is a key of
            // iconResourceByCondition gets the mapped string resource. Any other Generic filter
            // falls back to its own name as a constant.
            val key = baseFilter.searchParam to baseFilter.searchValue
            if (key in iconResourceByCondition.keys) {
                val iconNumber = iconResourceByCondition[key]!!
                MessageConstructable.Resource.StringResource(iconNumber)
            } else {
                MessageConstructable.StringConstant(baseFilter.name)
            }
        }

        is BaseFilter.Filter.Standalone.PriceRange -> {
            // Price range chips get no resource lookup here, only a fixed constant label.
            MessageConstructable.StringConstant("")
        }
    }
}
