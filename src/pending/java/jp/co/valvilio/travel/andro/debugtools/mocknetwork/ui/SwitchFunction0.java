/*
 * Holds no state besides kind. On invoke it calls the lambda$1 helper of
 * ComposableSingletons$MockNetworkDetailKt$3 for kind 0, or that of $4 for any other kind.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import kotlin.jvm.functions.Function0;

// No-argument lambda whose body is selected by kind.
public final class SwitchFunction0 implements Function0 {
  public final int kind;

  public SwitchFunction0(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    int k = kind;
    switch (k) {
      case 0: return ComposableSingletons$MockNetworkDetailKt$3.lambda_2$lambda$1();
      default: return ComposableSingletons$MockNetworkDetailKt$4.lambda_2$lambda$1();
    }
  }
}
