/*
 * Holds four shared r_2 objects, each built from one content singleton, false and a fixed int;
 * SurfaceContent hands forceUpdateLambda on to TravelSurface.
 */
package app.review.label;

import i0.r_2;

public abstract  class ComposableLambdaHolder {
     public static final r_2 headlineLambda = new r_2(HeadlineLabelContent.INSTANCE, false, -2126131408);
     public static final r_2 bodyLambda = new r_2(BodyLabelContent.INSTANCE, false, -440231473);
     public static final r_2 forceUpdateLambda = new r_2(ForceUpdateDialogContent.INSTANCE, false, -1493914129);
     public static final r_2 surfaceLambda = new r_2(SurfaceContent.INSTANCE, false, 555301516);
}
