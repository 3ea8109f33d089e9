/*
 * Renders AccommodationContentScreen with AccommodationContentNavArgs.EMPTY and
 * PlayerDefaults.DEFAULT, so the screen is drawn from constant inputs. AccommodationComposables
 * wraps the shared instance as its contentLambda.
 */
package app.accommodation.content;

import player.PlayerDefaults;

import booking.steptwo.data.AccommodationContentNavArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccommodationScreenContent implements Function2 {
  public static final AccommodationScreenContent instance = new AccommodationScreenContent();

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Only changed & 11 == 2 leads to F(); a true result runs V() and returns without drawing the
    // screen.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    AccommodationContentNavArgs accommodationContentNavArgs = AccommodationContentNavArgs.EMPTY;
    // Both data arguments are constants, so every call that is not skipped draws the screen from
    // the same input.
    AccommodationContentScreenKt.AccommodationContentScreen(accommodationContentNavArgs, PlayerDefaults.DEFAULT, null, composer, 54, 4);
  }
}
