/*
 * Bookmark add or remove actions, written in lowercase when used in strings.
 */
package jp.co.valvilio.travel.andro.analytics.core

enum class BookmarkActionType {

    // Add bookmark
    ADD,

    // Remove bookmark
    REMOVE,
    ;

    override fun toString(): String {
        return name.lowercase()
    }
}
