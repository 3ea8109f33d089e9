/*
 * Holds two static r_2 values: contentLambda wraps GuestInfoContent, and surfaceLambda wraps
 * GuestInfoSurface, which reads contentLambda back from this class.
 */
package app.accommodation.content;

import i0.r_2;

public abstract class GuestInfoComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    GuestInfoContent content = GuestInfoContent.instance;
    contentLambda = new r_2(content, false, -1906137863);
    GuestInfoSurface surface = GuestInfoSurface.instance;
    surfaceLambda = new r_2(surface, false, -1034180906);
  }
}
