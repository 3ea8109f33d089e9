/*
 * Failed bookmark removal state carrying its error as a SingleEvent, labelled Failed in toString.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class BookmarkActionRemoveFailed(
    val error: SingleEvent<*>
) : BookmarkActionState {
    override fun toString(): String = "Failed(error=$error)"
}
