/*
 * Compile-time string constants for the destination search field, section titles, sub-section bar
 * and items, the current-location and recent-search buttons, and the keyword search field and
 * suggestions; as const val, each is inlined wherever it is used.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object AreaListSearchTag {
    const val DESTINATION_SEARCH_INPUT_TEXT_FIELD = "destinationSearchInputTextField"
    /**
     * Braced parts such as {Title}, {Item}, {content} and {Suggestion} are plain literal text, and
     * nothing in this object fills them in.
     */
    const val DESTINATION_SECTION_TITLE_TEXT = "destinationSection{Title}Text"
    const val DESTINATION_SECTION_SUB_TITLE_BAR = "destinationSectionSubTitleBar"
    const val DESTINATION_SECTION_SUB_CLOSE_BUTTON = "destinationSectionSubCloseButton"
    /**
     * The value reads destinationSubSection, while the constant name has SECTION_SUB, so search by
     * the value when tracing a node.
     */
    const val DESTINATION_SECTION_SUB_ITEM_BUTTON = "destinationSubSection{Item}Button"
    const val DESTINATION_SECTION_ITEM_BUTTON = "destinationSection{Item}Button"
    const val DESTINATION_CURRENT_LOCATION_BUTTON = "destinationCurrentLocationButton"
    const val DESTINATION_RECENT_SEARCH_ITEM_BUTTON = "destinationRecentSearchItemButton{content}"
    const val KEYWORD_SEARCH_INPUT_TEXT_FIELD = "keywordSearchInputTextField"
    const val KEYWORD_SEARCH_SUGGESTION_ITEM = "keywordSearch{Suggestion}Item"
}
