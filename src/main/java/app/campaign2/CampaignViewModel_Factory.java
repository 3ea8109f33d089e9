/*
 * Each get() call builds the view model by reading all three providers, in field order, and
 * passing the results to newInstance. The static create and newInstance let the injection graph
 * make either the factory or the view model without an existing factory instance.
 */
package app.campaign2;

import app.campaign3.CampaignApiHolder;
import javax.inject.Provider;

/**
 * Hand-written Hilt factory of CampaignViewModel (written like the tree's other view-model
 * factories): a new view model from the campaign API holders (campaigns, category contents, icons)
 * on every call.
 */
public final class CampaignViewModel_Factory implements Provider<CampaignViewModel> {
  /**
   * All three providers have the same CampaignApiHolder type, so only their position tells them
   * apart. Swapping two constructor arguments still compiles, but it gives the view model the
   * wrong holder.
   */
  private final Provider<CampaignApiHolder> getCampaignsUseCaseProvider;

  private final Provider<CampaignApiHolder> getCategoryContentsUseCaseProvider;

  private final Provider<CampaignApiHolder> getSvgUseCaseProvider;

  public CampaignViewModel_Factory(Provider<CampaignApiHolder> getCampaignsUseCaseProvider,
      Provider<CampaignApiHolder> getCategoryContentsUseCaseProvider,
      Provider<CampaignApiHolder> getSvgUseCaseProvider) {
    this.getCampaignsUseCaseProvider = getCampaignsUseCaseProvider;
    this.getCategoryContentsUseCaseProvider = getCategoryContentsUseCaseProvider;
    this.getSvgUseCaseProvider = getSvgUseCaseProvider;
  }

  @Override
  public CampaignViewModel get() {
    // The providers are read on each call, not in the constructor. Whether two view models share a
    // holder therefore depends on how each Provider is bound, not on this class.
    return newInstance(getCampaignsUseCaseProvider.get(), getCategoryContentsUseCaseProvider.get(),
        getSvgUseCaseProvider.get());
  }

  public static CampaignViewModel_Factory create(Provider<CampaignApiHolder> getCampaignsUseCaseProvider,
      Provider<CampaignApiHolder> getCategoryContentsUseCaseProvider,
      Provider<CampaignApiHolder> getSvgUseCaseProvider) {
    return new CampaignViewModel_Factory(getCampaignsUseCaseProvider,
        getCategoryContentsUseCaseProvider, getSvgUseCaseProvider);
  }

  /**
   * The argument order must match CampaignViewModel's constructor: the campaigns holder, then
   * category contents, then the icon (svg) holder.
   */
  public static CampaignViewModel newInstance(CampaignApiHolder getCampaignsUseCase,
      CampaignApiHolder getCategoryContentsUseCase, CampaignApiHolder getSvgUseCase) {
    return new CampaignViewModel(getCampaignsUseCase, getCategoryContentsUseCase, getSvgUseCase);
  }
}
