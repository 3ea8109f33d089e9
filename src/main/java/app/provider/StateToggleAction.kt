/*
 * A no-argument action that writes once to one shared MutableState, choosing the write by the type
 * code given at construction. Some codes set false, some set true, two set null, one sets 0, and
 * the rest flip the current Boolean. Any unlisted code, for example 29 or -1, falls back to false.
 */
package app.provider

import androidx.compose.runtime.MutableState

class StateToggleAction(
  val state: MutableState<Any?>,
  val type: Int
) : Function0<Unit> {

  /**
   * Setting codes give the same result however often they run, while toggle codes alternate it:
   * true, then false, then true.
   */
  override fun invoke() {
    when (this.type) {
      12 -> {
        state.value = false
      }
      0 -> {
        state.value = false
      }
      1 -> {
        state.value = true
      }
      26 -> {
        state.value = false
      }
      27 -> {
        state.value = false
      }
      28 -> {
        state.value = false
      }
      18 -> {
        state.value = null
      }
      8, 13 -> {
        state.value = true
      }
      20 -> {
        state.value = true
      }
      21 -> {
        state.value = true
      }
      22 -> {
        state.value = true
      }
      23 -> {
        state.value = true
      }
      // Toggle codes cast the current value to Boolean, so the state must already hold a non-null
      // Boolean; null or an Int such as 0 makes the cast throw.
      6 -> {
        state.value = !(this.state.value as Boolean)
      }
      5 -> {
        state.value = !(this.state.value as Boolean)
      }
      16 -> {
        state.value = null
      }
      17 -> {
        // Code 17 stores an Int, so a later toggle on the same state would fail the Boolean cast.
        state.value = 0
      }
      7 -> {
        state.value = !(this.state.value as Boolean)
      }
      11 -> {
        state.value = !(this.state.value as Boolean)
      }
      10 -> {
        state.value = !(this.state.value as Boolean)
      }
      3 -> {
        state.value = true
      }
      4 -> {
        state.value = !(this.state.value as Boolean)
      }
      2 -> {
        state.value = true
      }
      9 -> {
        state.value = !(this.state.value as Boolean)
      }
      15 -> {
        state.value = !(this.state.value as Boolean)
      }
      14 -> {
        state.value = !(this.state.value as Boolean)
      }
      25 -> {
        state.value = false
      }
      19 -> {
        state.value = !(this.state.value as Boolean)
      }
      24 -> {
        state.value = !(this.state.value as Boolean)
      }
      else -> {
        state.value = false
      }
    }
  }
}
