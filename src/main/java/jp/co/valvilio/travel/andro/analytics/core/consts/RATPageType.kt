/*
 * Page-type values in lowercase snake_case, unlike the capitalised page names and site sections.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object RATPageType {
    const val SHOP_ITEM = "shop_item"
    const val CART_CHECKOUT = "cart_checkout"
    const val CART_MODIFY = "cart_modify"
    const val TOP = "top"
    const val SEARCH = "search"
}
