package provider.data

/** An entry of the provider history: kept on this device (Local) or on the member's server side (NonLocal). */
sealed interface ProviderHistoryItem {
    val providerHistory: ProviderHistory
}
