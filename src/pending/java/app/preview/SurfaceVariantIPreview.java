package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a TravelSurface with {@link ComposableLambdas#lambda9} as its content.
 */
public final class SurfaceVariantIPreview implements Function2 {
  public static final SurfaceVariantIPreview INSTANCE = new SurfaceVariantIPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The int is unboxed from a Number, and the result is always Unit.INSTANCE.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Only the content slot differs from the other surface previews. ComposableLambdas.lambda9
      // is read each time this runs.
      SurfaceKt.TravelSurface_qi6gXK8(
        null, 0L, 0L, null, null,
        ComposableLambdas.lambda9,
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
