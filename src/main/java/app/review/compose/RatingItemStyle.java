/*
 * Exposes a no-argument action, a caption pair, and a width, height and start and end padding as
 * floats.
 */
package app.review.compose;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface RatingItemStyle {
    Function0 getAction();

    Pair getCaption();

    float getHeight();

    float getPaddingEnd();

    float getPaddingStart();

    float getWidth();
}
