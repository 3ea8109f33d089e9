package app.bookmark;

/**
 * The key string must equal BookmarkSearchViewModel's fully qualified name, or the lookup misses.
 */
public final class BookmarkSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.bookmark.BookmarkSearchViewModel";

  static BookmarkSearchViewModel keepFieldType;
}
