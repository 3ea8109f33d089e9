package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.AccommodationExperience

/*
 * The overview sub-tabs' load states (declared nowhere; written from the two first-commit files that use them):
 * SubTabBarLoader makes them under its names (ErrorState(error), LoadedState(experience, accomExpTitle),
 * NotAvailableState(expText); ErrorThemeState(error), LoadedThemeState) and ProviderBasicInfo tells them apart
 * under its own (is ErrorState, is LoadedState, is NotAvailableStateObject; is ThemeErrorState, is LoadedThemeState).
 */

/** The accommodation-experience sub-tab's page. */
interface ComposableSectionData

/** SubTabBarLoader's name for it. */
typealias AccommodationExperienceState = ComposableSectionData

/** The page loaded: its text, which ProviderBasicInfo draws as HTML, and the tab's title. */
data class LoadedState(val data: String, val accomExpTitle: String = "") : ComposableSectionData {
    /** The loader's form: the experience's title is what the experience server serves of it. */
    constructor(experience: AccommodationExperience, accomExpTitle: String) : this(experience.title, accomExpTitle)
}

/** The page asked for and not come yet (ProviderBasicInfo shows a spinner). */
data object NotAvailableState : ComposableSectionData

/** No page for the accommodation (ProviderBasicInfo shows its message); [expText] is the tab's title. */
data class NotAvailableStateObject(val expText: String) : ComposableSectionData

/** SubTabBarLoader's form of the no-page state. */
fun NotAvailableState(expText: String): AccommodationExperienceState = NotAvailableStateObject(expText)

/** The page failed to load (ProviderBasicInfo tells it by the tree's ErrorState). */
data class ExperienceErrorState(val error: TravelError) : ErrorState, ComposableSectionData

/** SubTabBarLoader's form of the failed state. */
fun ErrorState(error: TravelError): AccommodationExperienceState = ExperienceErrorState(error)

/** The theme sub-tab's page: loaded (the code's LoadedThemeState), failed, or loading. */
interface OverlayTag

/** SubTabBarLoader's name for it. */
typealias ThemeState = OverlayTag

/** The theme failed to load. */
data class ErrorThemeState(val error: TravelError) : OverlayTag

/** ProviderBasicInfo's name for it. */
typealias ThemeErrorState = ErrorThemeState

/** The theme is loading (ProviderBasicInfo shows a spinner). */
data object TopPlanToShowObject : OverlayTag
