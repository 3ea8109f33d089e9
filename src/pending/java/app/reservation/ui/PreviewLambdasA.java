/*
 * Holds two shared static wrappers; SurfacePreview3 renders emptySpacerItem inside a surface, and
 * surfacePreview3 wraps SurfacePreview3 itself.
 */
package app.reservation.ui;

public abstract class PreviewLambdasA {
    public static final i0.r_2 emptySpacerItem = new i0.r_2(EmptySpacerItem.INSTANCE, false, 10079958);
    public static final i0.r_2 surfacePreview3 = new i0.r_2(SurfacePreview3.INSTANCE, false, 1141123763);
}
