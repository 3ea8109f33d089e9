/*
 * Holds two static r_2 values: contentLambda wraps ProviderInfoContent, and surfaceLambda wraps
 * ProviderInfoSurface, which reads contentLambda back from this class.
 */
package app.accommodation.content;

import i0.r_2;

public abstract class ProviderInfoComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    ProviderInfoContent content = ProviderInfoContent.instance;
    contentLambda = new r_2(content, false, 738855033);
    ProviderInfoSurface surface = ProviderInfoSurface.instance;
    surfaceLambda = new r_2(surface, false, 1379889302);
  }
}
