package app.setting.review;

import androidx.lifecycle.ViewModel;

/**
 * Hilt-style modules of ProviderHistoryViewModel (the tree's pattern): the binding into the view-model
 * map; its key is the class name in ProviderHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class ProviderHistoryViewModel_HiltModules {
  private ProviderHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProviderHistoryViewModel vm);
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
