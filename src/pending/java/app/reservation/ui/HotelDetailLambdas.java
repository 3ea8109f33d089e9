/*
 * Holds five shared static wrappers, each built once at class initialization from one stateless
 * singleton Function2, the flag false and a fixed integer key, so every reader of a field gets the
 * same object.
 */
package app.reservation.ui;

public abstract class HotelDetailLambdas {
    public static final i0.r_2 copyIconContent = new i0.r_2(CopyIconContent2.INSTANCE, false, -58726508);
    public static final i0.r_2 roomDetailsSection = new i0.r_2(RoomDetailsSection.INSTANCE, false, -899874114);
    public static final i0.r_2 surfaceDefaultContent = new i0.r_2(SurfaceDefaultContent.INSTANCE, false, -1434053989);
    public static final i0.r_2 hotelNameContent = new i0.r_2(HotelNameContent.INSTANCE, false, -956621505);
    public static final i0.r_2 surfaceWithM0 = new i0.r_2(SurfaceWithM0.INSTANCE, false, -1112400446);
}
