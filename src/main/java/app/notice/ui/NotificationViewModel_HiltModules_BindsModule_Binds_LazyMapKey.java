package app.notice.ui;

/**
 * The key string must equal NotificationViewModel's fully qualified name, or the lookup misses.
 */
public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.notice.ui.NotificationViewModel";

  static NotificationViewModel keepFieldType;
}
