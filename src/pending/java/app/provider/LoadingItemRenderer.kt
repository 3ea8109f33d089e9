/*
 * Lazy-list item content that draws the loading view, skipping the work on recomposition when
 * nothing it depends on has changed.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

object LoadingItemRenderer : Function3<LazyItemScope,Composer,Int,Unit> {
  override fun invoke(receiver: LazyItemScope, p1: Composer, p2: Int) {
    // If the caller left the receiver's change bits unset, the composer is asked whether the scope
    // changed: 4 means changed, 2 means unchanged.
    val changed = if ((p2 and 0xe) == 0) p2 or (if (p1.changed(receiver)) 4 else 2) else p2
    // Nothing changed since the last composition
    if ((changed and 0x5b) == 18 && p1.skipping) {
      p1.skipToGroupEnd()
      return
    }
    BookingComponents.ShowLoadingView(LazyItemScope.c(receiver), 0.0f, p1, 0, 2)
  }
}
