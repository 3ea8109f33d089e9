package jp.co.valvilio.travel.andro.debugtools.environment;

/**
 * The string must match EnvironmentViewmodel's full name, so renaming the class requires editing
 * it.
 */
public final class EnvironmentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type.
  static jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel keepFieldType;

  // Fully qualified name of the view model class.
  public static String lazyClassKeyName =
      "jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel";
}
