/*
 * Wraps a fee text string as a FeeInfo value with data-class equality.
 */
package app.reservation.ui

data class DefaultFeeInfo(val text: String) : FeeInfo
