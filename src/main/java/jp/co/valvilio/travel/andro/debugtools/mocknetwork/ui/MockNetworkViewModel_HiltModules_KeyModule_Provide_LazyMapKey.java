package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

/**
 * Uses the same name string as the Binds key class, so both key entries line up.
 */
public final class MockNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the map key for the view model key provider.
  public static String lazyClassKeyName = "jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel";

  // Keeps a typed reference to the view model class.
  static MockNetworkViewModel keepFieldType;
}
