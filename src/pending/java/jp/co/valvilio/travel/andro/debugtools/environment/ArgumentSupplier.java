package jp.co.valvilio.travel.andro.debugtools.environment;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several lambda bodies chosen by kind, using the captured argument.
public final class ArgumentSupplier implements Function0<Object> {
  public final Object argument;
  public final int kind;

  public ArgumentSupplier(Object argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // The argument's required type depends on kind: a Function1 for 0 and an l0_2 otherwise. A
    // mismatch throws ClassCastException.
    switch (kind) {
      case 0: return EnvironmentDropDownKt$EnvDropDown$1$2.dismissMenu((Function1)argument);
      default: return EnvironmentDropDownKt.dismissAlertDialog((l0_2)argument);
    }
  }
}
