/*
 * Holds two shared r_2 objects, each wrapping a singleton content object with a fixed integer.
 */
package app.reservation.ui;

import i0.r_2;

public abstract class ComposableLambdas4 {
    public static final r_2 firstLambda = new r_2(ErrorStateContent.INSTANCE, false, 1807652486);
    public static final r_2 secondLambda = new r_2(SurfaceElevationPreview.instance, false, -122831901);
}
