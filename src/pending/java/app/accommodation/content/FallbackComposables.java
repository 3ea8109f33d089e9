/*
 * Holds the static r_2 pair for MealInformationPreview: contentLambda adapts the preview to a
 * Function2, and surfaceLambda wraps FallbackSurfaceLambda, which reads contentLambda from this
 * class.
 */
package app.accommodation.content;

import androidx.compose.runtime.Composer;
import i0.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class FallbackComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    // contentLambda wraps a composable lambda that invokes MealInformationPreview, so
    // FallbackSurfaceLambda draws that preview.
    MealInformationPreview content = MealInformationPreview.INSTANCE;
    // The adapter always passes 0 as changed to the preview, ignoring the value it receives.
    contentLambda = new r_2((Function2<Composer, Integer, Unit>) (composer, changed) -> {
      content.invoke(composer, 0);
      return Unit.INSTANCE;
    }, false, -1166822599);
    FallbackSurfaceLambda surface = FallbackSurfaceLambda.instance;
    surfaceLambda = new r_2(surface, false, 1301121110);
  }
}
