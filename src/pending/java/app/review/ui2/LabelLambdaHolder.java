/*
 * Keeps one shared r_2 built from LabelContent.INSTANCE, false and a fixed int.
 */
package app.review.ui2;

import i0.r_2;

public abstract  class LabelLambdaHolder {
     public static final r_2 labelLambda = new r_2(LabelContent.INSTANCE, false, -68686889);
}
