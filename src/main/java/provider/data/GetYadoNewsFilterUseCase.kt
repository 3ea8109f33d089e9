package provider.data

/**
 * Loads the news tags of an accommodation for the news filter (written from its callers:
 * YadoNewsFilterViewModel's ResultStateCollector reads providerApiClient.fetchYadoNewsFilter; the
 * compiled app merges this use case into HolidayDataSource, built with kind 16). The detail's loaders that take
 * that merged class for its client (FetchResultMapper, NewsListLoader) are handed one of these.
 */
class GetYadoNewsFilterUseCase(val providerApiClient: ProviderApiClient)
