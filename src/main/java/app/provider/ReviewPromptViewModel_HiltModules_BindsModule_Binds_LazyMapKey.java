package app.provider;

/**
 * The key string must equal ReviewPromptViewModel's fully qualified name, or the lookup misses.
 */
public final class ReviewPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.provider.ReviewPromptViewModel";

  static ReviewPromptViewModel keepFieldType;
}
