/*
 * Holds three shared r_2 objects built from the ProviderReviewBubblePreview,
 * ProviderReviewBubbleSample and ProviderReviewBubbles singletons, each with false and its own
 * fixed int.
 */
package app.review.ui2;

import i0.r_2;

public abstract  class ReviewLambdaHolder {
     public static final r_2 lambda0 = new r_2(ProviderReviewBubblePreview.INSTANCE, false, 676292904);
     public static final r_2 lambda1 = new r_2(ProviderReviewBubbleSample.INSTANCE, false, 1343909599);
     public static final r_2 lambda2 = new r_2(ProviderReviewBubbles.INSTANCE, false, -1110343106);
}
