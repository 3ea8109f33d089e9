/*
 * Holds one long-lived wrapper per cancel-confirm preview object. The static initializer pairs
 * each singleton Function2 with false and its own int constant, then stores the result in a public
 * static field. Because the fields are built once when the class loads, every composition that
 * reads a field gets the same object. SurfacePreview reads cancelDialogPreviewLambda as its
 * content, which ties that field to CancelDialogPreview.
 */
package app.cancelcharge;

// Composable lambda instances shared by the cancel confirm previews.
public abstract class CancelPreviewLambdas {
    public static final i0.r_2 loadingPlaceholderLambda;
    public static final i0.r_2 freeCancelLabelLambda;
    public static final i0.r_2 rateLabelLambda;
    public static final i0.r_2 cancelDividerLambda;
    public static final i0.r_2 cancelInfoLabelLambda;
    public static final i0.r_2 cancelNoteLabelLambda;
    public static final i0.r_2 cancelConfirmDividerLambda;
    public static final i0.r_2 cancelConfirmSpacerLambda;
    public static final i0.r_2 spacerPreviewLambda;
    public static final i0.r_2 cancelDialogPreviewLambda;
    public static final i0.r_2 surfacePreviewLambda;

    static {
        LoadingPlaceholderContent loadingPlaceholderContent = LoadingPlaceholderContent.INSTANCE;
        loadingPlaceholderLambda = new i0.r_2(loadingPlaceholderContent, false, -891627029);
        FreeCancelLabel freeCancelLabel = FreeCancelLabel.INSTANCE;
        freeCancelLabelLambda = new i0.r_2(freeCancelLabel, false, 1094142525);
        RateLabel rateLabel = RateLabel.INSTANCE;
        rateLabelLambda = new i0.r_2(rateLabel, false, 1363115238);
        CancelDivider cancelDivider = CancelDivider.INSTANCE;
        cancelDividerLambda = new i0.r_2(cancelDivider, false, 545262130);
        CancelInfoLabel cancelInfoLabel = CancelInfoLabel.INSTANCE;
        cancelInfoLabelLambda = new i0.r_2(cancelInfoLabel, false, -370015013);
        CancelNoteLabel cancelNoteLabel = CancelNoteLabel.INSTANCE;
        cancelNoteLabelLambda = new i0.r_2(cancelNoteLabel, false, 2097894264);
        CancelConfirmDivider cancelConfirmDivider = CancelConfirmDivider.INSTANCE;
        cancelConfirmDividerLambda = new i0.r_2(cancelConfirmDivider, false, 57219159);
        CancelConfirmSpacer cancelConfirmSpacer = CancelConfirmSpacer.INSTANCE;
        cancelConfirmSpacerLambda = new i0.r_2(cancelConfirmSpacer, false, 270836245);
        SpacerPreview spacerPreview = SpacerPreview.INSTANCE;
        spacerPreviewLambda = new i0.r_2(spacerPreview, false, 1930621699);
        CancelDialogPreview cancelDialogPreview = CancelDialogPreview.INSTANCE;
        cancelDialogPreviewLambda = new i0.r_2(cancelDialogPreview, false, -269469745);
        SurfacePreview surfacePreview = SurfacePreview.INSTANCE;
        surfacePreviewLambda = new i0.r_2(surfacePreview, false, -2062074478);
    }
}
