package app.setting.review;

/**
 * The key string must equal PostReviewViewModel's fully qualified name, or the lookup misses.
 */
public final class PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.setting.review.PostReviewViewModel";

  static PostReviewViewModel keepFieldType;
}
