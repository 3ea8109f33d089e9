package app.providerhistory

import provider.data.ProviderHistory

/** The provider history before it is read: none. */
object ProviderHistoryDefaults {
    val initial: List<ProviderHistory> = emptyList()
}
