package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders OtherInfoSection with two tags in the first list and an empty second list.
 */
public final class OtherInfoPartialTagsPreview implements Function2 {
  public static final OtherInfoPartialTagsPreview INSTANCE = new OtherInfoPartialTagsPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Two tags go in the first list, the second list is empty, and the flag is false. This
      // mirrors OtherInfoNoTagsPreview, which empties the first list instead.
      ProviderDetailSections.OtherInfoSection(
        false,
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf("釣り", "ウォータースポーツ")),
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.emptyList()),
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
