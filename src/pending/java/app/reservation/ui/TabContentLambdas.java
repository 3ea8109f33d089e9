/*
 * Holds six shared constants built once in the static block, each from a source singleton, false
 * and a distinct integer passed to the i0.r_2 constructor. Reading any field initialises all six
 * source classes in the listed order, and the fields never change afterwards.
 */
package app.reservation.ui;

public abstract class TabContentLambdas {
    public static final i0.r_2 tabLambda1;
    public static final i0.r_2 tabLambda2;
    public static final i0.r_2 tabLambda3;
    public static final i0.r_2 tabLambda4;
    public static final i0.r_2 tabLambda5;
    public static final i0.r_2 tabLambda6;

    static {
        CouponCardSection couponCardSection = CouponCardSection.INSTANCE;
        tabLambda1 = new i0.r_2(couponCardSection, false, -675363398);
        EmptyStateSurfaceContent emptyStateSurfaceContent = EmptyStateSurfaceContent.INSTANCE;
        tabLambda2 = new i0.r_2(emptyStateSurfaceContent, false, 355807127);
        HometownTaxCouponSection hometownTaxCouponSection = HometownTaxCouponSection.instance;
        tabLambda3 = new i0.r_2(hometownTaxCouponSection, false, -681230774);
        DefaultSurfaceLambda defaultSurfaceLambda = DefaultSurfaceLambda.instance;
        tabLambda4 = new i0.r_2(defaultSurfaceLambda, false, 1220284429);
        MobileCouponSection mobileCouponSection = MobileCouponSection.INSTANCE;
        tabLambda5 = new i0.r_2(mobileCouponSection, false, 570516712);
        // SurfaceContentLambda2 in turn draws tabLambda5 from this class, so the two classes refer
        // to each other, though only at draw time on that side.
        SurfaceContentLambda2 surfaceContentLambda2 = SurfaceContentLambda2.INSTANCE;
        tabLambda6 = new i0.r_2(surfaceContentLambda2, false, -612054139);
    }
}
