/*
 * Successful PreviewState carrying a SingleEvent, keeping the default data class toString.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Success(val providerId: SingleEvent) : PreviewState
