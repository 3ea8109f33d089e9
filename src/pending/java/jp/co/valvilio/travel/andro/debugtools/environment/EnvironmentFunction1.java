/*
 * Routes one argument either to dropdown callbacks or to data-store creation, casting it to the
 * type each target expects.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

import W1.b_2;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies chosen by kind.
public final class EnvironmentFunction1 implements Function1<Object, Object> {
  public final int kind;

  public EnvironmentFunction1(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    // A value of the wrong type for the chosen kind fails with ClassCastException.
    switch (kind) {
      case 0: return ComposableSingletons$EnvironmentDropDownKt$1.onEnvironmentSelected((Environment)value);
      case 1: return ComposableSingletons$EnvironmentDropDownKt$1.onExpandedChange((Boolean)value);
      case 2: return EnvironmentDropDownKt$EnvDropDown$1$2.ignoreTextChange((String)value);
      // Any kind other than 0, 1 or 2, including negatives, falls through to this case.
      default: return EnvironmentDataStoreModule.createDataStore((b_2)value);
    }
  }
}
