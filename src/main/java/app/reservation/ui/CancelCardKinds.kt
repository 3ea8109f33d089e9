package app.reservation.ui

import app.ui2.CancellableStatus

/**
 * Declared nowhere in the tree; written from its callers (CancelPolicyUiMapper, CancelPolicyContent, CancelChargeFormatter):
 * a cancel card's colour. The first three are the statuses' colours (CancellableStatus.type), Grey a card without one;
 * CancelPolicyContent switches on these ordinals.
 */
enum class BookmarkCardColor {
    Green, Yellow, Red, Grey;

    /** The status this colour stands for; Grey has none. */
    fun toStatusColor(): CancellableStatus? = CancellableStatus.entries.find { it.type == this }
}

/** Declared nowhere; written from CancelPolicyUiMapper: a card's period is running, still to come, or past. */
enum class BookmarkCancelStatus { Active, Inactive, Disabled }

/** Declared nowhere; written from CancelPolicyUiMapper: where now falls against the cancel periods. */
enum class ActiveStatusType { NOW_DATE_BEFORE_CANCEL_POLICY, NOW_DATE_DURING_CANCEL_POLICY, NOW_DATE_AFTER_CANCEL_POLICY }
