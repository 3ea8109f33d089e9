/*
 * Saves the progress of a suspended ReceiptService.fetchQrCode call. On resume, invokeSuspend
 * stores the result, flags label and calls fetchQrCode again with null arguments and this object,
 * so that call reads its progress and saved values from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [ReceiptService.fetchQrCode]. */
class ReservationContinuation(
    val owner: ReceiptService,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var state: Int = 0
    var tag: String? = null
    var pending: Any? = null
    var first: Any? = null
    var key: String? = null
    var second: Serializable? = null
    var third: Any? = null
    var fourth: Any? = null
    var previous: ReservationContinuation? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        this.result = result.value
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        owner.fetchQrCode(null, null, null, null, null, null, this)
    }
}
