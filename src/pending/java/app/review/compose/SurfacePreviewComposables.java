/*
 * Creates six shared r_2 values when the class is initialized, each wrapping a preview singleton
 * from this package with false and a fixed int. The surface previews read these fields when they
 * render: SpacedSurfacePreview uses previewSurfaceA, SurfacePreviewWithImage uses previewSurfaceC
 * and SurfacePreviewOutlined uses previewSurfaceE.
 */
package app.review.compose;

import i0.r_2;

public abstract class SurfacePreviewComposables {
    public static final r_2 previewSurfaceA;
    public static final r_2 previewSurfaceB;
    public static final r_2 previewSurfaceC;
    public static final r_2 previewSurfaceD;
    public static final r_2 previewSurfaceE;
    public static final r_2 previewSurfaceF;

    static {
        ReviewGalleryCardPreview reviewGalleryCardPreview = ReviewGalleryCardPreview.INSTANCE;
        previewSurfaceA = new r_2(reviewGalleryCardPreview, false, -1230151697);
        // previewSurfaceB wraps SpacedSurfacePreview, which reads previewSurfaceA at render time,
        // so these two fields nest one preview inside another.
        SpacedSurfacePreview spacedSurfacePreview = SpacedSurfacePreview.INSTANCE;
        previewSurfaceB = new r_2(spacedSurfacePreview, false, -2128976142);
        LikeCountPreview likeCountPreview = LikeCountPreview.INSTANCE;
        previewSurfaceC = new r_2(likeCountPreview, false, -557572479);
        SurfacePreviewWithImage surfacePreviewWithImage = SurfacePreviewWithImage.INSTANCE;
        previewSurfaceD = new r_2(surfacePreviewWithImage, false, 1019074692);
        LikeCountOverlayPreview likeCountOverlayPreview = LikeCountOverlayPreview.INSTANCE;
        previewSurfaceE = new r_2(likeCountOverlayPreview, false, 2131759373);
        SurfacePreviewOutlined surfacePreviewOutlined = SurfacePreviewOutlined.INSTANCE;
        previewSurfaceF = new r_2(surfacePreviewOutlined, false, -113992278);
    }
}
