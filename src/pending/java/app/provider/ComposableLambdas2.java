/*
 * Builds five shared i0.r_2 holders once, when the class is first loaded, each wrapping a
 * singleton Function2 together with false and a fixed int key. lambda5 wraps SurfacePreviewThird,
 * whose drawn content is in turn lambda4, the holder built from MemberRankBenefitPreview.
 */
package app.provider;

public abstract class ComposableLambdas2 {
    public static final i0.r_2 lambda1;
    public static final i0.r_2 lambda2;
    public static final i0.r_2 lambda3;
    public static final i0.r_2 lambda4;
    public static final i0.r_2 lambda5;

    static {
        PlanDetailLoadingItem planDetailLoadingItem = PlanDetailLoadingItem.instance;
        lambda1 = new i0.r_2(planDetailLoadingItem, false, 1296779817);
        ErrorBannerItem3 errorBannerItem3 = ErrorBannerItem3.INSTANCE;
        lambda2 = new i0.r_2(errorBannerItem3, false, 1232933413);
        ErrorBannerItem4 errorBannerItem4 = ErrorBannerItem4.INSTANCE;
        lambda3 = new i0.r_2(errorBannerItem4, false, -522767615);
        MemberRankBenefitPreview memberRankBenefitPreview = MemberRankBenefitPreview.INSTANCE;
        lambda4 = new i0.r_2(memberRankBenefitPreview, false, -1471449525);
        SurfacePreviewThird surfacePreviewThird = SurfacePreviewThird.INSTANCE;
        lambda5 = new i0.r_2(surfacePreviewThird, false, -851156466);
    }
}
