/*
 * Holds eight shared r_2 objects, each built from one content object's static singleton, false and
 * its own fixed int.
 */
package app.review.ui2;

import i0.r_2;

public abstract  class ProviderReviewLambdaHolder {
     /**
      * Touching any field here runs this class's static initializer, which reads every target's
      * singleton field and so initializes all eight target classes.
      */
     public static final r_2 lambda0 = new r_2(LoadingItemContent.instance, false, 1737384493);
     public static final r_2 lambda1 = new r_2(ProviderDetailReviewEmptyItem2.INSTANCE, false, -1701575293);
     public static final r_2 lambda2 = new r_2(ProviderDetailReviewTabPreview.instance, false, -1171377414);
     public static final r_2 lambda3 = new r_2(SurfaceWithEmptyContentPreview.instance, false, -1582640131);
     public static final r_2 lambda4 = new r_2(ProviderReviewErrorTabPreview.instance, false, -314770209);
     public static final r_2 lambda5 = new r_2(SurfaceWithContentPreview.instance, false, -726032926);
     public static final r_2 lambda6 = new r_2(ProviderDetailReviewTabSoloPreview.instance, false, -1274326109);
     public static final r_2 lambda7 = new r_2(ItemKeyFunctions.INSTANCE, false, 339767232);
}
