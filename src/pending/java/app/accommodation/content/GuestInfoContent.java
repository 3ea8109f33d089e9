/*
 * Renders GuestInformationScreens.GuestInformation with a fixed list of two GuestNumDetail entries
 * passed through g2_2.c0. GuestInfoComposables wraps the shared instance as its contentLambda, and
 * GuestInfoSurface draws it.
 */
package app.accommodation.content;

import app.booking.model.GuestNumDetail;

import com.google.android.gms.internal.measurement.g2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class GuestInfoContent implements Function2 {
  public static final GuestInfoContent instance = new GuestInfoContent();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Only changed & 11 == 2 reaches F(); a true result runs V() and returns before anything is
    // drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // The two entries, built from (5, 224) and (3, 124), are created again on every call that is
    // not skipped, in the order shown.
    GuestInformationScreens.GuestInformation(
        g2_2.c0(
            CollectionsKt.listOf(
                new GuestNumDetail[] {new GuestNumDetail(5, 224), new GuestNumDetail(3, 124)})),
        null,
        composer,
        0,
        2);
  }
}
