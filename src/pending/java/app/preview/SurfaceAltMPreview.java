package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a TravelSurface with {@link ComposableLambdaHolder#lambdaM} as its content.
 */
public final class SurfaceAltMPreview implements Function2 {
  public static final SurfaceAltMPreview INSTANCE = new SurfaceAltMPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // A changed value that isn't a Number throws ClassCastException here.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Draws ComposableLambdaHolder.lambdaM. The leading nulls and 0L values leave the surface's
      // other inputs unset.
      SurfaceKt.TravelSurface_qi6gXK8(
        null, 0L, 0L, null, null,
        ComposableLambdaHolder.lambdaM,
        composer,
        196608,
        31);
    }
    else
    {
      ((ComposerImpl) composer).V();
    }
  }
}
