/*
 * Declares Failed, a BookmarkAction carrying its error as a SingleEvent.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

internal data class Failed(val error: SingleEvent) : BookmarkAction
