/*
 * Holds six shared lambda holders that are built once in the static initializer. Each wraps the
 * INSTANCE of one lambda class, with false and its own fixed int key. Callers such as
 * SurfaceContent read these fields at invoke time, so each holder is reused rather than recreated
 * per call.
 */
package app.preview;

// Cached composable lambda singletons
public abstract class ComposableSingletons {
    public static final i0.r_2 lambda1;
    public static final i0.r_2 lambda2;
    public static final i0.r_2 lambda3;
    public static final i0.r_2 lambda4;
    public static final i0.r_2 lambda5;
    public static final i0.r_2 lambda6;

    static {
        CheckInOutTimeLambda checkInOutTime = CheckInOutTimeLambda.INSTANCE;
        lambda1 = new i0.r_2(checkInOutTime, false, 107402867);

        SurfaceLambdaJ surfaceLambdaJ = SurfaceLambdaJ.INSTANCE;
        lambda2 = new i0.r_2(surfaceLambdaJ, false, -1986351152);

        PhoneListItemLambda phoneListItem = PhoneListItemLambda.INSTANCE;
        lambda3 = new i0.r_2(phoneListItem, false, 1760371009);

        SurfaceLambdaL surfaceLambdaL = SurfaceLambdaL.INSTANCE;
        lambda4 = new i0.r_2(surfaceLambdaL, false, 1226191134);

        CheckInOutInfoLambda checkInOutInfo = CheckInOutInfoLambda.INSTANCE;
        // SurfaceContent passes this field as the content slot of its surface.
        lambda5 = new i0.r_2(checkInOutInfo, false, 1022600660);

        SurfaceContent surfaceContent = SurfaceContent.INSTANCE;
        lambda6 = new i0.r_2(surfaceContent, false, -1071153359);
    }
}
