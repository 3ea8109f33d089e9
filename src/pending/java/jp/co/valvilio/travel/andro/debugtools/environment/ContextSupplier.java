package jp.co.valvilio.travel.andro.debugtools.environment;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several lambda bodies chosen by kind, using the captured context.
public final class ContextSupplier implements Function0<Object> {
  public final Context context;
  public final int kind;

  public ContextSupplier(Context context, int kind) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 reads the preferences file. Every other kind, negatives included, restarts the
    // app with the captured context.
    switch (kind) {
      case 0: return EnvironmentDataStoreModule.preferencesFile(context);
      default: return EnvironmentDropDownKt.restartApp(context);
    }
  }
}
