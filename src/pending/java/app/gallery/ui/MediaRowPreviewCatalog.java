/*
 * Builds twelve composable lambda wrappers, one for each MediaRow preview singleton, and holds
 * them as final static fields. All of them are created together in the static initializer the
 * first time any field of the class is read, which also loads every wrapped preview class.
 */
package app.gallery.ui;

import composable.ComposableLambdaImpl;

public abstract class MediaRowPreviewCatalog {
   /**
    * Each field wraps the INSTANCE of the preview class with the matching suffix, such as Tall
    * with MediaRowPreviewTall.
    */
   public static final ComposableLambdaImpl rowPreviewDefault;
   public static final ComposableLambdaImpl rowPreviewTall;
   public static final ComposableLambdaImpl rowPreviewWide;
   public static final ComposableLambdaImpl rowPreviewCompact;
   public static final ComposableLambdaImpl rowPreviewLoading;
   public static final ComposableLambdaImpl rowPreviewEmpty;
   public static final ComposableLambdaImpl rowPreviewSelected;
   public static final ComposableLambdaImpl rowPreviewDisabled;
   public static final ComposableLambdaImpl rowPreviewDense;
   public static final ComposableLambdaImpl rowPreviewSparse;
   public static final ComposableLambdaImpl rowPreviewOverflow;
   public static final ComposableLambdaImpl rowPreviewPadded;

   static {
      // Each wrapper passes false as its second argument and a distinct int key. All twelve keys
      // differ, for example 1921497997 here and -1342298774 for the tall variant, so a new entry
      // needs a key not already in use.
      rowPreviewDefault = new ComposableLambdaImpl(MediaRowPreviewDefault.INSTANCE, false, 1921497997);
      rowPreviewTall = new ComposableLambdaImpl(MediaRowPreviewTall.INSTANCE, false, -1342298774);
      rowPreviewWide = new ComposableLambdaImpl(MediaRowPreviewWide.INSTANCE, false, 1723100465);
      rowPreviewCompact = new ComposableLambdaImpl(MediaRowPreviewCompact.INSTANCE, false, -670351628);
      rowPreviewLoading = new ComposableLambdaImpl(MediaRowPreviewLoading.INSTANCE, false, -21492433);
      rowPreviewEmpty = new ComposableLambdaImpl(MediaRowPreviewEmpty.INSTANCE, false, 2111781260);
      rowPreviewSelected = new ComposableLambdaImpl(MediaRowPreviewSelected.INSTANCE, false, 391069417);
      rowPreviewDisabled = new ComposableLambdaImpl(MediaRowPreviewDisabled.INSTANCE, false, -2041727060);
      rowPreviewDense = new ComposableLambdaImpl(MediaRowPreviewDense.INSTANCE, false, -1902361325);
      rowPreviewSparse = new ComposableLambdaImpl(MediaRowPreviewSparse.INSTANCE, false, -325714154);
      rowPreviewOverflow = new ComposableLambdaImpl(MediaRowPreviewOverflow.INSTANCE, false, -1655537931);
      rowPreviewPadded = new ComposableLambdaImpl(MediaRowPreviewPadded.INSTANCE, false, -1522015726);
   }
}
