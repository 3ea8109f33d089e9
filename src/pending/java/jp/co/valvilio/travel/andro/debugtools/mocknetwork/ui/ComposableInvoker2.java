/*
 * Adapts a composable call to Function2. invoke takes a Composer and a boxed int change mask and
 * passes them, with the stored flag and value, to a status indicator or a transparent status bar
 * effect, picked by kind.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.StatusBarUtilKt;

import kotlin.jvm.functions.Function2;

// Composable lambda whose body is selected by kind.
public final class ComposableInvoker2 implements Function2 {
  public final int kind;

  public final boolean flag;

  public final int value;

  public ComposableInvoker2(int value, boolean flag, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int k = kind;
    Composer composer = (Composer) p1;
    // Unboxing p2 throws NullPointerException if it is null.
    int changed = (Integer) p2;
    switch (k) {
      case 0: return CommonComponentKt.StatusIndicator(flag, value, composer, changed);
      default: return StatusBarUtilKt.TransparentStatusBarEffect(flag, value, composer, changed);
    }
  }
}
