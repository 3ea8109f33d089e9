/*
 * Carries ReceiptService.issueReceipt's inputs, saved text and number locals, the delivered result
 * and a step label, linked to the parent continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State kept while ReceiptService.issueReceipt is suspended.
class IssueReceiptContinuation(val owner: ReceiptService, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
		var couponId: Any? = null

		var event: Any? = null

		var category: Any? = null

		var sessionToken: Any? = null

		var applicationSource: Any? = null

		var savedContinuation: IssueReceiptContinuation? = null

		var savedText: String? = null

		var savedOtherText: String? = null

		var savedNumber: Int = 0

		var result: Any? = null

		var label: Int = 0

		/**
		 * Stores the Result, sets label's sign bit and calls issueReceipt again with null inputs
		 * plus this object.
		 */
		public override fun invokeSuspend(result: Result<Any?>): Any? {
			this.result = result
			label = label or Int.MIN_VALUE
			return owner.issueReceipt(null, null, null, null, this)
		}
	}
