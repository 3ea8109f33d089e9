package app.provider

/*
 * The overview sub-tabs' load states as the code's ProviderBasicInfo tells them apart (declared nowhere; written
 * from its `when`s): the accommodation-experience page (its error is the tree's ErrorState) and the theme page.
 */

/** The accommodation-experience sub-tab's page. */
interface ComposableSectionData

/** The page loaded: its HTML. */
data class LoadedState(val data: String) : ComposableSectionData

/** The page asked for and not come yet (ProviderBasicInfo shows a spinner). */
data object NotAvailableState : ComposableSectionData

/** No page for the accommodation (ProviderBasicInfo shows its message). */
data object NotAvailableStateObject : ComposableSectionData

/** The theme sub-tab's page: loaded (the code's LoadedThemeState), failed, or loading. */
interface OverlayTag

/** The theme failed to load. */
data object ThemeErrorState : OverlayTag

/** The theme is loading (ProviderBasicInfo shows a spinner). */
data object TopPlanToShowObject : OverlayTag
