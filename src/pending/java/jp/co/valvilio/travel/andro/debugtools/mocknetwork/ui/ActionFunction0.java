/*
 * Wraps a no-argument action as a Function0 and, on invoke, hands it to one of two handlers picked
 * by kind.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import kotlin.jvm.functions.Function0;

// No-argument lambda wrapping an action, selected by kind.
public final class ActionFunction0 implements Function0 {
  public final int kind;

  public final Function0 action;

  public ActionFunction0(Function0 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkDetailKt$JsonTopBar$3.JsonTopBar$lambda$3(action);
      // Every kind other than 0, negatives included, lands here, so only kind 0 reaches the
      // JsonTopBar handler.
      default: return MockNetworkDetailKt.invokeAction(action);
    }
  }
}
