/*
 * Keeps one shared r_2 built from ProviderDetailReviewContent.INSTANCE, false and a fixed int.
 */
package app.review.ui2;

import i0.r_2;

public abstract  class ReportLambdaHolder {
     public static final r_2 lambda0 = new r_2(ProviderDetailReviewContent.INSTANCE, false, 1298586776);
}
