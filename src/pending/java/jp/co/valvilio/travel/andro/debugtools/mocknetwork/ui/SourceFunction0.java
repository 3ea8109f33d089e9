/*
 * Stores one untyped source and, on invoke, casts it according to kind: kind 0 treats it as a
 * Function1 for the list screen callback, and any other kind as an l_2 for PickerJsonDisplay.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import e.l_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// No-argument lambda over a captured source, selected by kind.
public final class SourceFunction0 implements Function0 {
  public final int kind;

  public final Object source;

  /**
   * Callers must pair kind with a matching source, or invoke throws ClassCastException.
   */
  public SourceFunction0(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkListKt$MockNetworkListScreen$1$1.invokeCallback((Function1) source);
      default: return MockNetworkDetailKt.PickerJsonDisplay$lambda$0((l_2) source);
    }
  }
}
