package app.notice.ui;

import androidx.lifecycle.ViewModel;

/**
 * Hilt-style modules of NotificationViewModel (the tree's pattern): the binding into the view-model
 * map; its key is the class name in NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationViewModel vm);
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
