/*
 * Calls OtherInfoSection with the flag false and two empty lists, each wrapped through g2_2.c0, so
 * the section receives no entries at all. The untyped invoke unboxes the change flags and forwards
 * to the typed overload.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders OtherInfoSection with both lists empty.
 */
public final class OtherInfoBlankPreview implements Function2 {
  public static final OtherInfoBlankPreview INSTANCE = new OtherInfoBlankPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      // Both list arguments get their own emptyList and c0 call, the same shape as the other
      // OtherInfoSection previews, which differ only in list contents.
      ProviderDetailSections.OtherInfoSection(
        false,
        com.google.android.gms.internal.measurement.g2_2.c0(CollectionsKt.emptyList()),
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
