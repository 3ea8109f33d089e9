/*
 * Creates fifteen shared r_2 values once, when the class is initialized, each wrapping the
 * INSTANCE singleton of a different class in this package together with false and a fixed int.
 * Other code reads these static fields instead of building new r_2 objects; SurfacePreview, for
 * instance, passes previewSurfaceH, which wraps ReportReviewDialogPreview, as its surface content.
 */
package app.review.compose;

import i0.r_2;

public abstract class HotelPreviewComposables {
    public static final r_2 previewSurfaceA;
    public static final r_2 previewSurfaceB;
    public static final r_2 previewSurfaceC;
    public static final r_2 previewSurfaceD;
    public static final r_2 previewSurfaceE;
    public static final r_2 previewSurfaceF;
    public static final r_2 previewSurfaceG;
    public static final r_2 previewSurfaceH;
    public static final r_2 previewSurfaceI;
    public static final r_2 previewSurfaceJ;
    public static final r_2 previewSurfaceK;
    public static final r_2 previewSurfaceL;
    public static final r_2 previewSurfaceM;
    public static final r_2 previewSurfaceN;
    public static final r_2 previewSurfaceO;

    static {
        LabelContent labelContent = LabelContent.INSTANCE;
        // Each field pairs one singleton with its own fixed int and false; the fields are assigned
        // in this order, but none reads another during initialization.
        previewSurfaceA = new r_2(labelContent, false, -1917755435);
        previewSurfaceB = new r_2(StringLabelComposable.INSTANCE, false, -969265706);
        previewSurfaceC = new r_2(ReviewCompleteMessage.INSTANCE, false, -837456096);
        previewSurfaceD = new r_2(StringLabelComposable2.INSTANCE, false, 1039812799);
        previewSurfaceE = new r_2(MediumLabelComposable.INSTANCE, false, 1115140313);
        previewSurfaceF = new r_2(MediumLabelComposable2.INSTANCE, false, -108471604);
        previewSurfaceG = new r_2(TravelTextPreview.INSTANCE, false, 840018125);
        previewSurfaceH = new r_2(ReportReviewDialogPreview.INSTANCE, false, -1168774060);
        // previewSurfaceI wraps SurfacePreview, and SurfacePreview reads previewSurfaceH from this
        // same class when it renders, so these two fields are linked at render time.
        previewSurfaceI = new r_2(SurfacePreview.INSTANCE, false, -2134298217);
        previewSurfaceJ = new r_2(ReviewSuccessDialogContent.INSTANCE, false, -412896357);
        previewSurfaceK = new r_2(SurfaceEmptyComposable.INSTANCE, false, 1788316920);
        previewSurfaceL = new r_2(ReviewErrorDialogComposable.INSTANCE, false, 1260500612);
        previewSurfaceM = new r_2(SurfaceOptionComposable.INSTANCE, false, -1403044639);
        previewSurfaceN = new r_2(DeleteReviewDialogComposable.INSTANCE, false, 1811722187);
        previewSurfaceO = new r_2(SurfaceOtherComposable.INSTANCE, false, 846198030);
    }
}
