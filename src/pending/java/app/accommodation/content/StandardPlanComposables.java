/*
 * Holds two static r_2 values: contentLambda wraps StandardPlanContent, and surfaceLambda wraps
 * StandardPlanSurface, which reads contentLambda back from this class.
 */
package app.accommodation.content;

import i0.r_2;

public abstract class StandardPlanComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    StandardPlanContent content = StandardPlanContent.instance;
    contentLambda = new r_2(content, false, -1100763911);
    StandardPlanSurface surface = StandardPlanSurface.instance;
    surfaceLambda = new r_2(surface, false, 1367179798);
  }
}
