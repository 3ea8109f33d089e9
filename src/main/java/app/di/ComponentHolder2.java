/*
 * Holds one SwitchingProvider in a public final field, fixed at construction, under the
 * PreviewMarkerB interface.
 */
package app.di;

import app.provider.PreviewMarkerB;

public final class ComponentHolder2 implements PreviewMarkerB{
  public final SwitchingProvider component;

  public ComponentHolder2(SwitchingProvider component) {
    super();
    this.component = component;
  }
}
