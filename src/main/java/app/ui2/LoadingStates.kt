package app.ui2

/** The web view has not started loading a page yet. */
object Initializing : ProgressState()

/** The current page has finished loading. */
object Finished : ProgressState()
