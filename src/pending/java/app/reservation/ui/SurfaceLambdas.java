/*
 * Holds three shared constants, each created once by passing a singleton, false and a distinct
 * integer to the i0.r_2 constructor; reading any of them initialises all three source classes.
 */
package app.reservation.ui;

public abstract class SurfaceLambdas {
    public static final i0.r_2 surfaceLambda1;
    public static final i0.r_2 surfaceLambda2;
    public static final i0.r_2 surfaceLambda3;

    static {
        SpacerAnimatedContent spacerAnimatedContent = SpacerAnimatedContent.INSTANCE;
        surfaceLambda1 = new i0.r_2(spacerAnimatedContent, false, 797903876);
        RoomTypeDetailSheet roomTypeDetailSheet = RoomTypeDetailSheet.INSTANCE;
        surfaceLambda2 = new i0.r_2(roomTypeDetailSheet, false, -1835636620);
        // SurfaceBodyLambda draws with surfaceLambda2 from this class, so this entry and the one
        // above it are linked.
        SurfaceBodyLambda surfaceBodyLambda = SurfaceBodyLambda.INSTANCE;
        surfaceLambda3 = new i0.r_2(surfaceBodyLambda, false, -459017839);
    }
}
