/*
 * Builds three r_2 wrappers once at class load, each around a singleton Function2 with its own
 * fixed int key and false. They nest: gridSurfaceLambda's surface draws gridLambda, whose grid
 * draws labelsLambda.
 */
package app.ui2;

import i0.r_2;

public abstract class AlteringGridPreviews {
    public static final r_2 labelsLambda;
    public static final r_2 gridLambda;
    public static final r_2 gridSurfaceLambda;

    static {
        TextLabelsContent textLabelsContent = TextLabelsContent.instance;
        labelsLambda = new r_2(textLabelsContent, false, -1247219418);
        AlteringGridContent alteringGridContent = AlteringGridContent.instance;
        gridLambda = new r_2(alteringGridContent, false, 923174797);
        AlteringGridSurface alteringGridSurface = AlteringGridSurface.instance;
        gridSurfaceLambda = new r_2(alteringGridSurface, false, 767395856);
    }
}
