/*
 * Holds two static r_2 values: contentLambda wraps RoomInfoContent, and surfaceLambda wraps
 * RoomInfoSurface, which reads contentLambda back from this class.
 */
package app.accommodation.content;

import i0.r_2;

public abstract class RoomInfoComposables {
  public static final r_2 contentLambda;
  public static final r_2 surfaceLambda;

  static {
    RoomInfoContent content = RoomInfoContent.instance;
    contentLambda = new r_2(content, false, -781333959);
    RoomInfoSurface surface = RoomInfoSurface.instance;
    surfaceLambda = new r_2(surface, false, 1686609750);
  }
}
