package app.provider;

import androidx.lifecycle.ViewModel;

/**
 * Hilt-style modules of ReviewPromptViewModel (the tree's pattern): the binding into the view-model
 * map; its key is the class name in ReviewPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class ReviewPromptViewModel_HiltModules {
  private ReviewPromptViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewPromptViewModel vm);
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
