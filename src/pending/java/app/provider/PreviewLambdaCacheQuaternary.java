/*
 * Two static i0.r_2 wrappers, created at class load, around the SpacerDividerItem and
 * RoomListSpacerItem instances.
 */
package app.provider;

public abstract class PreviewLambdaCacheQuaternary {
    public static final i0.r_2 cachedLambda1 = new i0.r_2(SpacerDividerItem.INSTANCE, false, -682021103);
    public static final i0.r_2 cachedLambda2 = new i0.r_2(RoomListSpacerItem.INSTANCE, false, -1607071979);
}
