/*
 * Returns the shared PostReviewScoreRequestSerializer instance from serializer().
 */
package review.postreview.data;

import kotlinx.serialization.KSerializer;

public final class TitleConfigSerializers {
    public final KSerializer serializer() {
        return PostReviewScoreRequestSerializer.INSTANCE;
    }
}
