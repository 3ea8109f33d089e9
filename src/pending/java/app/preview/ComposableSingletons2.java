/*
 * Builds four shared lambda holders in the static initializer, pairing each lambda singleton with
 * false and a fixed int key.
 */
package app.preview;

// Cached composable lambda singletons
public abstract class ComposableSingletons2 {
    public static final i0.r_2 lambda1;
    public static final i0.r_2 lambda2;
    public static final i0.r_2 lambda3;
    public static final i0.r_2 lambda4;

    static {
        TermsAndConditionLambda termsAndCondition = TermsAndConditionLambda.INSTANCE;
        // Built before lambda2, whose SurfaceSlotLambda reads this field when invoked.
        // SurfaceSlotLambda2 likewise reads lambda3, which is built just before lambda4.
        lambda1 = new i0.r_2(termsAndCondition, false, 488903916);

        SurfaceSlotLambda surfaceSlot = SurfaceSlotLambda.INSTANCE;
        lambda2 = new i0.r_2(surfaceSlot, false, -409920529);

        VerticalDividerColumn verticalDividerColumn = VerticalDividerColumn.INSTANCE;
        lambda3 = new i0.r_2(verticalDividerColumn, false, -1460223922);

        SurfaceSlotLambda2 surfaceSlot2 = SurfaceSlotLambda2.INSTANCE;
        lambda4 = new i0.r_2(surfaceSlot2, false, -2087980079);
    }
}
