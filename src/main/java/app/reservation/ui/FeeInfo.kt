package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its implementations (DefaultFeeInfo, AnnotatedFeeInfo) and readers
 * (CancelPolicyList, the cancel-policy sheet's fee info): the fee's note shown above the cancel policies. The code
 * names it BookmarkLoadedState, BookingLoadedState and CancelFeeItem too.
 */
sealed interface FeeInfo
