package provider.data

/**
 * A browsing-history entry kept on the device (the entries that ItemListState.filterDifferent and
 * the history deleter tell apart by the provider id). Written from its callers.
 */
data class LocalHistory(override val providerHistory: ProviderHistory) : ProviderHistoryItem
