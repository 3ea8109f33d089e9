/*
 * Keeps a single SwitchingProvider in a public final field assigned by the constructor.
 */
package app.di;

public final class ScopeHolder{
  public final SwitchingProvider component;

  public ScopeHolder(SwitchingProvider component) {
    super();
    this.component = component;
  }
}
