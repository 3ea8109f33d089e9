package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a TravelSurface whose content is a remembered lambda built from {@link #content}.
 */
public final class ComposableSurfacePreview implements Function2 {
  /**
   * Stored as passed, with no null check. Because it is final, showing different content needs a
   * new instance.
   */
  public final app.media.MediaList content;

  public ComposableSurfacePreview(app.media.MediaList content) {
    super();
    this.content = content;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  /**
   * The mask keeps bits 0, 1 and 3. For example, changed 2 or 6 may skip, while 3 draws.
   */
  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Each pass that isn't skipped builds a new MediaListSurfaceContent around content and hands
      // it in under the same fixed key.
      SurfaceKt.TravelSurface_qi6gXK8(
        null, 0L, 0L, null, null,
        i0.s_2.rememberComposableLambda(
          -1949681690,
          true,
          new MediaListSurfaceContent(content),
          composer,
          54),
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
