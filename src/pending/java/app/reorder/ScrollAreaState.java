/*
 * Final, concrete scroll-area state with no behavior of its own. Its single constructor passes all
 * eight arguments, unchanged and in order, to ScrollAreaStateBase, so everything it does comes
 * from that base class.
 */
package app.reorder;

import androidx.compose.runtime.x1_2;

import direction.LayoutDirection;

import area.AreaItemLambda;
import scope.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class ScrollAreaState extends ScrollAreaStateBase {
   public ScrollAreaState(AreaItemLambda controller, CoroutineScope scope, x1_2 state, float padding, AbsolutePixelPadding edgePadding, ReviewListKeys autoScrollMultiplier, LayoutDirection layoutDirection, Function2 scrollBy) {
      super(controller, scope, state, padding, edgePadding, autoScrollMultiplier, layoutDirection, scrollBy);
   }
}
