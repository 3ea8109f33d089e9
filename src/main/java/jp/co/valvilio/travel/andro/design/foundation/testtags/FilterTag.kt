/*
 * String constants for the filter panel's clear and confirm buttons, group and item names,
 * see-more button and price range controls.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object FilterTag {

    const val FILTER_CLEAR_BUTTON = "filterClearButton"

    const val FILTER_CONFIRM_BUTTON = "filterConfirmButton"

    /**
     * The {Name} part is literal text, and because the sub-filter value starts with subFilter, a
     * case-sensitive filter prefix match skips it.
     */
    const val FILTER_GROUP_NAME_TEXT = "filterGroup{Name}Text"

    const val FILTER_NAME_TEXT = "filter{Name}Text"

    const val FILTER_SUB_NAME_TEXT = "subFilter{Name}Text"

    const val FILTER_SEE_MORE_BUTTON = "filterSeeMoreButton"

    const val FILTER_PRICE_RANGE_SLIDER = "filterPriceRangeSlider"

    const val FILTER_PRICE_RANGE_SECTION = "filterPriceRangeSection"

    const val FILTER_LOWER_PRICE_TEXT_FIELD = "filterLowerPriceTextField"

    const val FILTER_UPPER_PRICE_TEXT_FIELD = "filterUpperPriceTextField"
}
