/*
 * Holds six shared static wrappers, each created once at class initialization from a stateless
 * singleton Function2, the flag false and a fixed integer key. Every read of a field therefore
 * returns the same object.
 */
package app.reservation.ui;

public abstract class TravelLambdas {
    public static final i0.r_2 shortCutsAreaHost = new i0.r_2(ShortCutsAreaHost.INSTANCE, false, 1965702678);
    public static final i0.r_2 emptySurfaceContent3 = new i0.r_2(EmptySurfaceContent3.INSTANCE, false, -697842573);
    public static final i0.r_2 conditionAndNoticeSection = new i0.r_2(ConditionAndNoticeSection.INSTANCE, false, 813816032);
    public static final i0.r_2 surfaceAltContent = new i0.r_2(SurfaceAltContent.INSTANCE, false, -1618980445);
    public static final i0.r_2 legalButtonsPreview = new i0.r_2(LegalButtonsPreview.INSTANCE, false, 2101064244);
    public static final i0.r_2 surfaceWithM3 = new i0.r_2(SurfaceWithM3.INSTANCE, false, 1202239799);
}
