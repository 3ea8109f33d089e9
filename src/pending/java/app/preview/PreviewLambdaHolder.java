/*
 * Keeps eight i0.r_2 instances as static finals. Each is built from a preview singleton's
 * INSTANCE, the flag false and a fixed integer key, so preview code reads one shared object from
 * here.
 */
package app.preview;

/**
 * Holds the composable lambdas shared by the previews.
 */
public abstract class PreviewLambdaHolder {

  public static final i0.r_2 previewSlotA =
    new i0.r_2(CouponInfoItem.INSTANCE, false, 1698038193);

  public static final i0.r_2 previewSlotB =
    new i0.r_2(GiftInfoItem.INSTANCE, false, 1833727976);

  public static final i0.r_2 previewSlotC =
    new i0.r_2(MemberBenefitsPreview.INSTANCE, false, -1717185510);

  public static final i0.r_2 previewSlotD =
    new i0.r_2(SurfaceSamplePreview.INSTANCE, false, -1583663305);

  public static final i0.r_2 previewSlotE =
    new i0.r_2(MemberBenefitBottomSheetPreview.INSTANCE, false, -326021863);

  public static final i0.r_2 previewSlotF =
    new i0.r_2(SurfaceEmptyPreview.INSTANCE, false, -1789972490);

  /**
   * DefaultSurfacePreview passes this slot as its TravelSurface content, while previewSlotH wraps
   * DefaultSurfacePreview itself.
   */
  public static final i0.r_2 previewSlotG =
    new i0.r_2(MemberBenefitDetailPreview.INSTANCE, false, -1407434806);

  public static final i0.r_2 previewSlotH =
    new i0.r_2(DefaultSurfacePreview.INSTANCE, false, -30816025);
}
