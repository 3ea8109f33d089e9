/*
 * Holds one SwitchingProvider, set once by the constructor in a public final field.
 */
package app.di;

public final class ModuleHolder{
  public final SwitchingProvider component;

  public ModuleHolder(SwitchingProvider component) {
    super();
    this.component = component;
  }
}
