/*
 * Wraps five MediaRow style previews from this package as final static composable lambdas. All
 * five are created when the class is first initialized.
 */
package app.gallery.ui;

import composable.ComposableLambdaImpl;

public abstract class MediaRowStylePreviews {
   public static final ComposableLambdaImpl twoItemsRowPreview;
   public static final ComposableLambdaImpl threeItemsRowPreview;
   public static final ComposableLambdaImpl singleRowPreview;
   public static final ComposableLambdaImpl borderedRowPreview;
   public static final ComposableLambdaImpl loadingRowPreview;

   static {
      // Each wrapper passes false and its own distinct key. The field names map one to one onto
      // the preview singletons, for example twoItemsRowPreview onto MediaRowTwoItemsPreview.
      twoItemsRowPreview = new ComposableLambdaImpl(MediaRowTwoItemsPreview.INSTANCE, false, -1257265993);
      threeItemsRowPreview = new ComposableLambdaImpl(MediaRowThreeItemsPreview.INSTANCE, false, 1246855077);
      singleRowPreview = new ComposableLambdaImpl(MediaRowSinglePreview.INSTANCE, false, -1618779545);
      borderedRowPreview = new ComposableLambdaImpl(MediaRowBorderedPreview.INSTANCE, false, 243250679);
      loadingRowPreview = new ComposableLambdaImpl(MediaRowLoadingPreview.INSTANCE, false, -1190664038);
   }
}
