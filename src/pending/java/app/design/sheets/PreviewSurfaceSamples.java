/*
 * Holds four preview entries, each wrapping a singleton with false and its own int. The first and
 * third are surface content: EmptySurfacePreview draws the first, and SurfaceContentPreview draws
 * the third, which is PurposeChipsPreview. The second and fourth wrap those two surface previews.
 */
package app.design.sheets;

import org.jetbrains.annotations.NotNull;

public abstract class PreviewSurfaceSamples {
    public static final @NotNull i0.r_2 firstSample = new i0.r_2(
            AirItinerary.INSTANCE,
            false,
            202896624
    );
    /**
     * Creating this field loads EmptySurfacePreview, which refers back to this class only inside
     * its invoke. That keeps class initialization from looping.
     */
    public static final @NotNull i0.r_2 secondSample = new i0.r_2(
            EmptySurfacePreview.INSTANCE,
            false,
            -1744100403
    );
    public static final @NotNull i0.r_2 thirdSample = new i0.r_2(
            PurposeChipsPreview.INSTANCE,
            false,
            -1189900091
    );
    public static final @NotNull i0.r_2 fourthSample = new i0.r_2(
            SurfaceContentPreview.INSTANCE,
            false,
            2033173832
    );
}
