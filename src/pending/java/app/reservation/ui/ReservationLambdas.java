/*
 * Holds fourteen shared static wrappers, each built once at class initialization from a stateless
 * singleton Function2, false and a fixed integer key, so all readers share one object per field.
 * Two fields nest: DefaultSurfaceLambda2 renders issueReceiptPreview2 inside TravelSurface, and
 * defaultSurfaceLambda2 wraps DefaultSurfaceLambda2 itself.
 */
package app.reservation.ui;

public abstract class ReservationLambdas {
    public static final i0.r_2 receiptDownloadDialogContent = new i0.r_2(ReceiptDownloadDialogContent.INSTANCE, false, 916543781);
    public static final i0.r_2 spacingSpacer = new i0.r_2(SpacingSpacer.INSTANCE, false, -679485075);
    public static final i0.r_2 receiptWebContent = new i0.r_2(ReceiptWebContent.INSTANCE, false, 136678307);
    public static final i0.r_2 issueReceiptPreview = new i0.r_2(IssueReceiptPreview.INSTANCE, false, -834475567);
    public static final i0.r_2 noticeSurface = new i0.r_2(NoticeSurface.INSTANCE, false, -1368655442);
    public static final i0.r_2 issueReceiptPreviewWithName = new i0.r_2(IssueReceiptPreviewWithName.INSTANCE, false, -359249244);
    public static final i0.r_2 surfaceWithF = new i0.r_2(SurfaceWithF.INSTANCE, false, 1957472615);
    /**
     * DefaultSurfaceLambda2 reads this only when invoked, not when its INSTANCE is created, so
     * declaring it before or after defaultSurfaceLambda2 makes no difference.
     */
    public static final i0.r_2 issueReceiptPreview2 = new i0.r_2(IssueReceiptPreview2.INSTANCE, false, 124076632);
    public static final i0.r_2 defaultSurfaceLambda2 = new i0.r_2(DefaultSurfaceLambda2.INSTANCE, false, 257598837);
    public static final i0.r_2 downloadDialogHost = new i0.r_2(DownloadDialogHost.INSTANCE, false, -426633741);
    public static final i0.r_2 plainSurface = new i0.r_2(PlainSurface.INSTANCE, false, 1150013430);
    public static final i0.r_2 receiptTitleContent2 = new i0.r_2(ReceiptTitleContent2.INSTANCE, false, 300100459);
    public static final i0.r_2 scaffoldContent3 = new i0.r_2(ScaffoldContent3.INSTANCE, false, -699774858);
    public static final i0.r_2 scaffoldPreview = new i0.r_2(ScaffoldPreview.INSTANCE, false, 1970863015);
}
