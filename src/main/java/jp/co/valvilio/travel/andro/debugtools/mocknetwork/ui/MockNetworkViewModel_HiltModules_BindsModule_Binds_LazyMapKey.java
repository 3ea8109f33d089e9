package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

/**
 * The key string must equal MockNetworkViewModel's fully qualified name, or the lookup misses.
 */
public final class MockNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the map key for the view model binding.
  public static String lazyClassKeyName = "jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel";

  // Keeps a typed reference to the view model class.
  static MockNetworkViewModel keepFieldType;
}
