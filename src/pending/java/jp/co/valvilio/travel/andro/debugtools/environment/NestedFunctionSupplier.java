package jp.co.valvilio.travel.andro.debugtools.environment;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambda bodies chosen by kind, using the captured function.
public final class NestedFunctionSupplier implements Function0<Object> {
  public final Function0 function;
  public final int kind;

  public NestedFunctionSupplier(Function0 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 route the captured function to confirm and dismiss. Any other value passes it
    // to invokeDismissRequest.
    switch (kind) {
      case 0: return EnvironmentDropDownKt$RestartAlertDialog$2.confirm(function);
      case 1: return EnvironmentDropDownKt$RestartAlertDialog$3.dismiss(function);
      default: return EnvironmentDropDownKt.invokeDismissRequest(function);
    }
  }
}
