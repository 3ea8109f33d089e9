/*
 * Works as a one-argument function with no captured state; kind picks one of eight handlers.
 * invoke casts p1 to the type that handler expects (Boolean, MockNetworkEvent, Integer, String or
 * MockNetworkItem) and returns the handler's result.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import kotlin.jvm.functions.Function1;

// One-argument lambda whose body is selected by kind.
public final class SwitchFunction1 implements Function1 {
  public final int kind;

  public SwitchFunction1(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1) {
    int k = kind;
    switch (k) {
      case 0: return ComposableSingletons$CommonComponentKt$1.lambda_2$lambda$1$lambda$0((Boolean) p1);
      case 1: return ComposableSingletons$MockNetworkDetailKt$3.lambda_1$lambda$0((MockNetworkEvent) p1);
      case 2: return ComposableSingletons$MockNetworkDetailKt$4.lambda_1$lambda$0((Integer) p1);
      case 3: return ComposableSingletons$MockNetworkDetailKt$6.lambda_2$lambda$1$lambda$0$lambda$0((String) p1);
      // Kinds 1 and 4 both take a MockNetworkEvent; kind 1 goes to a detail singleton and kind 4
      // to the list's MockItemList.
      case 4: return MockNetworkListKt.MockItemList$lambda$0((MockNetworkEvent) p1);
      case 5: return MockNetworkListKt.lambda_2$lambda$1((MockNetworkItem) p1);
      case 6: return MockNetworkListKt.lambda_3$lambda$2((MockNetworkItem) p1);
      // Kinds 5, 6 and 7, plus any out-of-range value, take a MockNetworkItem; a p1 of another
      // type throws ClassCastException.
      default: return MockNetworkListKt.lambda_4$lambda$3((MockNetworkItem) p1);
    }
  }
}
