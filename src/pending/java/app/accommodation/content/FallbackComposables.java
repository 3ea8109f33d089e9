package app.accommodation.content;

import i0.r_2;

public abstract class FallbackComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    // contentLambda wraps MealInformationPreview, so FallbackSurfaceLambda draws that preview.
    MealInformationPreview content = MealInformationPreview.INSTANCE;
    contentLambda = new r_2(content, false, -1166822599);
    FallbackSurfaceLambda surface = FallbackSurfaceLambda.instance;
    surfaceLambda = new r_2(surface, false, 1301121110);
  }
}
