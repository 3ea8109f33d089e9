package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders OtherInfoSection with the flag set and three tags in both lists.
 */
public final class OtherInfoTagsPreview implements Function2 {
  public static final OtherInfoTagsPreview INSTANCE = new OtherInfoTagsPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  /**
   * The mask drops bit 2, so changed 6 is treated like 2, and 3 always draws.
   */
  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // This is the one OtherInfoSection preview here that passes true. Both lists hold the same
      // three tags from separate listOf calls, and each list goes through g2_2.c0.
      ProviderDetailSections.OtherInfoSection(
        true,
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf("釣り", "ウォータースポーツ", "テニス")),
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf("釣り", "ウォータースポーツ", "テニス")),
        null,
        composer,
        6, 8);
    }
    else
    {
      ((ComposerImpl) composer).V();
    }
  }
}
