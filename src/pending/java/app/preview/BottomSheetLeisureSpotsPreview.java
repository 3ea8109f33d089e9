/*
 * Supplies a fixed list of three Japanese tag strings to BottomSheetLeisureSpotsSection, wrapped
 * through g2_2.c0 before the call. The untyped invoke unboxes the change flags and delegates to
 * the typed overload, then returns Unit to its caller.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Renders BottomSheetLeisureSpotsSection with three sample spots.
 */
public final class BottomSheetLeisureSpotsPreview implements Function2 {
  public static final BottomSheetLeisureSpotsPreview INSTANCE = new BottomSheetLeisureSpotsPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The Number cast throws ClassCastException when the change value is not numeric.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      java.util.List tags = CollectionsKt.listOf("釣り", "ウォータースポーツ", "テニス");
      BottomSheetKt.BottomSheetLeisureSpotsSection(
        com.google.android.gms.internal.measurement.g2_2.c0(tags),
        null,
        composer,
        0, 2);
    }
    else
    {
      ((ComposerImpl) composer).V();
    }
  }
}
