package app.provider

import app.ui2.CancellableStatus
import app.ui2.Future
import app.ui2.NowStatus
import app.ui2.StatusHolder
import provider.data.PenaltyType

/**
 * A penalty's status as the policy texts show it (written from its callers in CancelPolicyScreens.kt; the
 * first commit's PlanConverters.toLightPolicy, which stays out, maps the same way under its other names):
 * free, with a charge, not cancellable; now or later.
 */
fun PenaltyType.toBookingStatus(isNow: Boolean): StatusHolder = when (this) {
    PenaltyType.NO_PENALTY -> CancellableStatus.CancellableForFree
    PenaltyType.PARTIAL_PENALTY -> CancellableStatus.CancellableWithFee
    PenaltyType.FULL_PENALTY -> CancellableStatus.NotCancellable
}.let { if (isNow) NowStatus(it) else Future(it) }
