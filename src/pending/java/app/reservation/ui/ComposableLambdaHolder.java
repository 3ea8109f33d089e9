/*
 * Holds two static lambda wrappers, each built once at class load from a singleton content object,
 * a false flag and its own fixed integer key.
 */
package app.reservation.ui;

public abstract class ComposableLambdaHolder {

    public static final i0.r_2 officeMapLambda;

    public static final i0.r_2 surfaceLambda;

    static {
        OfficeMapContent officeMapContent = OfficeMapContent.INSTANCE;
        officeMapLambda = new i0.r_2(officeMapContent, false, 625897017);
        surfaceLambda = new i0.r_2(SurfaceLambdaComposable.INSTANCE, false, -339627140);
    }
}
