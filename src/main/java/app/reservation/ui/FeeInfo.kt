package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its implementation (DefaultFeeInfo) and its reader (the
 * cancel-policy sheet's fee info, bookmarkState): the fee's note shown above the cancel policies.
 */
interface FeeInfo
