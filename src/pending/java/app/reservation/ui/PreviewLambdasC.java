/*
 * Holds two shared wrappers: reservationDetailTopBar, which SurfaceTextPreview renders, and
 * surfaceTextPreview, which wraps SurfaceTextPreview.
 */
package app.reservation.ui;

public abstract class PreviewLambdasC {
    public static final i0.r_2 reservationDetailTopBar = new i0.r_2(ReservationDetailTopBarLambda.INSTANCE, false, -55223044);
    public static final i0.r_2 surfaceTextPreview = new i0.r_2(SurfaceTextPreview.INSTANCE, false, 565070015);
}
