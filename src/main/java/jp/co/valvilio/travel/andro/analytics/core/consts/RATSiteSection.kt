/*
 * Site-section strings in capitalised camel case, with an empty value first.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object RATSiteSection {
    const val EMPTY = ""
    const val TOP = "Top"
    const val SUB_TOP = "SubTop"
    const val CONTENTS = "Contents"
    const val DATED_LIST = "DatedList"
    const val UNDATED_LIST = "UndatedList"
    const val RESERVE = "Reserve"
    /**
     * This value extends Reserve, so a prefix check on Reserve matches both sections.
     */
    const val RESERVE_COMP = "ReserveComp"
    const val ACCOUNT = "Account"
    const val PRODUCT = "Product"
    const val SEARCH = "Search"
}
