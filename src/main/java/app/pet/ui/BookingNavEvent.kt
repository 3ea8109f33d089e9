package app.pet.ui

/**
 * What booking step two's page sends its view model (BookingOverviewViewModel.onAction): the rooming
 * page's apply, open (OnRemove) and close (CampaignAction), the pet check and a navigation effect.
 */
interface BookingNavEvent

/** Opens the rooming page. */
data object OnRemove : BookingNavEvent

/** Closes the rooming page (the back press while it is shown). */
data object CampaignAction : BookingNavEvent

/** Whether booking step two's page has loaded, failed ([Error]) or is loading. */
interface PageState

data object PageStateLoading : PageState

data object PageStateLoaded : PageState

/** The page state before any load: loading. */
val InitialPageState: PageState = PageStateLoading
