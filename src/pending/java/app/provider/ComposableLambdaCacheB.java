/*
 * Builds six shared i0.r_2 values at class load, each pairing one stateless content singleton (the
 * cancel-policy description items, section, content and sheet content, plus SizedSurfaceContent)
 * with false and a fixed int.
 */
package app.provider;

public abstract class ComposableLambdaCacheB {

    public static final i0.r_2 lambda1;

    public static final i0.r_2 lambda2;

    public static final i0.r_2 lambda3;

    public static final i0.r_2 lambda4;

    public static final i0.r_2 lambda5;

    public static final i0.r_2 lambda6;

    static {
        CancelPolicyDescriptionItem cancelPolicyDescriptionItem = CancelPolicyDescriptionItem.INSTANCE;
        lambda1 = new i0.r_2(cancelPolicyDescriptionItem, false, -2040514112);
        CancelPolicyDescriptionItem2 cancelPolicyDescriptionItem2 = CancelPolicyDescriptionItem2.INSTANCE;
        lambda2 = new i0.r_2(cancelPolicyDescriptionItem2, false, 731079579);
        CancelPolicySection cancelPolicySection = CancelPolicySection.INSTANCE;
        lambda3 = new i0.r_2(cancelPolicySection, false, 1989001453);
        CancelPolicyContent cancelPolicyContent = CancelPolicyContent.INSTANCE;
        lambda4 = new i0.r_2(cancelPolicyContent, false, 1553109258);
        CancelPolicySheetContent cancelPolicySheetContent = CancelPolicySheetContent.INSTANCE;
        lambda5 = new i0.r_2(cancelPolicySheetContent, false, -1852804891);
        // SizedSurfaceContent reads lambda5 back from this class only when it draws, not while
        // loading, so creating its INSTANCE here does not depend on lambda5 already being set.
        SizedSurfaceContent sizedSurfaceContent = SizedSurfaceContent.INSTANCE;
        lambda6 = new i0.r_2(sizedSurfaceContent, false, -1232511832);
    }
}
