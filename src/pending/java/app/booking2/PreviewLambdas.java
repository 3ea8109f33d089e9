/*
 * Holds composable lambda wrappers for the booking labels, icons and previews. Each is built once
 * at class initialization around a shared singleton with a fixed integer key.
 */
package app.booking2;

import composable.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl accommodationDetailsLambda = new ComposableLambdaImpl(AccommodationDetailsLabel.INSTANCE, false, -1334540088);
    public static final ComposableLambdaImpl chevronRightIconLambda = new ComposableLambdaImpl(ChevronRightIcon.INSTANCE, false, -1629033426);
    public static final ComposableLambdaImpl changeLabelLambda = new ComposableLambdaImpl(ChangeLabel.INSTANCE, false, -325973410);
    public static final ComposableLambdaImpl editIconLambda = new ComposableLambdaImpl(EditIcon.INSTANCE, false, 2025708663);
    /**
     * SurfacePreview draws this lambda inside a surface, and surfacePreviewLambda in turn wraps
     * SurfacePreview.
     */
    public static final ComposableLambdaImpl bookingOverviewPreviewLambda = new ComposableLambdaImpl(BookingOverviewPreview.INSTANCE, false, -2012454796);
    public static final ComposableLambdaImpl surfacePreviewLambda = new ComposableLambdaImpl(SurfacePreview.INSTANCE, false, 834232823);
}
