package editprofile

/**
 * The other states of the SNS reorder screen's update (LinksViewModel.state), named as
 * LinksViewModel and UpdateLinksRoutine use them: nothing sent yet, the update in flight, and a
 * failed update. A saved list is LinksLoaded.
 */
data object Initial : ScreenMarker

data object Loading : ScreenMarker

data object LinksError : ScreenMarker
