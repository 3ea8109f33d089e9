/*
 * List state that carries the loaded coupon list, with elements of any type.
 */
package app.provider

data class Loaded(val yadoCouponList: List<*>) : CouponListState
