package app.setting.review;

import androidx.lifecycle.ViewModel;

/**
 * Hilt-style modules of PostReviewViewModel (the tree's pattern): the binding into the view-model
 * map; its key is the class name in PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class PostReviewViewModel_HiltModules {
  private PostReviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PostReviewViewModel vm);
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
