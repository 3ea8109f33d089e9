package app.provider

import provider.data.ProviderIntroductionContent

/**
 * The accommodation's introduction as the detail's top bar reads it (ProviderTopBarContent2; declared nowhere). The
 * first commit's pending LoadedState.kt holds its loaded form under the name the built overview's experience state
 * takes (OverviewSubTabStates), so both forms are written here under their own names.
 */
sealed interface ProviderIntroductionState

/** Not loaded yet. */
data object IntroductionIdleState : ProviderIntroductionState

/** Loaded: the news count, experiences and themes. */
data class IntroductionLoadedState(val data: ProviderIntroductionContent) : ProviderIntroductionState
