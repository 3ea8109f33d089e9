/*
 * Holds one callback for each integer kind. Each call casts its argument to the type that kind
 * expects, so an argument of the wrong type throws ClassCastException. Kind 28 formats a car
 * option label, and every other kind returns false or Unit.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.reservation.data.CarOptions
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse
import navargs.DefaultWebViewData

class CallbackAdapter2(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    // Most kinds are no-op callbacks that only check the argument's type
    return when (kind) {
      // These kinds answer false after the cast.
      1, 3, 7, 10, 11, 12, 13, 14, 27 -> {
        value as X.t5_2
        false
      }
      5, 8 -> {
        value as CouponResponse.CouponDetail
        Unit
      }
      6, 9, 15, 17, 19, 21, 25 -> {
        value as Boolean
        Unit
      }
      24 -> {
        value as BookingEvent
        Unit
      }
      26 -> {
        value as DefaultWebViewData
        Unit
      }
      28 -> {
        val options = value as CarOptions
        val optionNum = options.optionNum
        // A null optionNum becomes -1 and is treated like zero, so only the name is returned. An
        // option named Seat with optionNum 2 gives Seat×2, using the multiplication sign.
        if ((optionNum ?: -1) > 0) {
          options.optionName + "\u00d7" + options.optionNum
        } else {
          options.optionName
        }
      }
      else -> {
        value as String
        Unit
      }
    }
  }
}
