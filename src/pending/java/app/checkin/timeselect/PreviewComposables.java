/*
 * Wraps each of the four preview Function2 singletons in an r_2 together with false and a fixed
 * integer, building all four once during class initialization.
 */
package app.checkin.timeselect;

import i0.r_2;

public abstract class PreviewComposables {
    public static final r_2 checkInSectionPreview;
    public static final r_2 surfacePreview;
    public static final r_2 checkInSheetPreview;
    public static final r_2 surfaceAltPreview;

    static {
        CheckInSectionPreview checkInSectionPreview2 = CheckInSectionPreview.instance;
        checkInSectionPreview = new r_2(checkInSectionPreview2, false, 1659245954);
        // SurfacePreview and SurfaceAltPreview pass checkInSectionPreview and checkInSheetPreview
        // from this class as their surface content.
        SurfacePreview surfacePreview2 = SurfacePreview.instance;
        surfacePreview = new r_2(surfacePreview2, false, 100648095);
        CheckInSheetPreview checkInSheetPreview2 = CheckInSheetPreview.instance;
        checkInSheetPreview = new r_2(checkInSheetPreview2, false, -2037326520);
        SurfaceAltPreview surfaceAltPreview2 = SurfaceAltPreview.instance;
        surfaceAltPreview = new r_2(surfaceAltPreview2, false, 1469427621);
    }
}
