package app.ui2

import app.reservation.ui.BookmarkCardColor

/**
 * A cancel-policy card's kind (written from CancelPolicyKt's colour rules and Future): a policy
 * with no status, or one holding its cancellable status, in force now or later.
 */
sealed interface CancelPolicyType

/** A policy without a status: neutral colours throughout. */
data object NoStatusType : CancelPolicyType

/** A policy with a cancellable status. */
sealed interface StatusHolder : CancelPolicyType {
    val status: CancellableStatus
}

/** The policy in force now: its status tints the card's background. */
data class NowStatus(override val status: CancellableStatus) : StatusHolder

/** Whether a booking can be cancelled, and at what charge; [type] is its cancel card colour (the code's PolicyStatus.type). */
enum class CancellableStatus(val type: BookmarkCardColor) {
    CancellableForFree(BookmarkCardColor.Green), CancellableWithFee(BookmarkCardColor.Yellow), NotCancellable(BookmarkCardColor.Red)
}

/** Where the card's timeline line runs; the code's callers pass their CancelPolicyAction here. */
typealias DottedLines = CancelPolicyAction
