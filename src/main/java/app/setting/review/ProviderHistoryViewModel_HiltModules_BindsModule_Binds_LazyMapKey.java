package app.setting.review;

/**
 * The key string must equal ProviderHistoryViewModel's fully qualified name, or the lookup misses.
 */
public final class ProviderHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.setting.review.ProviderHistoryViewModel";

  static ProviderHistoryViewModel keepFieldType;
}
