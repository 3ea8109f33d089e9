/*
 * Holds two static r_2 values: contentLambda wraps AccommodationScreenContent, and surfaceLambda
 * wraps AccommodationContentSurface, whose invoke reads contentLambda back from this class.
 */
package app.accommodation.content;

import i0.r_2;

public abstract class AccommodationComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    AccommodationScreenContent content = AccommodationScreenContent.instance;
    // contentLambda is assigned before surfaceLambda, and the surface object only reads
    // contentLambda inside invoke, after this static block has run.
    contentLambda = new r_2(content, false, 1361556091);
    AccommodationContentSurface surface = AccommodationContentSurface.instance;
    surfaceLambda = new r_2(surface, false, 1201808344);
  }
}
