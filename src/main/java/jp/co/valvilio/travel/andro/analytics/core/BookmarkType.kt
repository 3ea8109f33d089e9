/*
 * Kinds of bookmarked item, written in lowercase by toString for use in ids.
 */
package jp.co.valvilio.travel.andro.analytics.core

enum class BookmarkType {
    PROVIDER,
    PLAN,
    ;

    override fun toString(): String {
        return name.lowercase()
    }
}
