package app.hilt;

/**
 * Gives access to a generated component instance.
 */
public interface ComponentHolder {
  /**
   * The return type is Object, so each caller must cast the result to the component it needs.
   */
  Object generatedComponent();
}
