package app.provider

import androidx.compose.runtime.MutableState

/**
 * One class backs many state actions, and type selects what is written. The written value is
 * false, true, null, Int 0, or the negation of the current value.
 */
class StateToggleAction(
  val isUserScrolling: MutableState<Any?>,
  val type: Int
) : Function0<Unit> {

  override fun invoke() {
    when (this.type) {
      12 -> {
        isUserScrolling.value = false
      }
      0 -> {
        isUserScrolling.value = false
      }
      1 -> {
        isUserScrolling.value = true
      }
      26 -> {
        isUserScrolling.value = false
      }
      27 -> {
        isUserScrolling.value = false
      }
      28 -> {
        isUserScrolling.value = false
      }
      18 -> {
        isUserScrolling.value = null
      }
      8, 13 -> {
        isUserScrolling.value = true
      }
      20 -> {
        isUserScrolling.value = true
      }
      21 -> {
        isUserScrolling.value = true
      }
      22 -> {
        isUserScrolling.value = true
      }
      23 -> {
        isUserScrolling.value = true
      }
      6 -> {
        // Every negating branch (4, 5, 6, 7, 9, 10, 11, 14, 15, 19, 24) needs the current value to
        // be a non-null Boolean. After type 16 or 18 (null) or 17 (0), a negation throws.
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      5 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      16 -> {
        isUserScrolling.value = null
      }
      17 -> {
        // This stores an Int, not a Boolean.
        isUserScrolling.value = 0
      }
      7 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      11 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      10 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      3 -> {
        isUserScrolling.value = true
      }
      4 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      2 -> {
        isUserScrolling.value = true
      }
      9 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      15 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      14 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      25 -> {
        isUserScrolling.value = false
      }
      19 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      24 -> {
        isUserScrolling.value = !(this.isUserScrolling.value as Boolean)
      }
      else -> {
        // Any type not listed, including negative values, writes false.
        isUserScrolling.value = false
      }
    }
  }
}
