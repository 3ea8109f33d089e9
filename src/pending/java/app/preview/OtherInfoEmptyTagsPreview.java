package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders OtherInfoSection with two tags in the first list and three in the second.
 */
public final class OtherInfoEmptyTagsPreview implements Function2 {
  public static final OtherInfoEmptyTagsPreview INSTANCE = new OtherInfoEmptyTagsPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Neither list is empty here. The first holds two tags and the second three, with the flag
      // false.
      ProviderDetailSections.OtherInfoSection(
        false,
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.listOf("釣り", "ウォータースポーツ")),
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
