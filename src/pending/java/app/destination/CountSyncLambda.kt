/*
 * Hands the int state's current value, with f_2.h(7, null), to the pager state's f.
 */
package app.destination

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.animation.f_2

class CountSyncLambda(
  private val source: PagerState,
  private val state: MutableIntState
) {
  suspend fun run() {
    val currentPage = state.intValue
    source.f(currentPage, f_2.h(7, null))
  }
}
