/*
 * Supplies SelectedFiltersRepository objects that need no dependencies. One shared factory
 * instance serves every caller, while each get() still builds a new repository.
 */
package jp.co.valvilio.travel.andro.search.data.repository;

import javax.inject.Provider;

public final class SelectedFiltersRepository_Factory implements Provider<SelectedFiltersRepository> {
  @Override
  public SelectedFiltersRepository get() {
    return newInstance();
  }

  public static SelectedFiltersRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedFiltersRepository newInstance() {
    return new SelectedFiltersRepository();
  }

  /**
   * Uses the holder idiom: INSTANCE is created when InstanceHolder is first initialized, which
   * happens on the first create() call.
   */
  public static final class InstanceHolder {
    static final SelectedFiltersRepository_Factory INSTANCE = new SelectedFiltersRepository_Factory();

    private InstanceHolder() {}
  }
}
