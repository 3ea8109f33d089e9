/*
 * Holds a label, a click callback and an int bits value. When called as a composable with a
 * Composer and change mask, it renders the JSON card header for kind 0 or the JSON display card
 * for any other kind.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda whose body is selected by kind.
public final class LabeledComposable2 implements Function2 {
  public final int kind;

  public final String label;

  public final Function0 onClick;

  /**
   * Passed to the render call ahead of the Composer, separately from the change mask that arrives
   * as p2.
   */
  public final int bits;

  public LabeledComposable2(String label, Function0 onClick, int bits, int kind) {
    this.kind = kind;
    this.label = label;
    this.onClick = onClick;
    this.bits = bits;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int k = kind;
    Composer composer = (Composer) p1;
    int changed = (Integer) p2;
    switch (k) {
      case 0: return MockNetworkDetailKt.renderJsonCardHeader(label, onClick, bits, composer, changed);
      default: return MockNetworkDetailKt.renderJsonDisplayCard(label, onClick, bits, composer, changed);
    }
  }
}
