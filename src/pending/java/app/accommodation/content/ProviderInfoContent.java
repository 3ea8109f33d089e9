/*
 * Renders ProviderInformationKt.ProviderInformation from literal values: a photo address, a
 * facility name, two date strings, three time strings and a trailing null. ProviderInfoComposables
 * wraps the shared instance as its contentLambda.
 */
package app.accommodation.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderInfoContent implements Function2 {
  public static final ProviderInfoContent instance = new ProviderInfoContent();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Only changed & 11 == 2 reaches F(); if it is true, V() runs and nothing is drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // Every input is a literal, so each call that is not skipped renders identical content; the
    // seven strings must stay in the order ProviderInformation expects.
    ProviderInformationKt.ProviderInformation(
        "https://photo.travel.example/photo/123456789/12345/12345678901234567890_1.jpg",
        "サンプル宿泊施設",
        "2024年7月20日 (土)",
        "2024年7月21日 (日)",
        "15:00",
        "23:00",
        "11:00",
        null,
        composer,
        1797558,
        128);
  }
}
