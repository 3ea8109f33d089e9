/*
 * Returns the shared PostReviewQuestionRequestSerializer instance from serializer().
 */
package review.postreview.data;

import kotlinx.serialization.KSerializer;

public final class AIConfigSerializers {
    public final KSerializer serializer() {
        return PostReviewQuestionRequestSerializer.INSTANCE;
    }
}
