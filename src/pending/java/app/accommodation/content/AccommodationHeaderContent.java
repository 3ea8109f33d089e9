/*
 * Renders the screen header: a fixed title in the theme's on-canvas primary color, using a copy of
 * the headlineSmall typography, and a close icon whose click runs a NavigatorCallback built from
 * the stored PlayerController. Colors and typography are read from TravelTheme through the
 * composer on each call that is not skipped.
 */
package app.accommodation.content;

import player.PlayerController;

import app.booking.NavigatorCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccommodationHeaderContent implements Function2 {
  /**
   * Back handler passed to NavigatorCallback; it is set once in the constructor and is also the
   * value checked through i below.
   */
  public final PlayerController $onBack;

  public AccommodationHeaderContent(PlayerController playerController) {
    this.$onBack = playerController;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Skip test: only changed & 11 == 2, as with changed 2, reaches F(); a true result runs V()
    // and returns before any header is drawn.
    if ((changed & 11) == 2) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.F()) {
        composerImpl.V();
        return;
      }
    }
    TravelTheme travelTheme = TravelTheme.INSTANCE;
    int themeStable = TravelTheme.$stable;
    long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU();
    // headlineSmall is copied with one override, a1.t_2.m; the remaining arguments keep their
    // defaults.
    W0.Z_2 titleStyle = W0.Z_2.a(travelTheme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.c0(-157135744);
    // The close callback is remembered and only rebuilt when the back handler changes.
    boolean onBackChanged = composerImpl.i(this.$onBack);
    Object rememberedValue = composerImpl.P();
    // A new callback is made when i reports a change in $onBack or when P returns
    // androidx.compose.runtime.n_2.a; otherwise the object returned by P is used again.
    if (onBackChanged || rememberedValue == androidx.compose.runtime.n_2.a) {
      rememberedValue = new NavigatorCallback(this.$onBack, 2);
      composerImpl.n0(rememberedValue);
    }
    composerImpl.s(false);
    // The close icon is a new HeaderNavigationIcon.Close on every call, while the click handler is
    // the cached callback cast to Function0.
    TravelHeaderKt.TravelNavigatorHeader_Y2L_72g("宿泊内容", onCanvasPrimary_0d7_KjU, new HeaderNavigationIcon.Close(null, 1, null), (Function0) rememberedValue, null, titleStyle, null, null, composer, HeaderNavigationIcon.Close.$stable << 6 | 6, 208);
  }
}
