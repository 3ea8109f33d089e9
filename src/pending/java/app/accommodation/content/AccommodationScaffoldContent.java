/*
 * Lays out the accommodation screen as a TravelScaffold whose header slot holds an
 * AccommodationHeaderContent and whose body slot holds a MemberBenefitSheetContent. The three
 * captured values are split between them: $onBack goes to the header, and $scrollState and
 * $uiState go to the body.
 */
package app.accommodation.content;

import player.PlayerController;

import booking.steptwo.data.AccommodationContentNavArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccommodationScaffoldContent implements Function2 {
  public final PlayerController $onBack;
  /**
   * Scroll state of type m0.s_2, handed unchanged to the body lambda.
   */
  public final m0.s_2 $scrollState;
  public final AccommodationContentNavArgs $uiState;

  public AccommodationScaffoldContent(PlayerController playerController, m0.s_2 scrollState, AccommodationContentNavArgs accommodationContentNavArgs) {
    this.$onBack = playerController;
    this.$scrollState = scrollState;
    this.$uiState = accommodationContentNavArgs;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Skip test: only changed & 11 == 2 reaches F(); if it is true, V() runs and the scaffold is
    // not drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    // Both slot lambdas are created with fresh instances on every call that passes the skip test,
    // each under its own fixed key and with true as the second argument.
    TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, i0.s_2.rememberComposableLambda(-1877042865, true, new AccommodationHeaderContent(this.$onBack), composer, 54), null, null, null, 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(-2100334276, true, new MemberBenefitSheetContent(this.$scrollState, this.$uiState), composer, 54), composer, 384, 48, 2043);
  }
}
