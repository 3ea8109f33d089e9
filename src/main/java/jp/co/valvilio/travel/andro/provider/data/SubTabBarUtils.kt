package jp.co.valvilio.travel.andro.provider.data

// Experience and theme tabs match only when equal; the other tabs match by type alone.
fun ProviderDetailOverViewSubTabBar.isSameType(other: ProviderDetailOverViewSubTabBar): Boolean {
    // This when has no else, so a new subtype must be added here before this compiles.
    return when (this) {
        is ProviderDetailOverViewSubTabBar.AccomodationExperience -> other == this
        ProviderDetailOverViewSubTabBar.BasicInformation -> other is ProviderDetailOverViewSubTabBar.BasicInformation
        is ProviderDetailOverViewSubTabBar.News -> other is ProviderDetailOverViewSubTabBar.News
        is ProviderDetailOverViewSubTabBar.Theme -> other == this
    }
}
