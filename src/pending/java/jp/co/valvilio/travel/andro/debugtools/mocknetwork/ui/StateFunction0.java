/*
 * Wraps one l0_2 state as a no-argument function; invoke passes the state to one of five handlers
 * chosen by kind. The handlers span the collapsible request body card, EditableJsonDisplay,
 * StatusCodeSelector and renderPrettyJson.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function0;

// No-argument lambda over a captured state, selected by kind.
public final class StateFunction0 implements Function0 {
  public final int kind;

  public final l0_2 state;

  public StateFunction0(l0_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkDetailKt$CollapsibleRequestBodyCard$2.CollapsibleRequestBodyCard$lambda$0(state);
      case 1: return MockNetworkDetailKt$EditableJsonDisplay$1.EditableJsonDisplay$lambda$2(state);
      // Kinds 2 and 3 both go to StatusCodeSelector but call its lambda$2 and lambda$1
      // respectively.
      case 2: return MockNetworkDetailKt$StatusCodeSelector$1.StatusCodeSelector$lambda$2(state);
      case 3: return MockNetworkDetailKt$StatusCodeSelector$1.StatusCodeSelector$lambda$1(state);
      // Kind 4, and any value beyond the listed cases, reaches renderPrettyJson.
      default: return MockNetworkDetailKt.renderPrettyJson$lambda$0(state);
    }
  }
}
