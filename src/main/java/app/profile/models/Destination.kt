package app.profile.models

/**
 * The screens whose filters follow the login state; keys of AuthSessionManager's destination map.
 * Written from its callers (AuthSessionManager, UserStateController).
 */
sealed interface Destination

data object FilterGroupKey : Destination

data object FilterOrderKey : Destination

data object FilterCategoryKey : Destination

data object FilterKey : Destination
