/*
 * Holds one static ComposableLambdaImpl that wraps AddMediaButtonContent.INSTANCE, built once with
 * a fixed key.
 */
package media.upload.compose;

import composables.ComposableLambdaImpl;

public abstract class PreviewLambdaHolder {
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(AddMediaButtonContent.INSTANCE, false, -1427350449);
}
