/*
 * Pairs a captured callback with either a String or a Context. On invoke it forwards both, plus
 * the single argument, to a handler chosen by kind. The constructor used fixes kind, so the cast
 * of arg in invoke matches what was stored.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

// One-argument lambda over a captured argument and callback, selected by kind.
public final class ArgFunction1 implements Function1 {
  public final int kind;

  public final Object arg;

  public final Function1 callback;

  /**
   * Setting kind 1 routes invoke to PickerJsonDisplay, with arg cast to Context and p1 cast to
   * Uri.
   */
  public ArgFunction1(Context arg, Function1 callback) {
    this.kind = 1;
    this.arg = arg;
    this.callback = callback;
  }

  /**
   * Setting kind 0 makes invoke cast arg to String and p1 to Boolean for the EditableJsonDisplay
   * handler.
   */
  public ArgFunction1(Function1 callback, String arg) {
    this.kind = 0;
    this.callback = callback;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p1) {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkDetailKt$EditableJsonDisplay$1.EditableJsonDisplay$lambda$1$lambda$0(callback, (String) arg, (Boolean) p1);
      default: return MockNetworkDetailKt.PickerJsonDisplay$lambda$2$lambda$1((Context) arg, callback, (Uri) p1);
    }
  }
}
