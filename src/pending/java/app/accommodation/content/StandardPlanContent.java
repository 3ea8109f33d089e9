/*
 * Renders PlanInformationKt.PlanInformation for a fixed PlanInfo with id 1, a literal name and
 * description, and a null last field. The second argument is built from an empty list passed
 * through g2_2.c0. StandardPlanComposables wraps the shared instance as its contentLambda.
 */
package app.accommodation.content;

import app.booking.model.PlanInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class StandardPlanContent implements Function2 {
  public static final StandardPlanContent instance = new StandardPlanContent();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Only changed & 11 == 2 reaches F(); if it is true, V() runs and the plan is not drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // A new PlanInfo and a new wrapped empty list are created on every call that passes the skip
    // test.
    PlanInformationKt.PlanInformation(
        new PlanInfo(
            1,
            "スタンダードプラン",
            "朝食付きのスタンダードプランです。ゆっくりとお過ごしください。",
            null),
        g2_2.c0(CollectionsKt.emptyList()),
        null,
        composer,
        72,
        4);
  }
}
