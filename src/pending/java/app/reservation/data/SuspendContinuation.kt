/*
 * Holds the saved state of a suspended cancelReservation call on a MultiRoleHolder and re-enters
 * that call when the coroutine resumes. The saved fields and the label carry values across
 * suspension points. invokeSuspend stores the result, marks the label, and calls cancelReservation
 * again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import app.data.MultiRoleHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
	val holder: MultiRoleHolder,
	continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
	var savedFirst: Any? = null
	var savedSecond: Any? = null
	var savedThird: Any? = null
	var savedFourth: Any? = null
	var savedFifth: Any? = null
	var savedContinuation: SuspendContinuation? = null
	var savedText: String? = null
	var savedOtherText: String? = null
	var savedNumber: Int = 0
	var result: Any? = null
	var label: Int = 0

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The sign bit tells the callee that this call resumes an earlier suspension
		this.label = this.label or Int.MIN_VALUE
		return this.holder.cancelReservation(null, null, null, null, null, this)
	}
}
