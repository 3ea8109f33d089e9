package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders OtherInfoSection with an empty first list and three tags in the second.
 */
public final class OtherInfoNoTagsPreview implements Function2 {
  public static final OtherInfoNoTagsPreview INSTANCE = new OtherInfoNoTagsPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // These three tags, in this order, go only to the second list. The first list is empty and
      // the flag is false.
      java.util.List tags = CollectionsKt.listOf("釣り", "ウォータースポーツ", "テニス");

      // This covers an empty first list. OtherInfoPartialTagsPreview covers the reverse, with only
      // the second list empty.
      ProviderDetailSections.OtherInfoSection(
        false,
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.emptyList()),
        com.google.android.gms.internal.measurement.g2_2.c0(tags),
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
