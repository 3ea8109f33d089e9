package app.bookmark;

import androidx.lifecycle.ViewModel;

/**
 * Hilt-style modules of BookmarkSearchViewModel (the tree's pattern): the binding into the view-model
 * map; its key is the class name in BookmarkSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class BookmarkSearchViewModel_HiltModules {
  private BookmarkSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BookmarkSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /** Always true, as the tree's other KeyModules. */
    public static boolean provide() {
      return true;
    }
  }
}
