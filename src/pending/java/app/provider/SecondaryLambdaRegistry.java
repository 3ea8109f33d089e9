/*
 * Holds eight prebuilt composable lambdas as static fields, each wrapping a content object with
 * the flag false and a distinct integer key. They are created once, when the class is first
 * accessed.
 */
package app.provider;

import i0.ComposableLambdaImpl;

public abstract class SecondaryLambdaRegistry {
    /**
     * Keys must stay distinct within this holder, so a new entry needs an unused one.
     */
    public static final ComposableLambdaImpl secondaryEntry1 = new ComposableLambdaImpl(SortBottomSheetContent.INSTANCE, false, 1648650137);
    public static final ComposableLambdaImpl secondaryEntry2 = new ComposableLambdaImpl(SurfaceContentI.instance, false, 1020893980);
    public static final ComposableLambdaImpl secondaryEntry3 = new ComposableLambdaImpl(RoomSortOrderSheet.instance, false, 35317396);
    public static final ComposableLambdaImpl secondaryEntry4 = new ComposableLambdaImpl(SurfaceContentL.instance, false, 1611964567);
    public static final ComposableLambdaImpl secondaryEntry5 = new ComposableLambdaImpl(PlanSortBottomSheetContent.INSTANCE, false, -1960184094);
    public static final ComposableLambdaImpl secondaryEntry6 = new ComposableLambdaImpl(SurfacePreviewSecond.instance, false, -383536923);
    public static final ComposableLambdaImpl secondaryEntry7 = new ComposableLambdaImpl(SortOrderSheet.instance, false, 227460799);
    public static final ComposableLambdaImpl secondaryEntry8 = new ComposableLambdaImpl(SurfacePreviewFifth.instance, false, 71681858);
}
