/*
 * Holds the composable lambda wrappers for the remark previews. RemarkSurfacePreview places
 * remarkSectionLambda inside a surface.
 */
package app.booking2;

import composable.ComposableLambdaImpl;

public abstract class RemarkPreviewLambdas {
    public static final ComposableLambdaImpl remarkSectionLambda = new ComposableLambdaImpl(RemarkSectionPreview.INSTANCE, false, -1467380572);
    public static final ComposableLambdaImpl remarkSurfaceLambda = new ComposableLambdaImpl(RemarkSurfacePreview.INSTANCE, false, -1553860377);
}
