/*
 * Returns the shared PostReviewStateSerializer singleton on every call.
 */
package app.setting.review;

import kotlinx.serialization.KSerializer;

public final class PostReviewStateSerializerHolder {
    public final KSerializer serializer() {
        return PostReviewStateSerializer.INSTANCE;
    }
}
