package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a TravelSurface with {@link PreviewLambdaHolder#previewSlotG} as its content.
 */
public final class DefaultSurfacePreview implements Function2 {
  /**
   * The one shared instance; PreviewLambdaHolder.previewSlotH wraps it, and the class has no
   * fields, so it can be reused.
   */
  public static final DefaultSurfacePreview INSTANCE = new DefaultSurfacePreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // A changed value that isn't a Number throws ClassCastException here.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  /**
   * Skips only when changed & 0xb equals 2. For example, 2 and 6 both give 2, but 3 gives 3 and
   * always draws.
   */
  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // previewSlotG is a static field read on each pass that isn't skipped.
      SurfaceKt.TravelSurface_qi6gXK8(
        null, 0L, 0L, null, null,
        PreviewLambdaHolder.previewSlotG,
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
