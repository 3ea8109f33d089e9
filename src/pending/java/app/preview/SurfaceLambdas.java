/*
 * Creates four r_2 holders at class load, each wrapping a lambda singleton; lambda3 wraps
 * DefaultPreview and is used by TravelSurfacePreview3.
 */
package app.preview;

import i0.r_2;

public abstract class SurfaceLambdas {
    public static final r_2 lambda1 = new r_2(SectionDividerItem.INSTANCE, false, 1367735325);
    public static final r_2 lambda2 = new r_2(ExtendedFabSpacer.INSTANCE, false, 1581518452);
    public static final r_2 lambda3 = new r_2(DefaultPreview.INSTANCE, false, 1100932984);
    public static final r_2 lambda4 = new r_2(TravelSurfacePreview3.INSTANCE, false, -1301313771);
}
