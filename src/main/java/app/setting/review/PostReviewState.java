/*
 * Common type of the review-posting states; Companion supplies their polymorphic serializer.
 */
package app.setting.review;

import kotlinx.serialization.Serializable;

@Serializable
public interface PostReviewState {

    PostReviewStateCompanion Companion = PostReviewStateCompanion.INSTANCE;
}
