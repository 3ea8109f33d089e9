/*
 * Holds two ComposableLambdaImpl wrappers, created once when the class initializes: one around the
 * member benefit sheet preview and one around the TravelSurface preview. TravelSurfacePreview
 * reads memberBenefitSheetContent when it runs, so the surface preview shows the sheet preview
 * inside it.
 */
package app.accommodation.content;

import composition.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl memberBenefitSheetContent;
    public static final ComposableLambdaImpl travelSurfaceContent;

    static {
        MemberBenefitDetailBottomSheetPreview memberBenefitDetailBottomSheetPreview = MemberBenefitDetailBottomSheetPreview.INSTANCE;
        memberBenefitSheetContent = new ComposableLambdaImpl(memberBenefitDetailBottomSheetPreview, false, 1036821912);
        TravelSurfacePreview travelSurfacePreview = TravelSurfacePreview.INSTANCE;
        travelSurfaceContent = new ComposableLambdaImpl(travelSurfacePreview, false, -929964747);
    }
}
