package app.cancelcharge

/** Declared nowhere in the tree; written from CancelFeeMapper and PriceContent: which cancel-fee row the confirm screen shows. */
enum class CancelFeeState { NO_CANCELLATION_FEE, MULTIPLE_RATE, WITH_PERCENT, WITH_CHARGE }
