/*
 * Fixed analytics event-name strings, kept as compile-time constants so they can serve wherever a
 * constant string is required.
 */
package jp.co.valvilio.travel.andro.analytics.core.consts

object FirebaseEventName {
    const val FIREBASE_VIEW_ITEM = "view_item"
    const val FIREBASE_VIEW_PROMOTION = "view_promotion"
    const val FIREBASE_PURCHASE = "purchase"
    const val FIREBASE_ADD_TO_WISHLIST = "add_to_wishlist"
    const val FIREBASE_REMOVE_FROM_WISHLIST = "remove_from_wishlist"
    /**
     * The plan-list pair follows the wishlist pair's add/remove naming.
     */
    const val FIREBASE_ADD_TO_PLANLIST = "add_to_planlist"
    const val FIREBASE_REMOVE_FROM_PLANLIST = "remove_from_planlist"
}
