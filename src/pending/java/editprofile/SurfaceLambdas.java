/*
 * Holds five shared i0.r_2 wrappers, each built at class load around a singleton Function2 body,
 * with false and a fixed integer key.
 */
package editprofile;

public abstract class SurfaceLambdas {
    public static final i0.r_2 primaryLambda = new i0.r_2(HeaderSpacerLambda.INSTANCE, false, 880335288);
    /**
     * accentLambda and mutedLambda hold the two social sample bodies. secondaryLambda and
     * outlineLambda wrap the surface bodies that read those two fields back.
     */
    public static final i0.r_2 accentLambda = new i0.r_2(SocialLinksContent.INSTANCE, false, 1377209110);
    public static final i0.r_2 secondaryLambda = new i0.r_2(AccentSurfaceContent.INSTANCE, false, -415395623);
    public static final i0.r_2 mutedLambda = new i0.r_2(SocialShareContent.INSTANCE, false, 591395543);
    public static final i0.r_2 outlineLambda = new i0.r_2(MutedSurfaceContent.INSTANCE, false, -1996596710);
}
