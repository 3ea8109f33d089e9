/*
 * Returns, without taking an argument, either a dialog callback result or the serializer of one
 * Environment variant, chosen by kind.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambda bodies chosen by kind.
public final class EnvironmentValueSupplier implements Function0<Object> {
  public final int kind;

  public EnvironmentValueSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return ComposableSingletons$EnvironmentDropDownKt$3.onDismiss();
      case 1: return ComposableSingletons$EnvironmentDropDownKt$3.onConfirm();
      // Kinds 2 to 7 map one-to-one onto the six Environment variants in alphabetical order.
      case 2: return Environment.Local.createSerializer();
      case 3: return Environment.PreProd.createSerializer();
      case 4: return Environment.Production.createSerializer();
      case 5: return Environment.ProductionDebug.createSerializer();
      case 6: return Environment.QA.createSerializer();
      // Kind 7, and any other unlisted value including negatives, yields the Staging serializer.
      default: return Environment.Staging.createSerializer();
    }
  }
}
