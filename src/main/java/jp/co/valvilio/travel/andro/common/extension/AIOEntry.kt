/*
 * Each entry carries a fixed lId string identifier.
 */
package jp.co.valvilio.travel.andro.common.extension

enum class AIOEntry(val lId: String) {

    TOP_ICON("app_top_icon"),

    TOP_SEARCH_BAR("app_top_searchBar")
}
