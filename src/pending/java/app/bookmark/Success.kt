/*
 * Declares Success, a BookmarkAction carrying its id as a SingleEvent.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

internal data class Success(val id: SingleEvent) : BookmarkAction
