package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a TravelSurface with {@link ComposableLambdas#lambda1} as its content.
 */
public final class SurfaceVariantAPreview implements Function2 {
  public static final SurfaceVariantAPreview INSTANCE = new SurfaceVariantAPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Callers with untyped arguments land here. A non-Number changed value fails the cast.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // The content is ComposableLambdas.lambda1, and the other arguments match the sibling
      // surface previews.
      SurfaceKt.TravelSurface_qi6gXK8(
        null, 0L, 0L, null, null,
        ComposableLambdas.lambda1,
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
